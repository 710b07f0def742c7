/*
 * Supplies a new RenterDealRecordAdapter each time it is invoked, serving as a lazy initializer.
 */
package com.velnono.tourists.ui

import com.velnono.tourists.adapter.RenterDealRecordAdapter

object RenterDealRecordAdapterFactory : Function0<RenterDealRecordAdapter> {
    override fun invoke(): RenterDealRecordAdapter {
        return RenterDealRecordAdapter()
    }
}
