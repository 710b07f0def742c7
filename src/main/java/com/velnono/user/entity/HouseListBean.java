/*
 * Serializable wrapper around a single list of HouseResBean, using the type from this same package
 * rather than the home module's.
 */
package com.velnono.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 房源列表
 */
public class HouseListBean implements Serializable {

    private List<HouseResBean> list;

    public List<HouseResBean> getList() {
        return list;
    }

    public void setList(List<HouseResBean> list) {
        this.list = list;
    }
}
