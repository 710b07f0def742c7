package com.velnono.tourists.view

/** A renter-list tab that searches by the renter's mobile number or ID. */
interface IRenterStartSearch {
    fun startSearch(mobile: String)
}
