/*
 * A view interface that adds no members to BaseView.
 */
package app.house.presenter

import mvp.BaseView

interface PlaceholderView : BaseView
