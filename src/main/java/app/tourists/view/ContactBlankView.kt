/*
 * Empty view contract declaring nothing beyond what BaseView provides.
 */
package app.tourists.view

import mvp.BaseView

interface ContactBlankView : BaseView {
}
