/*
 * Empty contract whose implementers rely on BaseView's members alone.
 */
package app.tourists.view

import mvp.BaseView

interface TouristsPlaceholderView : BaseView
