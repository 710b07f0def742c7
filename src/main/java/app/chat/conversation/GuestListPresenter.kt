/*
 * Binds a GuestListView to BasePresenter and exposes it as a plain Java field.
 */
package app.chat.conversation

import mvp.BasePresenter

class GuestListPresenter(v: GuestListView) : BasePresenter<GuestListView>(v), GuestListContract {
  @JvmField
  val guestView: GuestListView = v
}
