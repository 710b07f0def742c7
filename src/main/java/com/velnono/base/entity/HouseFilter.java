package com.velnono.base.entity;

import com.velnono.homemodule.bean.HouseFilterEntity;

/** A saved house search as the city helper stores it per city: the house filter entity under its base-module name. */
public class HouseFilter extends HouseFilterEntity {
}
