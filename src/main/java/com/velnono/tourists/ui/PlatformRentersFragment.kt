/*
 * Shows a platform renters data screen. onViewCreated wires two lists, the header clicks,
 * pull-to-refresh and a retry view, then loadData fetches one response from TouristsApi. That
 * response fills both adapters, the counters and the labels, and is kept in clueData. Row clicks
 * open a house detail page, open a question's action URL, or call a renter back after a second
 * request returns the phone number. The header ranking click reads the stored clueData, so it does
 * nothing until a load has succeeded. All network calls run as coroutines in the fragment's
 * lifecycleScope.
 */
package com.velnono.tourists.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.elvalio.baseui.toast.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.VisibleChangeListenerFragment
import com.velnono.base.entity.CommonBean
import com.velnono.tourists.R
import com.velnono.tourists.entity.ClueFromOnlineLookResp
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import api.ApiConfig
import app.binding3.PlatformRentersBinding
import app.common.LoadingDialogUtil
import app.common.StringUtils2 as PhoneUtils
import app.common.awaitCommonResp
import app.ui.common.LoadingViewHelper
import org.greenrobot.eventbus.EventBus
import network.TouristsApi
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import util.DensityUtils
import router.NavigationHelper
import router.Router
import titlebar.SpacingItemDecoration
import extension.clipOutline

@SensorsDataIgnoreTrackAppViewScreen
/**
 * 平台租客详细数据  fragment
 */
class PlatformRentersFragment : VisibleChangeListenerFragment(), View.OnClickListener {

    /**
     * Both adapters exist from construction, are attached in onViewCreated and get their rows only
     * through setNewData in loadData.
     */
    private val questionAdapter = QuestionAdapter()
    private val callAdapter = CallAdapter()
    /**
     * Holds the result of the last successful load and stays null before the first one. A failed
     * load leaves the previous value in place.
     */
    var clueData: ClueFromOnlineLookResp? = null

    /**
     * Assigned in onCreateView, so every later use of binding depends on that having run first.
     */
    private lateinit var binding: PlatformRentersBinding
    /**
     * Switches llContent between the loading, error and content states. Its retry callback, set in
     * onViewCreated, reloads the data.
     */
    private val statusHelper = LoadingViewHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlatformRentersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvQaList.adapter = questionAdapter
        binding.rvRenters.adapter = callAdapter

        // Converts 15 dp to pixels and rounds the result, so at density 3 each renter row gets 45
        // px of bottom spacing.
        binding.rvRenters.addItemDecoration(SpacingItemDecoration(
            bottom = DensityUtils.dp2px(15).roundToInt()
        ))
        // These three header views are looked up by id rather than through binding. The fragment
        // is their shared listener, and onClick tells them apart by view id.
        view.findViewById<LinearLayout>(R.id.ll_regional_ranking).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.ll_server_num).setOnClickListener(this)
        view.findViewById<LinearLayout>(R.id.ll_land_num).setOnClickListener(this)

        callAdapter.setOnItemChildClickListener { adapter, view, position ->
            onCallItemChildClick(adapter, view, position)
        }

        questionAdapter.setOnItemChildClickListener { adapter, view, position ->
            onQuestionItemChildClick(adapter, view, position)
        }
        binding.refreshLayout.setOnRefreshListener {
            this.onRefresh()
        }

        statusHelper.attachLoadingView(binding.llContent) {
            refreshData()
        }

        // This is the first load. Pull-to-refresh and retry also end in loadData.
        loadData()
    }

    private fun onCallItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A null item ends the handler, so a click on a stale position is ignored.
        val item = callAdapter.getItem(position) ?: return
        when (view.id) {
            R.id.tv_go_house_detail -> {
                goToHouseDetail(item)
            }
            // Both views start a callback. The adapter shows tv_callback only for calls that were
            // not connected.
            R.id.tv_call_status, R.id.tv_callback -> {
                callRenter(item)
            }
        }
    }

    private fun onQuestionItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = questionAdapter.getItem(position) ?: return
        when (view.id) {
            R.id.btn_action -> {
                val actionUrl = item.action_url
                // Only questions with a non-empty action_url navigate; the rest ignore the click.
                if (!actionUrl.isNullOrEmpty()) {
                    Router.getInstance().openUrl(requireActivity(), actionUrl)
                }
            }
        }
    }

    private fun onRefresh() {
        loadData()
    }

    private fun goToHouseDetail(call: ClueFromOnlineLookResp.Call) {
        val extras = Bundle()
        extras.putString("house_id", call.house_id)
        extras.putString("entrance", "31")
        NavigationHelper.openWithBundle(requireActivity(), "/OARHouseModule/goToHouseDetail", extras)
    }

    private fun callRenter(call: ClueFromOnlineLookResp.Call) {
        // A new dialog is created for each call. It is shown inside the coroutine and dismissed as
        // soon as the response arrives, before the result is checked.
        val loadingDialog = LoadingDialogUtil.createLoadingDialog(requireActivity())
        lifecycleScope.launch {
            loadingDialog.show()
            val resp = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
                .backCallRenter(call.renter_user_id, call.create_time)
                .awaitCommonResp()
            loadingDialog.dismiss()

            // A non-zero code shows the server message, and no call is placed.
            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
                return@launch
            }

            val connectMobile = resp.result?.connect_mobile
            // Covers both a null result and a missing or empty connect_mobile.
            if (connectMobile.isNullOrEmpty()) {
                ToastUtil.show("号码为空")
                return@launch
            }

            PhoneUtils.callPhone(requireActivity(), connectMobile)

        }
    }

    private fun refreshData() {
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            // Every load shows the loading state, including pull-to-refresh and retry.
            statusHelper.showLoading()
            val resp = ApiConfig.getClientRetrofit()
                .create(TouristsApi::class.java)
                .getClueFromOnlineLook().awaitCommonResp()

            // The refresh spinner stops whether the request succeeded or failed.
            binding.refreshLayout.isRefreshing = false

            if (resp.code != 0) {
                ToastUtil.show(resp.msg)
                statusHelper.showError()
                return@launch
            }

            val data = resp.result
            // Stored before the UI update so that header clicks see the new area data.
            clueData = data
            statusHelper.showContent()
            callAdapter.setNewData(data?.call_list)
            // The empty view is attached only once, because the emptyView null check stops a fresh
            // one being inflated on each refresh.
            if (callAdapter.data.isEmpty() && callAdapter.emptyView == null) {
                callAdapter.setEmptyView(R.layout.empty_view, binding.rvRenters)
                callAdapter.emptyView?.setBackgroundColor(Color.TRANSPARENT)
            }
            val questionList = data?.question_list
            // Only when there is at least one question and a non-empty page-level action_text does
            // the item returned by lastOrNull() get the response's action_url and an action_text built
            // with plus(">").
            if (!questionList.isNullOrEmpty() && !data?.action_text.isNullOrEmpty()) {
                // Changes the last question object in place before the list reaches the adapter.
                // Each load brings new objects, so an action_text of "查看更多" becomes "查看更多>" once,
                // not again on every refresh.
                data?.question_list?.lastOrNull()?.apply {
                    this.action_url = data?.action_url
                    this.action_text = data?.action_text?.plus(">")
                }
            }
            questionAdapter.setNewData(data?.question_list)
            // The whole Q&A block is hidden when the list is null or empty.
            binding.flQa.visibility = if (questionList.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvTodayCallCnt.text = data?.today_call_cnt
            binding.tvTodayMissCallCnt.text = data?.today_miss_call_cnt
            // The ranking label is only overwritten when a sort_no is present; otherwise the
            // earlier text stays.
            data?.area_sort?.sort_no?.let {
                binding.regionalRanking.text = it
            }
            // A service_cnt of 12 yields "服务租客：12". A null count leaves the label as it was, and
            // eval_cnt below follows the same rule.
            if (data?.service_cnt != null) {
                binding.tvServerNum.text = "服务租客：${data.service_cnt}"
            }
            if (data?.eval_cnt != null) {
                binding.tvLandNum.text = "租客评价：${data.eval_cnt}"
            }
        }
    }

    /**
     * Binds the question and answer text and shows btn_action only when action_text is non-empty.
     * The registered click reaches onQuestionItemChildClick.
     */
    class QuestionAdapter : BaseQuickAdapter<ClueFromOnlineLookResp.Question, BaseViewHolder>(R.layout.item_platform_renters_qa) {
        override fun convert(helper: BaseViewHolder, item: ClueFromOnlineLookResp.Question) {
            helper.setText(R.id.tv_q, item.question)
                .setText(R.id.tv_a, item.answer)
                .setGone(R.id.btn_action, !item.action_text.isNullOrEmpty())
                .setText(R.id.btn_action, item.action_text)
                .addOnClickListener(R.id.btn_action)
        }
    }

    /**
     * A call counts as connected only when is_connect equals the string "1". That choice sets the
     * status text and its colour and hides the callback button.
     */
    class CallAdapter : BaseQuickAdapter<ClueFromOnlineLookResp.Call, BaseViewHolder>(R.layout.item_platform_renters) {
        override fun convert(helper: BaseViewHolder, item: ClueFromOnlineLookResp.Call) {
            // A null portrait loads an empty string instead, so the default header drawable given
            // as placeholder and error is what appears.
            Glide.with(mContext).load(item.head_portrait ?: "")
                .placeholder(R.mipmap.icon_header_default)
                .error(R.mipmap.icon_header_default)
                .into(helper.getView<ImageView>(R.id.iv_avatar))
            helper.setText(R.id.tv_name, item.user_name)
                .setText(R.id.tv_subdistrict_name, item.subdistrict_name)
                .setText(R.id.tv_month_rent, item.month_rent_text)
                .setText(R.id.tv_date_time, item.create_time)
                .setVisible(R.id.tv_callback, item.is_connect != "1")
                .setText(R.id.tv_call_status, if (item.is_connect == "1") "已接通" else "未接通")
                .setTextColor(R.id.tv_call_status, if (item.is_connect == "1") -0xc1cd else -0xcccccd)
                .addOnClickListener(R.id.tv_go_house_detail)
                .addOnClickListener(R.id.tv_call_status)
                .addOnClickListener(R.id.tv_callback)
        }

        /**
         * The avatar is clipped to a circle once, when a holder is created, rather than on every
         * bind.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            return super.onCreateDefViewHolder(parent, viewType).apply {
                getView<View>(R.id.iv_avatar).clipOutline(circle = true)
            }
        }
    }

    /**
     * Handles the three header views that were registered in onViewCreated.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_regional_ranking -> {
                val extras = Bundle()
                // Navigation needs area_id from the last successful load; without it the click
                // does nothing.
                clueData?.area_sort?.area_id?.let {
                    extras.putString("areaId", it)
                    NavigationHelper.openWithBundle(activity, "/OARUserInfoModule/areaRankingPage", extras)
                }
            }
            R.id.ll_server_num -> {
                // Posts a CommonBean event on the default EventBus instead of opening a page.
                EventBus.getDefault().post(CommonBean("tpage", "2"))
            }
            R.id.ll_land_num -> {
                NavigationHelper.openPath(activity, "/OARUserInfoModule/evalPage")
            }
        }
    }
}
