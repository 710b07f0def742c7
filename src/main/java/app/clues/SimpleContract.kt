package app.clues

import presenter.BaseView

/**
 * Declares no members; it only gives SimplePresenter a contract type.
 */
interface SimpleContract : BaseView {
}
