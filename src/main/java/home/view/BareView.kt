package home.view

import mvp.BaseView

/**
 *desc   :view占位
 */

interface BareView : BaseView {

}
