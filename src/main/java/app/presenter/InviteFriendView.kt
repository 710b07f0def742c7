/*
 * Presenter contract requesting one page of invite records with a showLoading flag.
 */
package app.presenter

import base.IPresenter

interface InviteFriendView : IPresenter {
    fun loadInviteFriends(page: Int, showLoading: Boolean)
}
