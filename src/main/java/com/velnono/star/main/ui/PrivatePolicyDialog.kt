/*
 * Shows a consent dialog that cannot be cancelled. It renders the policy text with two red,
 * tappable titles, and each title opens a page in the in-app browser. Taps on the agree and deny
 * buttons are passed to callbacks that the caller sets with setOnAgree and setOnDeny before
 * calling show(). The dialog does not dismiss itself or record anything, so those callbacks must
 * do both. Views are bound in onCreate, so onClick and the title links only work once the dialog
 * has been shown.
 */
package com.velnono.star.main.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView

import app.common.StatusBarUtil

import com.velnono.base.utils.RichTextHelper
import com.velnono.star.R

class PrivatePolicyDialog(context: Context) : Dialog(context, R.style.BottomSheetDialogFx), View.OnClickListener {

    private lateinit var deniedView: View
    private lateinit var contentView: TextView

    private lateinit var agreeView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_privite_policy)
        StatusBarUtil.setupWindow(window)
        deniedView = findViewById(R.id.tvDenied)
        contentView = findViewById(R.id.tvContent)
        agreeView = findViewById(R.id.tvAgree)
        // With cancelling off, the back key and taps outside do not close the dialog, so the only
        // way out is through the agree or deny callback.
        setCancelable(false)
        deniedView.setOnClickListener(this)
        agreeView.setOnClickListener(this)

        // The two titles are appended after the body text, each with its own color and click
        // handler, and applyTo puts the finished text into contentView.
        val txt = RichTextHelper.from(context, "请充分阅读并理解《用户服务协议》和《隐私政策》。\n\n1.在仅浏览时，为保障服务所需，我们会申请系统权限收集设备信息、日志信息，用于信息推送和安全风控，并申请存储权限，用于下载房源信息及缓存相关文件。\n\n2.为了基于你所在的位置向你推荐相关房源信息，实现地图找房功能、在你的个人主页显示会访问您的位置信息。若您不希望我们访问您的位置信息，您可以拒绝或取消授权。\n\n3.为帮助你在APP中拨打看房或投诉电话或其他咨询热线，我们可能会申请拨打电话权限，该权限不会收集隐私信息，且仅在你使用前述功能时使用。\n\n4.为了实现线索分润功能，我们可能需要您主动提供身份信息，手机号码，银行账户，以及个人面部生物特征值等个人敏感信息，若您拒绝提供，可能无法实现该功能，但不影响其他功能的实现。\n\n5.通讯录、麦克风、相册权限不会默认开启，等敏感权限均不会默认开启，只有经过明示授权才会为实现功能或服务时使用，你均可以拒绝且不影响你继续使用房源星。")
                .appendText("《用户服务协议》").setForegroundColorRes(R.color.red_ff3e33).setClickListener {
                    // The lambda receives the clicked view and passes it along with the dialog's
                    // context.
                    openUserAgreement(context!!, it)
                }
                .appendText("《隐私政策》").setForegroundColorRes(R.color.red_ff3e33).setClickListener {
                    openPrivacyPolicy(context!!, it)
                }
        txt.applyTo(contentView)

    }

    /**
     * While this is null, tapping agree does nothing and the dialog stays open; the same holds for
     * denyAction.
     */
    private var agreeAction: ((PrivatePolicyDialog) -> Unit)? = null

    private var denyAction: ((PrivatePolicyDialog) -> Unit)? = null

    /**
     * Returns the dialog so that setOnAgree, setOnDeny and show can be chained; passing null
     * clears the callback.
     */
    fun setOnAgree(callback: ((PrivatePolicyDialog) -> Unit)?): PrivatePolicyDialog {
        this.agreeAction = callback
        return this
    }

    fun setOnDeny(callback: ((PrivatePolicyDialog) -> Unit)?): PrivatePolicyDialog {
        this.denyAction = callback
        return this
    }

    /**
     * The clicked view is matched by identity against the two bound views, and any other view is
     * ignored.
     */
    override fun onClick(v: View) {
        when (v) {
            agreeView -> {
                agreeAction?.invoke(this)
            }
            deniedView -> {
                denyAction?.invoke(this)
            }
        }
    }

    /**
     * Both open methods start the same browser activity with "url" and "title" extras, and they
     * differ only in the page and the title they pass.
     */
    fun openUserAgreement(context: Context, view: View) {
        val intent = Intent(
                context,
                UserAgreementBrowserActivity::class.java
        )
        intent.putExtra(
                "url",
                "https://m.app.example/m/activity/protocolpage?productType=14&protocolType=1"
        )
        intent.putExtra("title", "用户服务协议")
        context.startActivity(intent)
    }

    fun openPrivacyPolicy(context: Context,view:View) {
        Log.d("url", "https://m.app.example/m/activity/protocolpage?productType=14&protocolType=2")
        val intent = Intent(
                context,
                UserAgreementBrowserActivity::class.java
        )
        intent.putExtra(
                "url",
                "https://m.app.example/m/activity/protocolpage?productType=14&protocolType=2"
        )
        intent.putExtra("title", "隐私政策")
        context.startActivity(intent)
    }
}
