/*
 * Shows the houses a renter has viewed for one clue. onCreate reads the clue_id extra, wires the
 * RecyclerView to HouseListAdapter and calls loadHouses, which fetches the list on an IO thread
 * and fills the adapter on the main thread. pageObserver switches between loading, error and
 * content states around each request and is given loadHouses as its reload action. Tapping a row
 * routes to house detail, or to the login page first when no user id is stored. The adapter maps
 * each HouseResBean field onto the row layout and sets every optional view in both branches,
 * because rows are recycled.
 */
package com.velnono.tourists.ui.source.house

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.BaseActivity
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.base.widget.LabelsRow
import com.velnono.tourists.R
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.tourists.entity.TripHouseListResp
import app.common.GlideImageLoader
import app.common.StringUtils2
import app.common.UserInfoUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.trello.rxlifecycle2.android.ActivityEvent
import network.TouristsApi
import app.ui.request.BaseObserver
import router.NavigationHelper

/**
 * 房源历史浏览列表界面
 */
class ViewHouseHistoryListActivity : BaseActivity() {
    /**
     * Set from the clue_id extra in onCreate and read by loadHouses; a missing extra is sent as an
     * empty string rather than null.
     */
    private var clueId: String? = null
    private lateinit var rvHouses: RecyclerView
    /**
     * A nested, not inner, class, so it can be built at field initialisation before onCreate runs.
     */
    private val houseAdapter = HouseListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_renter_viewing_paln_house_list)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        clueId = intent.getStringExtra("clue_id")
        rvHouses = findViewById(R.id.rvHouses)
        val toolbar = findViewById<BltToolbar>(R.id.toolbar)
        toolbar.setCustomTitle("租客看过的房源")

        rvHouses.adapter = houseAdapter

        houseAdapter.setOnItemClickListener { adapter, view, position ->
            onHouseClick(
                adapter,
                view,
                position
            )
        }
        // Attached before the first loadHouses call, which calls showLoading straight away;
        // loadHouses is also handed over as the action to run again.
        pageObserver.attachLoadingView(rvHouses) { loadHouses() }
        loadHouses()
    }

    private fun onHouseClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem returns null for an out-of-range position, so a stale click is ignored.
        val resBean = houseAdapter.getItem(position) ?: return
        val bundle = Bundle()
        bundle.putString("house_id", resBean.house_id)
        // The second number is the row index mod 10, plus one: row 0 gives "1-1" and row 13 gives
        // "1-4", so it cycles through 1 to 10.
        bundle.putString("position_info", "1-" + (position % 10 + 1))
        bundle.putString("entrance", "21")

        // A non-empty stored user id counts as logged in.
        if (StringUtils2.isNotEmpty(UserInfoUtil.getUserId(this))) {
            NavigationHelper.instance.openWithBundle(this, "/OARHouseModule/goToHouseDetail", bundle)
        } else {
            // 未登录时先进入登录页，登录后再打开房源详情
            bundle.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
            NavigationHelper.instance.openWithBundle(this, "/OARUserInfoModule/presentLoginPage", bundle)
        }
    }

    private fun loadHouses() {
        // Runs before every request, including reloads, so the page always leaves its previous
        // error or content state.
        pageObserver.showLoading()
        ApiConfig.getClientRetrofit()
            .create(TouristsApi::class.java)
            .getClueSellHouseList(clueId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseObserver<TripHouseListResp?>() {
                override fun onFailure(resp: CommonResp<TripHouseListResp?>?) {
                    pageObserver.showError()
                    // resp or its msg may be null; orEmpty keeps null out of the toast call.
                    ToastUtil.show(resp?.msg.orEmpty())
                }

                override fun onSuccess(data: TripHouseListResp?) {
                    val list = data?.houseList
                    // setNewData replaces the whole list, so a reload never appends to old rows; a
                    // null list clears the adapter.
                    houseAdapter.setNewData(list)
                    // The empty view is set only when there are no rows, and it is inflated with
                    // rvHouses as its parent.
                    if (list.isNullOrEmpty()) houseAdapter.setEmptyView(R.layout.empty_view, rvHouses)
                    // Content state is shown even for an empty result, letting the adapter's empty
                    // view stand in.
                    pageObserver.showContent()
                }

                override fun onError(throwable: Throwable) {
                    // BaseObserver's own error handling runs first, then the page switches to its
                    // error state.
                    super.onError(throwable)
                    pageObserver.showError()
                }
            })
    }

    class HouseListAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_renter_viewing_plan_house_list) {

        override fun convert(helper: BaseViewHolder, item: HouseResBean) {
            bindHouse(helper, item)
        }

        fun bindHouse(helper: BaseViewHolder, resBean: HouseResBean) {
            if (StringUtils2.isNotBlank(resBean.house_main_image)) {
                GlideImageLoader.loadUrlRgb565(
                    mContext,
                    resBean.house_main_image,
                    helper.getView<RoundedImageView>(R.id.iv_house_image)
                )
            } else {
                // Clearing cancels any pending load and drops the image left over from the row
                // this holder showed before.
                Glide.with(mContext).clear(helper.getView<RoundedImageView>(R.id.iv_house_image))
            }
            // tvTitle is always removed here; the title text goes into tv_title further down.
            helper.setGone(R.id.tvTitle, false)
            val labelIv = helper.getView<ImageView>(R.id.iv_brand_label)
            if (StringUtils2.isNotBlank(resBean.brand_tag_img_url)) {
                labelIv.visibility = View.VISIBLE
                // The brand label is scaled to a fixed 15dp height.
                GlideImageLoader.loadBitmapFixedHeight(
                    mContext,
                    resBean.brand_tag_img_url,
                    labelIv,
                    StringUtils2.dp2px(mContext, 15f)
                )
            } else {
                labelIv.visibility = View.GONE
            }
            // 显示视频图标
            helper.setVisible(R.id.iv_vedio, TextUtils.equals(resBean.is_has_video, "1"))
            (helper.getView<View>(R.id.llHead)).visibility = if (resBean.is_first_res) View.VISIBLE else View.GONE
            // The empty case uses setGone, which removes the view and its space instead of leaving
            // it INVISIBLE.
            if (StringUtils2.isNotEmpty(resBean.house_image_desc)) {
                helper.setVisible(R.id.tv_provider, true).setText(R.id.tv_provider, resBean.house_image_desc)
            } else {
                helper.setGone(R.id.tv_provider, false)
            }
            helper.setText(R.id.tv_title, resBean.house_title)
            helper.setText(R.id.tv_publish_time, resBean.publish_time)
            // Only the exact string "1" marks a sublet; any other value, including null, removes
            // the label.
            if ("1" == resBean.is_charter) {
                helper.setVisible(R.id.tv_sublet_label, true)
            } else {
                helper.setGone(R.id.tv_sublet_label, false)
            }
            helper.setText(R.id.tv_desc, resBean.house_desc)
            helper.setText(R.id.tv_subway_desc, resBean.house_address_desc)
            helper.setText(R.id.tv_house_price, resBean.month_rent)
            val tvPerMoney = helper.getView<TextView>(R.id.tvPerMoney)
            val llPerMoney = helper.getView<LinearLayout>(R.id.llPerMoney)
            // The rent-unit row is shown only when rent_type is non-empty.
            if (StringUtils2.isNotEmpty(resBean.rent_type)) {
                llPerMoney.visibility = View.VISIBLE
                tvPerMoney.text = resBean.rent_type
            } else {
                llPerMoney.visibility = View.GONE
            }

            val llHouseLabels = helper.getView<LabelsRow>(R.id.ll_house_labels)
            llHouseLabels.setLabels(resBean.house_tags)

            //专属房源
            val extIsBindEntrust = TextUtils.equals(resBean.is_member, "1")
            // Uses setVisible, so a non-member row leaves the badge INVISIBLE and still taking its
            // space instead of collapsing it.
            helper.setVisible(R.id.tv_exclusive_house, extIsBindEntrust)

            //通勤时间
            val commute = resBean.commute_minute ?: ""
            // commute_minute is mapped to an empty string above, so both null and empty values
            // remove the commute row.
            if (TextUtils.isEmpty(commute)) {
                helper.setGone(R.id.llCommute, false)
            } else {
                // setGone with true makes the row VISIBLE before the minutes text is set.
                helper.setGone(R.id.llCommute, true).setText(R.id.tvCommute, commute)
            }
        }
    }
}
