/*
 * Function object that opens the stored url from the activity through Router when invoked.
 */
package com.velnono.homemodule.ui

import router.Router

class ActivityNavigationAction(
    private val activity: HouseForSaleDetailActivity,
    private val url: String
) : () -> Unit {

    override fun invoke() {
        Router.getInstance().openUrl(activity, url)
    }
}
