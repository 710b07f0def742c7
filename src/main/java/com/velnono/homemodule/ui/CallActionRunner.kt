/*
 * Callback that opens the stored URL through the Router from the house detail activity.
 */
package com.velnono.homemodule.ui

import router.Router

class CallActionRunner(
    private val activity: HouseDetailActivity,
    private val url: String
) : Function0<Unit> {
    override fun invoke() {
        Router.getInstance().openUrl(activity, url)
    }
}
