/*
 * Shows a pull-to-refresh list of the user's protected houses, fetched from the user API, and lets
 * the user cancel protection on a house or open its detail page. Loading, cancelling and a
 * once-per-second countdown all run as coroutines in one main-thread scope, which is cancelled in
 * onDestroy. While the activity is resumed, a loop rewrites the timer text of the rows currently
 * attached to the RecyclerView, using the same adapter method that binding uses. A "hideHouse"
 * event only sets a flag, and the list reloads on the next onResume.
 */
package com.velnono.user.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.GlideImageLoader
import app.common.LoadingDialogUtil
import app.common.StringUtils2
import app.common.awaitCommonResp
import app.ui.common.LoadingViewHelper
import app.user.api.UserApi
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import api.ApiConfig
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.entity.CommonBean
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.LabelsRow
import com.velnono.user.R
import com.velnono.user.entity.HouseResBean
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.NavigationHelper
import kotlin.math.max

/**
 * Finds its views through the delegated view binder and keeps the adapter, scope and flags for its
 * whole lifetime.
 */
class HousesUnderProtectionActivity : AppCompatActivity(R.layout.activty_houses_under_protection),
    ViewFinder by ViewBinderImpl() {

    private val loadingStateView = LoadingViewHelper()
    private val houseAdapter = HouseAdapter()

    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var rvHouses: RecyclerView

    /**
     * Coroutines here run on the main thread, so they can touch views directly. Cancelling this
     * scope in onDestroy also stops the countdown job and any pending load or cancel request.
     */
    private val scope = MainScope()

    /** 倒计时Job */
    private var refreshJob: Job? = null

    /** 收到隐藏房源事件后需刷新列表 */
    private var houseHidden = false

    /**
     * Runs on the main thread and only sets the flag. If the event arrives while the activity is
     * resumed, the reload waits until the next onResume. Other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideHouseEvent(event: CommonBean) {
        when (event.key) {
            "hideHouse" -> houseHidden = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshLayout = findViewById(R.id.refreshLayout)
        rvHouses = findViewById(R.id.rvHouses)
        rvHouses.adapter = houseAdapter
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)

        // The loading helper's retry action reloads the list.
        loadingStateView.attachLoadingView(refreshLayout) {
            loadHouses()
        }

        loadHouses()

        refreshLayout.setOnRefreshListener {
            // The swipe spinner is turned off at once, because progress for the reload is shown
            // through loadingStateView instead.
            refreshLayout.isRefreshing = false
            loadHouses()
        }


        // These child clicks fire only for the view ids registered in convert. A null item for the
        // position ends the handler without acting.
        houseAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = houseAdapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.tvCancel -> {
                    showCancelDialog(bean, position)
                }

                R.id.cl_container -> {
                    val bundle = Bundle()
                    bundle.putString("house_id", bean.house_id)
                    bundle.putString("entrance", "24")
                    NavigationHelper.instance.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
                }
            }
        }

        // Registered after the first load is launched and removed in onDestroy, so events are
        // received only during that span.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        scope.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Restarted on every resume. startCountDownLoop cancels the previous job first, so two
        // loops never run together.
        startCountDownLoop()
        // 房源被隐藏后回到界面时刷新列表
        if (houseHidden) {
            houseHidden = false
            loadHouses()
        }
    }

    /**
     * The loop ends by itself once the lifecycle leaves RESUMED, checked once per pass, so nothing
     * ticks while the activity is paused. Only on-screen rows are updated, which avoids rebinding
     * the whole adapter each second. With no attached rows, it waits a second and checks again.
     */
    private fun startCountDownLoop() {
        refreshJob?.cancel()
        refreshJob = scope.launch {
            while (lifecycle.currentState == Lifecycle.State.RESUMED) {
                val childCount = rvHouses.childCount
                if (childCount <= 0) {
                    delay(1000)
                    continue
                }
                for (i in 0 until childCount) {
                    val child = rvHouses.getChildAt(i)
                    // A row that is being removed can report a position with no item; getItem then
                    // gives null, and the row is skipped.
                    val childPosition = rvHouses.getChildAdapterPosition(child)
                    val item = houseAdapter.getItem(childPosition)
                    item?.let {
                        houseAdapter.updateCountDown(child, it)
                    }
                }
                delay(1000)
            }
        }
    }

    /**
     * Button action 0 confirms the cancel. Any button press dismisses the dialog.
     */
    private fun showCancelDialog(bean: HouseResBean, i: Int) {
        val messageDialog = BltMessageDialog()
        messageDialog.setTitleText("提示")
        messageDialog.setMessageText("确定取消保护该房源吗？")
        messageDialog.setButtonCount(2)
        messageDialog.setOnButtonClickListener { _, action ->
            if (action == 0) {
                cancelHouse(bean, i)
            }
            messageDialog.dismissDialog()
        }
        messageDialog.showDialog(supportFragmentManager)
    }

    /**
     * Shows a blocking loading dialog around the request. On success it removes the row at the
     * position captured when the user clicked, without reloading. On failure it toasts the server
     * message.
     */
    private fun cancelHouse(bean: HouseResBean, position: Int) {
        scope.launch {
            val loadingDlg = LoadingDialogUtil.createLoadingDialog(this@HousesUnderProtectionActivity)
            loadingDlg.show()
            val api = ApiConfig.clientRetrofit.create(UserApi::class.java)
            // A null id is sent as an empty string rather than being left out.
            val params = mapOf("house_id" to (bean.house_id ?: ""))
            val respBean = api.cancelVipHideHouse(params).awaitCommonResp()
            loadingDlg.dismiss()
            if (respBean.code == 0) {
                houseAdapter.remove(position)
                // Removing the last row leaves the list empty, so the empty layout is set
                // explicitly here.
                if (houseAdapter.data.isEmpty()) {
                    houseAdapter.setEmptyView(R.layout.empty_view, rvHouses)
                }
            } else {
                StringUtils2.showToast(respBean.msg)
            }
        }
    }

    /**
     * Every call launches a new request, whether from onCreate, pull-to-refresh, retry or a resume
     * after a hide event. A response with code 0 replaces the data; a null or empty list also
     * shows the empty layout.
     */
    private fun loadHouses() {
        scope.launch {
            loadingStateView.showLoading()
            val api = ApiConfig.clientRetrofit.create(UserApi::class.java)
            val respBean = api.getHideHouseList().awaitCommonResp()
            if (respBean.code == 0) {
                loadingStateView.showContent()
                houseAdapter.setNewData(respBean.result?.list)
                if (respBean.result?.list.isNullOrEmpty()) {
                    houseAdapter.setEmptyView(R.layout.empty_view, rvHouses)
                }
            } else {
                loadingStateView.showError()
            }
        }
    }

    /**
     * Binds a protected-house row. updateCountDown is public so that the activity's loop can
     * refresh the timer without rebinding the row.
     */
    class HouseAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_houses_under_protection) {
        override fun convert(helper: BaseViewHolder, bean: HouseResBean) {
            bindFields(helper, bean)
            helper.addOnClickListener(R.id.tvCancel).addOnClickListener(R.id.cl_container)

            // 更新倒计时
            updateCountDown(helper.itemView, bean)
        }

        private fun bindFields(helper: BaseViewHolder, bean: HouseResBean) {
            if (StringUtils2.isNotEmpty(bean.house_main_image)) {
                GlideImageLoader.loadUrlRgb565(mContext, bean.house_main_image, helper.getView<RoundedImageView>(R.id.iv_house_image))
            } else {
                Glide.with(mContext).clear(helper.getView<RoundedImageView>(R.id.iv_house_image))
            }
            // setGone with false hides the view as GONE. With true, as for llCommute below, it
            // shows the view.
            helper.setGone(R.id.tvTitle, false)
            val ivBrandLabel = helper.getView<ImageView>(R.id.iv_brand_label)
            if (StringUtils2.isNotEmpty(bean.brand_tag_img_url)) {
                ivBrandLabel.visibility = View.VISIBLE
                GlideImageLoader.loadBitmapFixedHeight(mContext, bean.brand_tag_img_url, ivBrandLabel, StringUtils2.dp2px(mContext, 15f))
            } else {
                ivBrandLabel.visibility = View.GONE
            }
            // setVisible(false) makes the icon INVISIBLE, so it keeps its space in the layout.
            // Only the value "1" shows it.
            helper.setVisible(R.id.iv_vedio, android.text.TextUtils.equals(bean.is_has_video, "1"))
            helper.getView<View>(R.id.llHead).visibility = if (bean.is_first_res) View.VISIBLE else View.GONE
            if (StringUtils2.isNotBlank(bean.house_image_desc)) {
                helper.setVisible(R.id.tv_provider, true)
                helper.setText(R.id.tv_provider, bean.house_image_desc)
            } else {
                helper.setGone(R.id.tv_provider, false)
            }
            helper.setText(R.id.tv_title, bean.house_title)
            helper.setText(R.id.tv_publish_time, bean.publish_time)
            if ("1" == bean.is_charter) {
                helper.setVisible(R.id.tv_sublet_label, true)
            } else {
                helper.setGone(R.id.tv_sublet_label, false)
            }
            helper.setText(R.id.tv_desc, bean.house_desc)
            helper.setText(R.id.tv_subway_desc, bean.house_address_desc)
            helper.setText(R.id.tv_house_price, bean.month_rent)
            val tvPerMoney = helper.getView<TextView>(R.id.tvPerMoney)
            val llPerMoney = helper.getView<LinearLayout>(R.id.llPerMoney)
            if (StringUtils2.isNotBlank(bean.rent_type)) {
                llPerMoney.visibility = View.VISIBLE
                tvPerMoney.text = bean.rent_type
            } else {
                llPerMoney.visibility = View.GONE
            }
            val labelsRow = helper.getView<LabelsRow>(R.id.ll_house_labels)

            // 房源标签
            labelsRow.setLabels(bean.house_tags)

            // 通勤
            val commuteStr = bean.commute_minute.orEmpty()
            if (TextUtils.isEmpty(commuteStr)) {
                helper.setGone(R.id.llCommute, false)
            } else {
                helper.setGone(R.id.llCommute, true).setText(R.id.tvCommute, commuteStr)
            }
            // 大蒙层
            helper.setGone(R.id.tvMask, (bean.vip_hide_text?.length ?: 0) > 0)
            helper.setText(R.id.tvMask, bean.vip_hide_text)
        }

        /**
         * timeLeft is in seconds. Hours are not wrapped at 24: 3725 gives 01:02:05, and 90000
         * gives 25:00:00.
         */
        private fun formatCountdown(timeLeft: Long): String {
            val hours = timeLeft / 3600
            val minutes = (timeLeft % 3600) / 60
            val seconds = timeLeft % 60
            return String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }

        /**
         * hide_time is read as Unix seconds and compared with the current time in seconds. The
         * remaining time is clamped at zero, so a past hide_time shows 00:00:00. For example,
         * hide_time = now + 3725 shows 01:02:05. A null or empty value clears the text, and a
         * non-numeric value throws NumberFormatException.
         */
        fun updateCountDown(itemView: View, bean: HouseResBean) {
            val tvCountDownTimer = itemView.findViewById<TextView>(R.id.tvCountDownTimer)
            val hideStr = bean.hide_time
            if (hideStr.isNullOrEmpty()) {
                tvCountDownTimer.text = ""
                return
            }
            val hideTimeMs = hideStr.toLong()
            // Dividing by 1000 turns the clock into whole seconds, which matches the unit of
            // hide_time.
            val nowTimeMs = System.currentTimeMillis() / 1000
            val countDown: Long = hideTimeMs - nowTimeMs
            val leftTime: Long = max(0L, countDown)
            tvCountDownTimer.text = "保护倒计时：${formatCountdown(leftTime)}"
        }
    }
}
