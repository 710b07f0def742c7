package app.clues

import view.BaseView

/**
 * Declares no members beyond BaseView.
 */
interface OtherView : BaseView
