package com.velnono.user.entity

/**
 * A house in my VIP-protected list (getHideHouseList); hide_time is when protection ends, in epoch seconds.
 * The same house record as the house lists' [com.velnono.homemodule.bean.HouseResBean], under the name this package uses.
 */
class HouseResBean : com.velnono.homemodule.bean.HouseResBean()
