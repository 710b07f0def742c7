/*
 * Member-free view type extending the aliased mvp BaseView; GuestListPresenter is typed on it.
 */
package app.chat.conversation

import mvp.BaseView as BaseMvpView

interface GuestListView : BaseMvpView {}
