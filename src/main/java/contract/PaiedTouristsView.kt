package contract

import mvp.BaseView

/** The bought-leads tab host: wires its click listeners once its views exist. */
interface PaiedTouristsView : BaseView {
    fun setListeners()
}
