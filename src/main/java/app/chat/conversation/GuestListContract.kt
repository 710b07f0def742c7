/*
 * Member-free contract extending BaseView, implemented by GuestListPresenter.
 */
package app.chat.conversation

import mvp.BaseView

interface GuestListContract : BaseView {}
