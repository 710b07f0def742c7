/*
 * Declares nothing; only what BaseView provides applies here.
 */
package app.tourists.view

import mvp.BaseView

interface PushPlaceholderView : BaseView
