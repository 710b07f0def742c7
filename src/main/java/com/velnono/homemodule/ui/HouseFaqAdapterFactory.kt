/*
 * Supplier that creates a new HouseFaqAdapter on each invocation.
 */
package com.velnono.homemodule.ui

import com.velnono.homemodule.adapter.HouseFaqAdapter

object HouseFaqAdapterFactory : Function0<HouseFaqAdapter> {
    override fun invoke(): HouseFaqAdapter {
        return HouseFaqAdapter()
    }
}
