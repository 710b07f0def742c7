/*
 * Lets the user withdraw wallet money to a bound Alipay account. The wallet amount and the Alipay
 * info arrive as intent extras in onCreate and fill the views. Binding runs BindAliPayActivity for
 * result code 101; after a successful return the presenter reloads task-center data, and
 * showTaskCenterDetail replaces the cached Alipay info. A withdraw request is sent only while a
 * nickname is known, and onLoadComplete confirms success with a toast and closes the screen.
 */
package com.velnono.user.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.user.R
import com.velnono.user.entity.TaskCenterEntity
import com.noober.background.view.BLTextView

import app.presenter.WithdrawPresenter
import app.presenter.WithdrawPresenter as WithdrawPresenterImpl
import app.userview.TaskDetailView

class WithdrawActivity : BaseMvpActivity<WithdrawPresenter>(), TaskDetailView,
    View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_withdraw
    /**
     * The presenter gets this view and pageObserver, so its results come back through the
     * TaskDetailView methods below.
     */
    override fun createPresenter(): WithdrawPresenterImpl = WithdrawPresenterImpl(this, pageObserver)
    override fun initStatusBar() {
        super.initStatusBar()
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
    }

    override fun onLoadComplete() {
        ToastUtil.show("提现成功")
        finish()
    }

    /**
     * Runs after a reload; the new info is kept so that later withdraw checks and rebind extras
     * use it.
     */
    override fun showTaskCenterDetail(info: TaskCenterEntity) {
        aliPayInfo = info.alipay_info
        findViewById<TextView>(R.id.tvMobile).text = aliPayInfo?.ali_nickname
    }

    override fun hideLoading() {
    }

    override fun showTaskErrorMessage(msg: String?) {
        ToastUtil.show(msg)
    }

    override fun showTaskMessage(msg: String?) {
        ToastUtil.show(msg)
    }

    /**
     * The bound account: null until it comes from the intent or a reload. Its nickname decides
     * whether withdrawing is allowed.
     */
    private var aliPayInfo: TaskCenterEntity.AliPayInfo? = null
    /**
     * Text of the wallet_amount extra, shown as the limit and copied into the amount field by the
     * withdraw-all button.
     */
    private var walletAmount: String? = null

    @SuppressLint("SetTextI18n")
    fun initViews() {
        findViewById<TextView>(R.id.tvMobile).text = aliPayInfo?.ali_nickname
        findViewById<TextView>(R.id.tvTotalWithdraw).text = "最多可提现 ¥${walletAmount.toString()}"
        findViewById<TextView>(R.id.tvRefreshAli).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvAllWithdraw).setOnClickListener(this)
        findViewById<BLTextView>(R.id.tvWithdraw).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the bind screen started with code 101 triggers a reload.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            presenter.loadTaskCenter()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvRefreshAli -> {
                val intent = Intent(this,BindAliPayActivity::class.java)
                // Passes the current info, possibly null, under the same alipay_info key this
                // screen reads.
                intent.putExtra("alipay_info",aliPayInfo)
                startActivityForResult(intent, 101)
            }
            R.id.tvAllWithdraw -> findViewById<EditText>(R.id.etPrice).setText(walletAmount)
            R.id.tvWithdraw ->{
                if(aliPayInfo?.ali_nickname!=null){
                    // The entered text is sent to the presenter unchanged.
                    val price = findViewById<EditText>(R.id.etPrice).text.toString()
                    presenter.withdraw(price,showLoading = true)
                }else{
                    ToastUtil.show("请先绑定支付宝")
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are read before initViews, which uses them for the nickname and limit text.
        aliPayInfo = intent?.getSerializableExtra("alipay_info") as TaskCenterEntity.AliPayInfo?
        walletAmount = intent?.getStringExtra("wallet_amount")
        initViews()
    }


}
