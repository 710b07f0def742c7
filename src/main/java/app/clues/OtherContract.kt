/*
 * Empty presenter contract that adds no methods to BaseView.
 */
package app.clues

import mvp.BaseView

interface OtherContract : BaseView {
}
