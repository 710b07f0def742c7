/*
 * Shows an agent's order-grabbing status and a paged list of clues, and walks the agent through
 * the steps needed to take part. The host activity supplies an AgentGrabInfoResp through
 * setGrabInfo, and refreshJoinButton turns its hasApprove, isTestPass and signStatus fields into
 * the button text. A tap on the button, or on a child of any list item, goes through
 * handleApplyAction, which reads the same fields to pick the next step: the agreement check,
 * identity verification, the application screen, the exam page or the signing page. Each step
 * returns through onActivityResult, which updates grabInfo in place and then opens the next step
 * or asks the host to reload. Pages of clues load in a coroutine scope that is created in
 * onCreateView and cancelled in onDestroyView.
 */
package com.velnono.tourists.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding3.OrderGrabbingHallBinding
import app.common.LoadingDialogUtil
import app.common.awaitCommonResp
import app.ui.request.BaseObserver
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import api.ApiConfig
import route.Router
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.RichTextHelper
import com.velnono.tourists.R
import com.velnono.tourists.adapter.PushClueAdapter
import com.velnono.tourists.entity.AgentGrabInfoResp
import com.velnono.tourists.entity.PushListBean
import com.velnono.tourists.entity.SignUrlResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import network.TouristsApi

class OrderGrabbingHallFragment : Fragment(), View.OnClickListener, ViewFinder by ViewBinderImpl() {
    private lateinit var binding: OrderGrabbingHallBinding
    /**
     * Stays null until setGrabInfo runs, and every action that reads it returns silently until
     * then.
     */
    private var grabInfo: AgentGrabInfoResp? = null
    private var dataShown = false
    /**
     * Created in onCreateView, so loadPage may only run after the view exists, as it does from
     * onViewCreated.
     */
    private lateinit var scope: CoroutineScope
    /**
     * The four request codes tell onActivityResult which screen returned.
     */
    private val requestCodeIdcard = 1
    private val requestCodeTest = 2
    private val requestCodeSign = 3
    private val requestCodeApply = 4
    private val pushClueAdapter = PushClueAdapter(true)
    /**
     * The last page that loaded successfully, so load-more always asks for pageIndex + 1.
     */
    private var pageIndex = 1

    override fun onClick(v: View) {
        when (v.id) {
            R.id.viewRule -> openGrabbingIntro()
            R.id.tvGoNextStep -> handleApplyAction()
        }
    }

    private fun openGrabbingIntro() {
        // putExtra needs AgentGrabInfoResp to be Serializable or Parcelable for this to compile.
        val grabInfo = grabInfo ?: return
        val intent = Intent(requireActivity(), GrabbingIntroActivity::class.java)
        intent.putExtra("data", grabInfo)
        startActivity(intent)
    }

    /**
     * 合同已校验，跳转申请
     */
    private fun openSubmitApplication() {
        val intent = Intent(requireActivity(), SubmitAnApplicationActivity::class.java)
        // A RESULT_OK from this screen makes onActivityResult set hasApprove to "0".
        startActivityForResult(intent, requestCodeApply)
    }

    /**
     * 签署居间协议
     */
    private fun openSignWeb() {
        // Each of the three callbacks below dismisses this dialog, whether the call succeeds,
        // fails or errors.
        val dialog = LoadingDialogUtil.createLoadingDialog(requireActivity())
        dialog.show()

        val service = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
        // Runs on the io scheduler and delivers on the main thread, so the callbacks can touch
        // views and show toasts.
        service.getSignUrl("1").subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<SignUrlResp>() {
                override fun onFailure(resp: CommonResp<SignUrlResp>?) {
                    ToastUtil.show(resp?.msg)
                    dialog.dismiss()
                }

                override fun onSuccess(resp: SignUrlResp?) {
                    // Opened with requestCodeSign, so a RESULT_OK from the page makes the host
                    // activity reload. resp?.url may be null.
                    Router
                        .build("/OARWebModule/generalWebViewPage")
                        .withBundle { bundle ->
                            bundle.putString("web_url", resp?.url)
                        }
                        .navigate(this@OrderGrabbingHallFragment, requestCodeSign)
                    dialog.dismiss()
                }

                override fun onError(throwable: Throwable) {
                    // The base handling runs first, and then a generic network-error toast is
                    // shown.
                    super.onError(throwable)
                    ToastUtil.show(getString(R.string.net_err_and_retry))
                    dialog.dismiss()
                }
            })
    }

    /**
     * 去考试
     */
    private fun openTestPassWeb() {
        val grabInfo = grabInfo ?: return
        // On RESULT_OK, onActivityResult marks the test as passed and goes straight on to signing.
        Router
            .build("/OARWebModule/generalWebViewPage")
            .withBundle {
                it.putString("web_url", grabInfo.testPassUrl)
            }.navigate(this@OrderGrabbingHallFragment, requestCodeTest)
    }

    /**
     * The value is always kept, so the button acts on what it shows. When not resumed, dataShown is
     * cleared so the next onResume draws the button once.
     */
    fun setGrabInfo(grabInfo: AgentGrabInfoResp) {
        this.grabInfo = grabInfo
        if (isResumed) {
            refreshJoinButton(grabInfo)
        } else {
            this.dataShown = false
        }
    }

    private fun handleApplyAction() {
        val grabInfo = grabInfo ?: return
        // 不允许抢单
        if (grabInfo.isOnWork == "1") {
            ToastUtil.show("暂不符合准入条件，无法申请，感谢参与")
            return
        }
        // 是否申请通过（0-申请中，1-申请通过，2-申请失败，3-可申请）
        when (grabInfo.hasApprove) {
            "2", "3" -> {
                ensureContractVerified()
            }

            "0" -> {
                ToastUtil.show("请耐心等待审核结果")
            }

            "1" -> {
                if (grabInfo.isTestPass != "1") {
                    // 去考试
                    openTestPassWeb()
                } else if (grabInfo.signStatus != "0") {
                    // 去签署居间协议
                    openSignWeb()
                }
            }
        }
    }

    /**
     * 检验是否实名认证和签署分佣金协议
     */
    private fun ensureContractVerified() {
        val data = grabInfo ?: return
        // The step is deferred until the agreement is accepted. It reads data as it was captured
        // here.
        val agreedCall: () -> Unit = {
            // 未实名认证时先去认证，否则直接跳转申请
            if (data.agencyIdcard != "1") {
                // A RESULT_OK from this page sends onActivityResult on to the application screen.
                Router
                    .build("/OARHouseModule/signContractVerifiedPage")
                    .withBundle { bundle ->
                        bundle.putString("source", "3")
                        bundle.putString("forResult", "1")
                    }
                    .navigate(this@OrderGrabbingHallFragment, requestCodeIdcard)
            } else {
                openSubmitApplication()
            }
        }
        // 触发签署分佣金项目协议
        requireAgreement(agreedCall)
    }

    /**
     * 检查协议
     */
    private fun requireAgreement(agreedCall: Function0<Unit>) {
        // The dialog is skipped whenever the box is already ticked.
        if (binding.cbCheckBox.isChecked) {
            // 如果已经勾选了协议，直接继续
            agreedCall.invoke()
        } else {
            // which == 0 is treated as consent. The dialog closes for either button. Ticking the
            // box means later taps skip the dialog.
            BltMessageDialog().apply {
                setTitle("项目协议")
                setMessage("抢单需同意《带看分佣金项目协议》")
                setButtonCount(2)
                setConfirmText("同意并开通")
                setOnButtonClickListener { _, which ->
                    if (which == 0) {
                        binding.cbCheckBox.isChecked = true
                        agreedCall.invoke()
                    }
                    dismissDialog()
                }
            }.showDialog(childFragmentManager)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshJoinButton(grabInfo: AgentGrabInfoResp) {
        binding.apply {
            // The tips line is visible only while hasApprove is "3".
            tvJoinNowTips.visibility = if (grabInfo.hasApprove == "3") View.VISIBLE else View.GONE
            when (grabInfo.hasApprove) {
                "3" -> {
                    tvGoNextStep.text = "1000元保证金 立即加入"
                }

                "2" -> {
                    // 重新申请
                    tvGoNextStep.text = "审核未通过，再次申请"
                }

                "0" -> {
                    // 审核中
                    tvGoNextStep.text = "审核中"
                }

                "1" -> {
                    // When the test is passed and signStatus is "0", or when hasApprove is outside
                    // "0" to "3", the text is left as it was before.
                    if (grabInfo.isTestPass != "1") {
                        // 去考试
                        tvGoNextStep.text = "去考试"
                    } else if (grabInfo.signStatus != "0") {
                        // 去签署居间协议
                        tvGoNextStep.text = "去签署居间协议"
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. The local flags are patched so that later taps
        // and the button match the new state without waiting for a reload.
        if (requestCode == requestCodeIdcard && resultCode == Activity.RESULT_OK) {
            // 打开申请页
            openSubmitApplication()
            // 直接修改页面状态
            grabInfo?.agencyIdcard = "1"
        } else if (requestCode == requestCodeTest && resultCode == Activity.RESULT_OK) {
            // 去完成签署居间协议
            openSignWeb()
            // 直接修改页面状态
            grabInfo?.isTestPass = "1"
            // The button is redrawn because isTestPass changed.
            grabInfo?.let { refreshJoinButton(it) }
        } else if (requestCode == requestCodeSign && resultCode == Activity.RESULT_OK) {
            // 获取最新抢单数据
            (requireActivity() as OrderGrabbingHallActivity).refresh()
        } else if (requestCode == requestCodeApply && resultCode == Activity.RESULT_OK) {
            // 更新为审核中状态
            grabInfo?.hasApprove = "0"
            // The button shows "审核中" right away, without waiting for the server.
            grabInfo?.let { refreshJoinButton(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The scope is tied to the view's lifetime, not the fragment's.
        scope = MainScope()
        binding = OrderGrabbingHallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling before super stops in-flight page loads from writing to the adapter after the
        // view is gone.
        scope.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The button is drawn once per pending update. If setGrabInfo ran while the fragment was
        // resumed, dataShown stays as it was and the button was already drawn there.
        if (!dataShown) {
            grabInfo?.let {
                dataShown = true
                refreshJoinButton(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The checkbox label gets a coloured, clickable span that opens the intro screen
            // instead of only toggling the box.
            RichTextHelper.from(
                requireActivity(),
                "同意《带看分佣项目协议》并参与带看分佣项"
            ).appendText("《带看分佣项目协议》").setForegroundColor(Color.parseColor("#FF3D2E")).setClickListener {
                openGrabbingIntro()
            }.applyTo(cbCheckBox)
            viewRule.setOnClickListener(this@OrderGrabbingHallFragment)
            tvGoNextStep.setOnClickListener(this@OrderGrabbingHallFragment)
            rvOrders.adapter = pushClueAdapter
            // 申请线索
            pushClueAdapter.setOnItemChildClickListener { _, _, _ ->
                // 需要判断是否签署居间协议
                handleApplyAction()
            }
            // Load-more asks for the page after the last one that succeeded.
            pushClueAdapter.setOnLoadMoreListener({
                loadPage(pageIndex + 1)
            }, rvOrders)
            // Page 1 replaces the list contents when it loads.
            loadPage(1)
        }
    }

    /**
     * 分页加载线索
     */
    private fun loadPage(page: Int) {
        scope.launch {
            // Sends the page number under "P" and a size of 20 under "S", both as strings.
            val params = mapOf(
                "P" to page.toString(), "S" to "20"
            )
            val service = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
            val resp = service.getTripPushList(params).awaitCommonResp()
            when (resp.code) {
                0 -> {
                    // Page 1 replaces the data, and later pages are appended. For example, if page
                    // 3 returns an empty list, it appends nothing, calls loadMoreComplete, then
                    // loadMoreEnd, and sets pageIndex to 3.
                    if (page == 1) {
                        pushClueAdapter.setNewData(resp.result?.list)
                    } else {
                        pushClueAdapter.addData(resp.result?.list ?: listOf())
                        pushClueAdapter.loadMoreComplete()
                    }
                    if (resp.result?.list.isNullOrEmpty()) {
                        pushClueAdapter.loadMoreEnd()
                    }
                    // pageIndex moves forward only on success, so a failed load-more retries the
                    // same page.
                    pageIndex = page
                }

                else -> {
                    // 首页加载失败不处理
                    if (page != 1) {
                        pushClueAdapter.loadMoreFail()
                    }
                }
            }
        }
    }
}
