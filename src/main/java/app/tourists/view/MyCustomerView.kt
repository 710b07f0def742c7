/*
 * Shows the customer response, or an error message that may be null.
 */
package app.tourists.view

import com.velnono.tourists.entity.MyCustomerBean
import mvp.BaseView

interface MyCustomerView : BaseView {
    fun showCustomer(resp: MyCustomerBean)
    fun showCustomerError(msg: String?)
}
