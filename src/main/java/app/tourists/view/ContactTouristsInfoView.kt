/*
 * Shows a tourist's contact info, which may be null, and a notice text.
 */
package app.tourists.view

import com.velnono.tourists.entity.ContactTouristsEntity
import mvp.BaseView

interface ContactTouristsInfoView : BaseView {
    fun showTouristsNotice(msg: String?)
    fun showTouristsInfo(result: ContactTouristsEntity?)
}
