package app.chat.conversation

import mvpview.BaseMvpView

/**
 * Declares no members of its own beyond those of BaseMvpView.
 */
interface GuestListView : BaseMvpView {}
