package com.velnono.tourists.entity

/** A relay number to call the renter through. */
data class VirtualMobileResp(val connectMobile: String?)
