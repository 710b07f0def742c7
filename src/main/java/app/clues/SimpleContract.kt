/*
 * Empty presenter contract that declares nothing beyond BaseView.
 */
package app.clues

import mvp.BaseView

interface SimpleContract : BaseView {
}
