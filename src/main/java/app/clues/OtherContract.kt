package app.clues

import presenter.BaseView

/**
 * Declares no members; it only gives OtherPresenter a contract type.
 */
interface OtherContract : BaseView {
}
