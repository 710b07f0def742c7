/*
 * Runs a Compose-based clue list screen inside a fragment, backed by a ClueViewModel that is
 * created during the first composition. The Content callback receives ClueState values and turns
 * them into navigation, dialogs, or viewModel.handleIntent calls, while Dialogs picks which modal
 * to show from viewModel.beforeGrabPush and viewModel.sellList. The fragment registers with
 * EventBus in onCreateView and stays registered until onDestroy, so refresh events can reach it
 * while no view exists. PollingObserver, attached in onViewCreated, polls the close-demand
 * endpoint on the IO dispatcher about once a minute while the fragment is visible and shows the
 * result on the UI thread.
 */
package com.velnono.tourists.ui.clues

import app.compose.*
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import api.ApiConfig
import app.binding3.DialogCluseCloseTipsBinding
import app.common.CityUtil
import app.common.StringUtils2
import app.common.awaitCommonResp
import app.compose.InputDialog
import app.compose.MessageDialog
import app.widget.LoadStatus
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.VisibleChangeListenerFragment
import com.velnono.base.entity.CommonBean
import com.velnono.base.entity.CommonResp
import com.velnono.base.greendao.Area
import com.velnono.tourists.dialog.AutoGrabAssistantQRCodeDialog
import com.velnono.tourists.dialog.ContactMessageDialog
import com.velnono.tourists.entity.CloseDemandPushRecommendResp
import com.velnono.tourists.ui.clues.balance.BalanceActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import androidx.compose.ui.text.input.KeyboardType
import compose.clues.ComposeDialogHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.compose.foundation.text.KeyboardOptions
import network.TouristsApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.NavigationHelper
import titlebar.LoadingDialog
import titlebar.LocalComposeView
import androidx.annotation.DrawableRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.velnono.base.entity.ShareInfo
import com.velnono.tourists.entity.AutoGrabQRData
import com.velnono.tourists.entity.SellListResp
import compose.clues.FilterData

@SensorsDataIgnoreTrackAppViewScreen
class CluesFragment : VisibleChangeListenerFragment() {

    /**
     * Lazy so that requireActivity is not called before the fragment is attached; the dialog is
     * first built when setContent assigns onConfirm, and the same instance is reused afterwards.
     */
    private val areaSelectorDialog by lazy {
        AreaSelectorDialog(
            requireActivity(), CityUtil.getCityId(), 0, true
        )
    }

    /**
     * Assigned inside setContent, so onCommonBean, onActivityResult and the dialogs depend on the
     * first composition having run; before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ClueViewModel


    /**
     * Delivered on the main thread because of ThreadMode.MAIN. The try/catch also swallows the
     * exception thrown when an event arrives before viewModel has been assigned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonBean(event: CommonBean) {
        try {
            val value = event.value
            // Only a "refresh_top_clues" event with a non-empty value updates the push id; other
            // events' values (e.g. ("refreshRunningOptionsList", "1") after a grab) are no push ids.
            if (event.key == "refresh_top_clues" && !value.isNullOrEmpty()) {
                viewModel.pushId = value
            }
            // Reloads on every refresh_top_clues event, even with an empty value; in that case the
            // previous pushId is kept.
            if (event.key == "refresh_top_clues") {
                viewModel.reloadList(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns silently when detached or finishing. The dialog is not cancelable, so only the
     * confirm button, through dismissDialogOnClick, closes it.
     */
    fun showCloseDemandDialog(data: CloseDemandPushRecommendResp) {
        if (activity == null || requireActivity().isFinishing) return
        val dialogBinding = DialogCluseCloseTipsBinding.inflate(layoutInflater)
        val dialog = AppCompatDialog(requireActivity())
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.getRoot())

        // A no-argument ColorDrawable has color 0, which is fully transparent, so only the
        // inflated layout's own background is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable())

        dialog.show()

        dialogBinding.tvTitle.text = data.push_info_str
        dialogBinding.tvReason.text = "关单原因：" + data.close_reason_str

        dialogBinding.btnConfirm.setOnClickListener { dismissDialogOnClick(dialog, it) }
    }

    /**
     * Both buttons are routed to handleEditDialogClick, which tells them apart by the which index.
     */
    fun showContactDialog(title: String, content: String) {
        val dialog = ContactMessageDialog()
        dialog.setTitleText(title)
        dialog.setContentText(content)
        dialog.setMode(2)
        dialog.setConfirmText("去联系")
        dialog.setCancelText("取消")
        dialog.setOnButtonClickListener { dialog1: BltBaseDialog, which: Int ->
            handleEditDialogClick(
                dialog1,
                which
            )
        }
        dialog.showDialog(childFragmentManager)
    }

    @SensorsDataInstrumented
    fun dismissDialogOnClick(dialog: AppCompatDialog, view: View?) {
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Every button closes the dialog; only which == 0, the confirm side, also sends
     * ClueState.Reset to the view model.
     */
    private fun handleEditDialogClick(dialog: BltBaseDialog, which: Int) {
        if (which == 0) {
            dialog.dismissDialog()
            viewModel.handleIntent(ClueState.Reset)
        } else {
            dialog.dismissDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with RESULT_OK reloads the list, tells other subscribers to refresh, and
        // then calls the pager state. That last call is skipped while pagerState is null,
        // which is the case until a PagerPage state has arrived.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Runs in a coroutine tied to the fragment's lifecycle, so the reload, the
                // broadcast and the page change are dropped if the fragment is destroyed first.
                lifecycleScope.launch {
                    viewModel.reloadList(false)
                    EventBus.getDefault().post(
                        CommonBean("refreshRunningOptionsList", "1")
                    )
                    viewModel.pagerState?.scrollToPage(1)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // EventBus throws when the same subscriber registers twice; the fragment stays registered
        // from its first view until onDestroy, so a recreated view would otherwise register it
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // The view model is looked up through the composition's owner on every
                // recomposition, but it resolves to the same instance each time, so the lateinit
                // field keeps pointing at one object.
                viewModel = viewModel()

                // Reassigned on every recomposition; the areas and location params the dialog
                // confirms go straight to applyAreaFilter.
                areaSelectorDialog.onConfirm = { list: List<Area>?, params: AreaSelectorDialog.LocationResult? ->
                    viewModel.applyAreaFilter(list, params)
                }

                val sellList by viewModel.clueList.observeAsState()
                val filterState by viewModel.loadStatus.observeAsState()
                val inInspectionMode = LocalInspectionMode.current
                val dialogHost = ComposeDialogHost(requireActivity(), inInspectionMode)
                val composeView = this

                // A remember block with no keys runs once per composition, so the connectMobile
                // observer is added once rather than on each recomposition; it is bound to
                // viewLifecycleOwner and goes away with the view.
                remember {
                    viewModel.connectMobile.observe(viewLifecycleOwner) {
                        StringUtils2.callPhone(requireContext(), it)
                    }
                }
                CompositionLocalProvider(
                    LocalComposeView provides this
                ) {
                    // filterState is null until the LiveData first emits, so a default LoadStatus
                    // is used until then.
                    val loadStatus = filterState ?: LoadStatus()
                    Content(
                        dialogHost,
                        loadStatus,
                        viewModel.selectedAreas,
                        viewModel.filterParams,
                        viewModel.sellList,
                        sellList ?: emptyList(),
                        viewModel.autoGrabQr
                    ) { state ->
                        when (state) {
                            // The Refresh state acts as back navigation here, not as a reload.
                            ClueState.Refresh -> {
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            }

                            ClueState.Confirm -> {
                                areaSelectorDialog.show()
                            }

                            ClueState.Search -> {
                                viewModel.checkRecharge(requireActivity())
                            }

                            // Example: with order_taking_config_status "0" the QR dialog opens
                            // with qrCode and status "0" in its arguments. Any other value, or a
                            // null autoGrabQr, opens the auto-grab assistant route instead.
                            ClueState.Empty -> {
                                if (viewModel.autoGrabQr?.order_taking_config_status == "0") {
                                    val autoGrabAssistantQRCodeDialog = AutoGrabAssistantQRCodeDialog()
                                    val bundle = Bundle()
                                    bundle.putString("qrCode", viewModel.autoGrabQr?.qr_code)
                                    bundle.putString("status", viewModel.autoGrabQr?.order_taking_config_status)
                                    autoGrabAssistantQRCodeDialog.setArguments(bundle)
                                    autoGrabAssistantQRCodeDialog.setCancelable(true)
                                    // Casts the ComposeView's context to FragmentActivity to get a
                                    // fragment manager; the cast throws if that context is not a
                                    // FragmentActivity.
                                    val fragmentActivity = composeView.context as FragmentActivity
                                    autoGrabAssistantQRCodeDialog.show(fragmentActivity.supportFragmentManager)
                                } else {
                                    NavigationHelper.instance.openPath(requireActivity(), "/OARRenterSourceModule/autoGrabAssistant")
                                }
                            }

                            ClueState.Search -> {
                                viewModel.checkRecharge(requireActivity())
                            }

                            ClueState.Close -> {
                                NavigationHelper.instance.openPath(requireActivity(), "/OARRenterSourceModule/myCouponAndTaskPage")
                            }

                            ClueState.Back -> {
                                val bundle = Bundle()
                                bundle.putString("title", "优秀中介介绍")
                                bundle.putString(
                                    "web_url",
                                    viewModel.sellList?.good_agent_introduce_url
                                )
                                NavigationHelper.instance.openWithBundle(requireActivity(), "/OARWebModule/generalWebViewPage", bundle)
                            }

                            ClueState.Dismiss -> {
                                // The contact dialog appears only when sellList and both its top
                                // and bottom contact strings are non-null; otherwise nothing
                                // happens.
                                viewModel.sellList?.let {
                                    it.connect_server_content_top?.let { it1 ->
                                        viewModel.sellList?.connect_server_content_bottom?.let {
                                            it2 ->
                                            showContactDialog(it1, it2)
                                        }
                                    }
                                }
                            }

                            ClueState.Retry -> {
                                startActivity(android.content.Intent(requireActivity(), BalanceActivity::class.java))
                            }

                            is ClueState.PagerPage -> {
                                // Stores the pager state so that onActivityResult can later scroll
                                // it to page 1.
                                viewModel.pagerState = state.pagerState
                            }

                            else -> viewModel.handleIntent(state)
                        }
                    }
                }

                // Composed after Content, so the loading overlay and the modal dialogs sit above
                // the list.
                if (viewModel.isLoading) {
                    LoadingDialog()
                }
                Dialogs(viewModel)
            }
        }
    }

    @Composable
    fun Dialogs(viewModel: ClueViewModel) {
        val beforeGrabPush = viewModel.beforeGrabPush
        val status = beforeGrabPush?.status
        val discountCouponId = beforeGrabPush?.discountCouponId ?: ""
        val isPaySuccessOrIgnore = status == "4" || status == "1" || status == "3"
        val isIgnoreOrPaySuccess = status == "0"
        // showCloseRow is true for "0", "1", "3" or "4", and each of these requires a non-null
        // beforeGrabPush, so the later !! is reached only in that case.
        val showCloseRow = isPaySuccessOrIgnore || isIgnoreOrPaySuccess

        if (status == "2" && viewModel.selectedType != "1") {
            val resp = viewModel.beforeGrabPush!!
            // Clearing beforeGrabPush makes status null on the next composition, so neither the
            // recharge dialog nor the when block is composed again.
            val onDismiss = { viewModel.beforeGrabPush = null }
            Dialog(onDismissRequest = onDismiss) {
                InputDialog(
                    title = resp.title ?: "",
                    content = resp.content ?: "",
                    inputTextInfo = KeyboardOptions.c(KeyboardOptions.Default, 0, false, KeyboardType.Number, 0, 11, null),
                    onConfirm = { money ->
                        val trim = money.trim()
                        val price = trim.toIntOrNull()
                        when {
                            trim.isBlank() -> ToastUtil.show("请输入您要充值的金额")
                            price == null -> ToastUtil.show("您的输入有误")
                            price < 10 -> ToastUtil.show("充值金额不得低于10元")
                            else -> {
                                onDismiss()
                                viewModel.openPayPage(this, price)
                            }
                        }
                    },
                    onCancel = onDismiss
                )
            }
        }

        if (showCloseRow) {
            val resp = viewModel.beforeGrabPush!!
            val onDismiss = { viewModel.beforeGrabPush = null }
            when {
                resp.status == "1" -> {
                    Dialog(onDismissRequest = onDismiss) {
                        MessageDialog(
                            content = resp.content ?: "",
                            title = resp.title ?: "",
                            onConfirm = {
                                viewModel.openPayPage(this@CluesFragment, 1000)
                                onDismiss()
                            },
                            onDismiss = onDismiss
                        )
                    }
                }
                viewModel.selectedType == "1" && resp.status == "4" -> {
                    Dialog(onDismissRequest = onDismiss) {
                        MessageDialog(
                            title = resp.title ?: "提示",
                            content = resp.content ?: "",
                            onConfirm = {
                                NavigationHelper.instance.openWithContext(
                                    context,
                                    "/OARHouseModule/SheetHouseSurveyPage"
                                )
                                onDismiss()
                            },
                            onDismiss = onDismiss
                        )
                    }
                }
                viewModel.selectedType == "1" -> {
                    Dialog(onDismissRequest = onDismiss) {
                        MessageDialog(
                            title = resp.title ?: "提示",
                            content = resp.content ?: "",
                            onConfirm = {
                                val pushId = viewModel.relatedPushId.orEmpty()
                                if (resp.status == "0") {
                                    viewModel.openOrderPayment(
                                        pushId,
                                        discountCouponId,
                                        requireActivity()
                                    )
                                } else {
                                    viewModel.applyDiscountCoupon(viewModel.lastKeyword, discountCouponId)
                                }
                                onDismiss()
                            },
                            onDismiss = onDismiss
                        )
                    }
                }
                else -> {
                    Dialog(onDismissRequest = onDismiss) {
                        // Here the buy type and coupon come back from showPriceConfirm's callback
                        // instead of from beforeGrabPush, so the user's choice in that dialog is
                        // what gets paid for or applied.
                        showPriceConfirm(
                            title = resp.title ?: "",
                            content = resp.content ?: "",
                            pushId = viewModel.relatedPushId,
                            selectedType = viewModel.lastKeyword,
                            resp = resp,
                            onConfirm = { buyType, checkedCouponId ->
                                if (resp.status == "0") {
                                    val pushId = viewModel.relatedPushId.orEmpty()
                                    viewModel.openOrderPayment(
                                        pushId,
                                        checkedCouponId,
                                        requireActivity()
                                    )
                                } else {
                                    viewModel.applyDiscountCoupon(buyType, checkedCouponId)
                                }

                                onDismiss()
                            }
                        )
                    }
                }
            }
        }
        // The trip-convention dialog has an empty onDismissRequest, so back presses and outside
        // taps do nothing; only onModify or onConfirmRead act. onConfirmRead clears the push
        // status and broadcasts switch_main_fragemnt with value "1".
        if (viewModel.sellList?.is_need_confirm_trip_convention == "1") {
            Dialog(onDismissRequest = {}) {
                showClueList(
                    title = viewModel.sellList?.trip_convention_title ?: "",
                    content = viewModel.sellList?.trip_convention_content_list ?: listOf(),
                    bottomNotice = viewModel.sellList?.trip_convention_notice ?: "",
                    onModify = {
                        viewModel.clearPushStatusAndRefresh()
                    },
                    onConfirmRead = {
                        viewModel.clearPushStatus()
                        EventBus.getDefault().post(
                            CommonBean(
                                "switch_main_fragemnt",
                                "1"
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Pairs with the registration in onCreateView. Because registration outlives each view, events
     * can still arrive between onDestroyView and this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each call to onViewCreated adds a new PollingObserver, and each one keeps its own job
        // and lastPollTime.
        addVisibleListener(PollingObserver())
    }

    /**
     * Polling state lives in this observer. pollJob is the running loop, if any, and lastPollTime
     * is when the last response was handled.
     */
    inner class PollingObserver : VisibleChangeListenerFragment.VisibleStateListener {

        private var pollJob: Job? = null

        /**
         * Starting at 0 makes the elapsed time huge on the first startPolling, so the first
         * request is sent immediately. The value survives stop and start, so showing the fragment
         * again soon afterwards waits out the remainder.
         */
        private var lastPollTime = 0L

        override fun onVisibleStateChanged(
            fragment: VisibleChangeListenerFragment,
            visible: Boolean
        ) {
            if (visible) {
                startPolling()
            } else {
                stopPolling()
            }
        }

        fun stopPolling() {
            pollJob?.cancel()
            pollJob = null
        }

        fun startPolling() {
            // Any previous loop is cancelled first, so at most one loop per observer is running
            // after this call.
            pollJob?.cancel()
            pollJob = lifecycleScope.launch(Dispatchers.IO) {
                while (isActive) {
                    val current = System.currentTimeMillis()
                    val elapsed = current - lastPollTime
                    val delayTime = 1 * 60 * 1000L
                    // Example: becoming visible again 20 000 ms after the last poll waits 40 000
                    // ms and then re-checks. If the clock moved backwards, elapsed is negative;
                    // with -5 000 ms the raw wait is 65 000, which coerceAtMost caps at 60 000.
                    if (elapsed < delayTime) {
                        // wait for the rest of the polling interval
                        delay((delayTime - elapsed).coerceAtMost(delayTime))
                        continue
                    }
                    // Runs on Dispatchers.IO, so the network call stays off the main thread; the
                    // result is handed to the UI thread inside handleCloseDemandResponse.
                    val response = ApiConfig.getClientRetrofit()
                        .create(TouristsApi::class.java)
                        .closeDemandPushRecommend()
                        .awaitCommonResp()

                    handleCloseDemandResponse(response)

                    // The timestamp is taken after the response is handled, so the minute is
                    // counted from the end of one request to the start of the next.
                    lastPollTime = System.currentTimeMillis()
                }
            }
        }

        /**
         * A dialog is shown only when code is 0, the result is non-null and push_id is non-empty.
         * runOnUiThread is needed because this runs on the IO dispatcher and showCloseDemandDialog
         * touches views.
         */
        private fun handleCloseDemandResponse(response: CommonResp<out Any?>) {
            if (response.code == 0) {
                val bean = (response.result as CloseDemandPushRecommendResp?)
                if (bean != null && !bean.push_id.isNullOrEmpty()) {
                    requireActivity().runOnUiThread { showCloseDemandDialog(bean) }
                }
            }
        }
    }
}

@ExperimentalMaterial3Api
@Composable
fun TopBar(
    host: ComposeDialogHost,
    viewModel: CluesViewModel,
    sellListResp: SellListResp?,
    showFilter: Boolean,
    onConsumer: Function1<ClueAction, Any?>,
) {

}

private fun showSort(
    host: ComposeDialogHost,
    sortList: List<String>,
    selectIndex: Int,
    tabIndex: Int,
    onIndexChange: (Int, Int) -> Unit
) {

}

@Composable
fun columnLayout(content: @Composable () -> Unit) {

}

/**
 * 快捷操作
 */
@Composable
fun QuickWidget(
    @DrawableRes iconId: Int,
    strRes: Int,
    color: Color,
    modifier: Modifier = Modifier,
    onClick: (Offset) -> Unit
) {

}

@Composable
fun showRefreshIndicator() {
}

/**
 * Renders CluesContent with fixed sample data. The same item is repeated three times, and onAction
 * ignores every action.
 */
@Preview
@Composable
fun ContentPreview() {
    // A null activity plus true matches what onCreateView passes as inInspectionMode, so the host
    // runs without a real activity.
    val host = ComposeDialogHost(null, true)
    val itemExt = SellListResp.ItemExt(title = "类别", content = "300")
    val item = SellListResp.Item(
        amount = "288",
        clueId = "300",
        clueNum = "10010",
        identity = "600",
        mobile = "1111138722",
        taskType = "2",
        webPostil = "准时打卡送10余额，准时打卡送15余额",
        webPostat = "2023-08-25 00:00:00",
        positionName = "张江",
        postTitle = "不要抢，排好队",
        webCom = "星河科技园(滨江路)",
        webAddress = "房水淀粉房水",
        exts = listOf(itemExt, itemExt)
    )
    CluesContent(
        host,
        LoadStatus(),
        emptyList(),
        clueList = listOf(
            item,item,item
        ),
        filter = FilterData("", "", 0, emptySet(), 0, "", ""),
        sellListResp = SellListResp(
            clueList = listOf(item),
            shareInfo = listOf(ShareInfo()),
            "100",
            "https://ffff",
            "",
            emptyList(),
            "",
            "0",
            "1",
            "优秀中介",
            "超赞！已达到优秀中介标准",
            exts = listOf(itemExt, itemExt),
            "1",
            "https://ffff",
            "10888"
        ),
        onAction = { action, data ->

        },
        qrData = AutoGrabQRData("", "1")
    )
}
