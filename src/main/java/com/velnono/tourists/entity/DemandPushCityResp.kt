package com.velnono.tourists.entity

/** Trip/agentDemandPushCity: a city where demand pushes can be applied for. */
class DemandPushCityResp(val id: String? = null, val name: String? = null)
