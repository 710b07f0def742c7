/*
 * Profile contract: log out, refresh, show the profile, and toggle loading state.
 */
package app.presenter

import base.IPresenter

interface ProfileView :IPresenter {
    fun logout()
    fun refresh()
    fun showProfile()
    fun setLoading(loading: Boolean)
}
