/*
 * Shows the houses of one viewing plan, identified by a pushId taken from saved state or the
 * launching intent. loadData fetches the whole list in one request and moves pageObserver through
 * its loading, content and error states. The same call also serves as the retry action.
 * HouseListAdapter binds each house to a row, and openHouseDetail handles taps. It opens the
 * detail route directly when a login token exists, and otherwise opens the login route with the
 * detail route passed along. HouseListPresenter only satisfies the base activity's presenter type
 * and has empty methods.
 */
package com.velnono.tourists.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.common.GlideImageLoader
import app.common.StringUtils2
import app.common.UserInfoUtil
import app.ui.request.BaseObserver
import com.elvalio.baseui.toast.ToastUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.CommonResp
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.LabelsRow
import com.velnono.tourists.R
import com.velnono.homemodule.bean.HouseResBean
import com.velnono.tourists.entity.TripHouseListResp
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_renter_viewing_paln_house_list.*
import api.ApiConfig
import network.TouristsApi
import router.NavigationHelper
import mvp.BaseView

class RenterViewPlanHouseListActivity : BaseMvpActivity<RenterViewPlanHouseListActivity.HouseListPresenter>() {

    /**
     * Written to the saved state bundle so a recreated activity reloads the same plan.
     */
    private var pushId: String? = null
    /**
     * Created with the activity so openHouseDetail can read tapped items from it.
     */
    private val houseAdapter = HouseListAdapter()

    override fun getLayoutId(): Int = R.layout.activity_renter_viewing_paln_house_list
    override fun createPresenter(): HouseListPresenter = HouseListPresenter()
    /**
     * Called from onCreate and again from the loading view's retry. It shows loading first and
     * always ends in content or error.
     */
    override fun loadData() {
        pageObserver.showLoading()
        val service = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
        // A null pushId is sent as an empty string.
        service.getTripHouseList(pushId.orEmpty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : BaseObserver<TripHouseListResp>() {
                    override fun onSuccess(result: TripHouseListResp?) {
                        // There is no paging here, so each result replaces the whole list.
                        houseAdapter.setNewData(result?.houseList)
                        pageObserver.showContent()
                    }

                    // super is not called here. The error state is shown and the server message is
                    // toasted, as an empty string when missing.
                    override fun onFailure(resp: CommonResp<TripHouseListResp>?) {
                        pageObserver.showError()
                        val msg = resp?.msg.orEmpty()
                        ToastUtil.show(msg)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        pageObserver.showError()
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        // The saved state is checked before the intent extra.
        pushId = savedInstanceState?.getString("pushId") ?: intent.getStringExtra("pushId")   //获取推送ID
        rvHouses.adapter = houseAdapter
        //房源列表Item点击跳转房源详情
        houseAdapter.setOnItemClickListener { adapter, view, position -> openHouseDetail(this, adapter, view, position) }
        pageObserver.attachLoadingView(rvHouses) { loadData() } //无网络或加载失败
        loadData() //加载房源列表数据
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("pushId", pushId)
    }

    /**
     * Binds HouseResBean rows into the viewing-plan item layout.
     */
    class HouseListAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_renter_viewing_plan_house_list) {
        override fun convert(helper: BaseViewHolder, item: HouseResBean) {
            bindHouseItem(helper, item)
        }

        fun bindHouseItem(holder: BaseViewHolder, bean: HouseResBean) {
            // With no image URL the pending load is cleared, so a recycled row does not keep the
            // previous house's picture.
            if (StringUtils2.hasValue(bean.house_main_image)) {
                GlideImageLoader.loadUrlRgb565(mContext, bean.house_main_image, holder.getView<RoundedImageView>(R.id.iv_house_image))
            } else {
                Glide.with(mContext).clear(holder.getView<RoundedImageView>(R.id.iv_house_image))
            }
            // tvTitle is always hidden; the title text goes into tv_title instead.
            holder.setGone(R.id.tvTitle, false)

            //房源 标签
            val brandLabel = holder.getView<ImageView>(R.id.iv_brand_label)
            // The brand tag is loaded at a fixed height of 15dp, converted to pixels.
            if (StringUtils2.hasValue(bean.brand_tag_img_url)) {
                brandLabel.visibility = View.VISIBLE
                GlideImageLoader.loadBitmapFixedHeight(mContext, bean.brand_tag_img_url, brandLabel, StringUtils2.dpToPx(mContext, 15f))
            } else {
                brandLabel.visibility = View.GONE
            }
            // The video icon shows only when is_has_video is "1". Otherwise it is invisible but
            // still keeps its space.
            holder.setVisible(R.id.iv_vedio, TextUtils.equals(bean.is_has_video, "1"))
            // The header section appears only on rows flagged is_first_res.
            holder.getView<View>(R.id.llHead).visibility = if (bean.is_first_res) View.VISIBLE else View.GONE
            if (StringUtils2.isNotEmpty(bean.house_image_desc)) {
                holder.setVisible(R.id.tv_provider, true)
                holder.setText(R.id.tv_provider, bean.house_image_desc)
            } else {
                // setGone with false removes the provider text when there is no image description.
                holder.setGone(R.id.tv_provider, false)
            }
            holder.setText(R.id.tv_title, bean.house_title)
            holder.setText(R.id.tv_publish_time, bean.publish_time)
            // The sublet label shows only when is_charter is "1".
            if ("1" == bean.is_charter) {
                holder.setVisible(R.id.tv_sublet_label, true)
            } else {
                holder.setGone(R.id.tv_sublet_label, false)
            }
            holder.setText(R.id.tv_desc, bean.house_desc)
            holder.setText(R.id.tv_subway_desc, bean.house_address_desc)

            holder.setText(R.id.tv_house_price, bean.month_rent)
            val tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
            val llPerMoney = holder.getView<LinearLayout>(R.id.llPerMoney)
            // The rent type container is removed entirely when rent_type is empty.
            if (StringUtils2.isNotEmpty(bean.rent_type)) {
                llPerMoney.visibility = View.VISIBLE
                tvPerMoney.text = bean.rent_type
            } else {
                llPerMoney.visibility = View.GONE
            }
            holder.getView<LabelsRow>(R.id.ll_house_labels).setLabels(bean.house_tags)

            // The exclusive-house tag follows is_member being "1".
            val hasHouseKeeper = TextUtils.equals(bean.is_member, "1")
            holder.setVisible(R.id.tv_exclusive_house, hasHouseKeeper)

            //通勤时间
            val commuteTime = if (bean.commute_minute == null) "" else bean.commute_minute
            if (TextUtils.isEmpty(commuteTime)) {
                holder.setGone(R.id.llCommute, false)
            } else {
                holder.setGone(R.id.llCommute, true)
                        .setText(R.id.tvCommute, commuteTime)
            }
        }
    }

    companion object {
        /**
         * The tapped item is looked up in the activity's own adapter rather than the passed one,
         * and an unknown position does nothing. position_info is "1-" plus position % 10 + 1, so
         * position 13 gives "1-4" and position 9 gives "1-10".
         */
        fun openHouseDetail(activity: RenterViewPlanHouseListActivity,
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View?,
                            position: Int) {
            val house = activity.houseAdapter.getItem(position) ?: return
            val bundle = Bundle()
            bundle.putString("house_id", house.house_id)
            bundle.putString("position_info", "1-" + (position % 10 + 1))
            bundle.putString("entrance", "21")

            if (StringUtils2.isNotEmpty(UserInfoUtil.getToken(activity))) {
                NavigationHelper.openWithBundle(activity, "/OARHouseModule/goToHouseDetail", bundle)
            } else {
                // Without a token, the detail route is passed as next_page_path on the bundle sent
                // to the login route.
                bundle.putString("next_page_path", "/OARHouseModule/goToHouseDetail")
                NavigationHelper.openWithBundle(activity, "/OARUserInfoModule/presentLoginPage", bundle)
            }
        }
    }

    /**
     * Returned by createPresenter. Both methods are empty, and all loading is done by the activity
     * itself.
     */
    class HouseListPresenter : BaseView {
        fun onAttach() {}

        fun onDestroy() {}
    }
}
