/*
 * View interface that has no members of its own beyond BaseView.
 */
package app.clues

import mvp.BaseView

interface SimpleView : BaseView {
}
