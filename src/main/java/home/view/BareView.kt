package home.view

import base.BaseView

/**
 *desc   :view占位
 */

interface BareView : BaseView {

}
