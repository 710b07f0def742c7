package home.view

import base.BaseView

/**
 *desc   :占位页面view
 */

interface PlaceholderView : BaseView {

}
