/*
 * Declares no members of its own; implementers use only BaseView's.
 */
package app.tourists.view

import mvp.BaseView

interface ContactPlaceholderView : BaseView {
}
