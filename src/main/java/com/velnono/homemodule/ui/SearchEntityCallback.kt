/*
 * An anonymous TypeToken subclass that captures HouseSearchEntity's type for Gson.
 */
package com.velnono.homemodule.ui

import com.velnono.homemodule.bean.HouseSearchEntity
import com.google.gson.reflect.TypeToken

class SearchEntityCallback: TypeToken<HouseSearchEntity>(){}
