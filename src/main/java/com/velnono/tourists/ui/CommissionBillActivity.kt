/*
 * A commission bill screen with two buttons: the pay button opens a SendBillDialog and the cancel
 * button opens a PaymentDialog, each tagged in the support fragment manager. Each dialog gets a
 * nested listener that only dismisses it, whatever button index is reported. onCreate calls
 * initView itself after super.onCreate, so the view lookups depend on the content view already
 * being set by then.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.widget.TextView
import app.push.SimplePushContract
import app.push.SimplePushPresenter
import app.tourists.view.PushMarkerView
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R
import com.velnono.tourists.dialog.PaymentDialog
import com.velnono.tourists.dialog.SendBillDialog

/**
 * 文件名：CommissionBillActivity
 */
class CommissionBillActivity:BaseMvpActivity<SimplePushContract>(), PushMarkerView {

    override fun getLayoutId(): Int = R.layout.activity_commission_bill

    override fun initStatusBar() {
        super.initStatusBar()
        // Each call builds a new manager: the first pads the toolbar for the status bar, the
        // second asks for dark status-bar icons.
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    override fun createPresenter(): SimplePushPresenter = SimplePushPresenter(this)

    override fun initView(){
        findViewById<TextView>(R.id.tvPay).setOnClickListener{
            // The tag string is the key the dialog is registered under in the fragment manager.
            SendBillDialog.create().setListener(SendBillDismissListener()).show(supportFragmentManager,"send_bill")

        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener{
            PaymentDialog.newInstance().setOnButtonClickListener(PaymentDismissListener()).show(supportFragmentManager,"payment")
        }

    }



    fun onEmptyResult() {


    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * Nested rather than inner, so these listeners hold no reference to the activity.
     */
    class PaymentDismissListener : PaymentDialog.OnButtonClickListener {
        override fun onButtonClick(which: Int, dialog: PaymentDialog) {
            dialog.dismiss()
        }
    }


    class SendBillDismissListener : SendBillDialog.OnConfirmListener {
        override fun onConfirm(which: Int, dialog: SendBillDialog) {
            dialog.dismiss()
        }
    }


}
