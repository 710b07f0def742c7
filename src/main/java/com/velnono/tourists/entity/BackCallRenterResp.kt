package com.velnono.tourists.entity

/** The number to call back through. */
data class BackCallRenterResp(val connect_mobile: String?)
