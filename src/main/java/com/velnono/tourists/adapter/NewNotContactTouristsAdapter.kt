package com.velnono.tourists.adapter

/** Rows of the 未接待 leads in the bought-leads hub: the same lead row as the older not-contacted list. */
class NewNotContactTouristsAdapter : NotContactTouristsAdapter()
