package com.velnono.tourists.entity

/** Event: a lead-assignment application was sent; screens showing its status reload it. */
class RefreshClueApplyStatus
