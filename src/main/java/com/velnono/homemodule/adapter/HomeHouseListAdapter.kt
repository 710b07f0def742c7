/*
 * Binds a mixed RecyclerView list of house listings, ad images and a nested horizontal list of
 * inquiries, picking the layout and bind routine from each item's view type. The convert method
 * casts each item and hands it to convertHouse, convertAd or the inline inquiry binding. The
 * fields homePage, headerTitle and shootEnabled are read at bind time, so the owner sets them
 * before rows are bound. Inquiry taps reach the owner through inquiryClickListener. convertBanner
 * and convertModules take a holder and a list directly instead of going through convert.
 */
package com.velnono.homemodule.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.view.ViewAnimator
import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.base.entity.AdEntity
import com.velnono.base.entity.ShareInfo
import com.velnono.base.widget.LabelsRow
import com.velnono.base.widget.banner.Banner
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HomeDataEntity
import com.velnono.homemodule.bean.HomeInquiryData
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseResBean
import app.common.GlideImageLoader
import app.common.ScreenUtils
import app.common.StringUtils2
import app.image.target.PendingSizeImageTarget
import app.homemodule.ui.RentLabels
import org.json.JSONException
import org.json.JSONObject
import router.Router

class HomeHouseListAdapter(data: List<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Binds one inquiry row: the avatar is loaded as RGB565 and passed to ViewAnimator.alpha, and
     * the nickname and content are set as text.
     */
    class InquiryAdapter : BaseQuickAdapter<HouseListBean.InquiryUserListResp, BaseViewHolder>(R.layout.item_inquiry_in_house_list) {
        override fun convert(helper: BaseViewHolder, item: HouseListBean.InquiryUserListResp) {
            val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
            GlideImageLoader.loadUrlRgb565(ivAvatar.context, item.avatarUrl, ivAvatar)
            ViewAnimator.alpha(ivAvatar, 0f, true, 1f)
            helper.setText(R.id.tvNickname, item.nickname)
                .setText(R.id.text1, item.content)
        }
    }

    companion object {
        /**
         * These values must equal the itemType each MultiItemEntity reports; init maps each one to
         * its layout.
         */
        const val TYPE_HOUSE = 1
        const val TYPE_BANNER = 2
        const val TYPE_INQUIRY = 3
    }

    /**
     * Receives the tapped inquiry from the nested list; the type allows a null item.
     */
    var inquiryClickListener: ((HouseListBean.InquiryUserListResp?) -> Unit)? = null

    //是否展示拍摄房屋
    var shootEnabled = false

    var pageTitle: String? = null
    /**
     * Chooses the ad's content-description prefix and which set of share buttons convertHouse
     * configures.
     */
    var homePage = false
    /**
     * Shown only above the row at adapter position 0, and only when it is not empty.
     */
    var headerTitle: String? = null

    init {
        addItemType(TYPE_HOUSE, R.layout.item_horizontal_one_level_house_list)
        addItemType(TYPE_BANNER, R.layout.item_home_banner)
        addItemType(TYPE_INQUIRY, R.layout.item_inquiry_in_house_list_parent)
    }

    /**
     * The casts assume the item class matches its view type; a mismatched item throws
     * ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            TYPE_HOUSE -> convertHouse(helper, item as HouseResBean)
            TYPE_BANNER -> convertAd(helper, item as AdEntity.AdDetailEntity)
            TYPE_INQUIRY -> {
                item as HomeInquiryData
                val inquiryView = helper.getView<RecyclerView>(R.id.rvItems)
                // The nested adapter is created once per holder and reused when the holder is
                // recycled.
                if (inquiryView.adapter == null) {
                    inquiryView.adapter = InquiryAdapter()
                }
                val inquiryAdapter = inquiryView.adapter as InquiryAdapter
                // The listener is set again on each bind, and it reads inquiryClickListener at tap
                // time, so a listener assigned later still takes effect.
                inquiryAdapter.setOnItemClickListener { adapter, view, position ->
                    inquiryClickListener?.invoke(inquiryAdapter.getItem(position))
                }
                // This is a reference check: the nested list is reset only when a different list
                // instance arrives, so rebinding the same row skips a full refresh. Changes made
                // inside the same list instance are not picked up here.
                if (item.list !== inquiryAdapter.data) {
                    inquiryAdapter.setNewData(item.list)
                }
            }
        }
    }

    fun convertAd(holder: BaseViewHolder, entity: AdEntity.AdDetailEntity) {
        val imageView: ImageView = holder.getView(R.id.iv_banner)
        if (homePage) {
            // The prefix differs between the home page and other list pages; the ad title fills
            // the %s.
            imageView.contentDescription = String.format("首页房源列表-广告-%s", entity.title)
        } else {
            imageView.contentDescription = String.format("房源列表-广告-%s", entity.title)
        }
        Glide.with(mContext).load(entity.image_url).into(PendingSizeImageTarget(imageView))
    }

    /**
     * Holders are recycled, so every view is set in both branches; a branch that left a view
     * untouched would show the previous house's state.
     */
    fun convertHouse(holder: BaseViewHolder, bean: HouseResBean) {
        if (StringUtils2.isValidUrl(bean.house_main_image)) {
            GlideImageLoader.loadUrlRgb565(mContext,
                bean.house_main_image, holder.getView<RoundedImageView>(R.id.iv_house_image))
        } else {
            // Clears the recycled image view and cancels any pending load, so an invalid URL does
            // not leave the last house's photo in place.
            Glide.with(mContext).clear(holder.getView<RoundedImageView>(R.id.iv_house_image))
        }


        if (holder.bindingAdapterPosition == 0 && !TextUtils.isEmpty(headerTitle)) {
            holder.setText(R.id.tvTitle, headerTitle).setGone(R.id.tvTitle, true)
        } else {
            holder.setGone(R.id.tvTitle, false)
        }
        val iv_brand_label = holder.getView<ImageView>(R.id.iv_brand_label)
        if (StringUtils2.isValidUrl(bean.brand_tag_img_url)) {
            iv_brand_label.visibility = View.VISIBLE
            // The brand tag is loaded at a fixed height of 15dp converted to pixels.
            GlideImageLoader.loadBitmapFixedHeight(mContext, bean.brand_tag_img_url, iv_brand_label, StringUtils2.dpToPx(mContext, 15f))
        } else {
            iv_brand_label.visibility = View.GONE
        }
        // Flags arrive as strings, and only "1" counts as set. setVisible hides with INVISIBLE and
        // keeps the space, while setGone(false) removes it.
        holder.setVisible(R.id.iv_vedio, TextUtils.equals(bean.is_has_video, "1"))
        // Sets the header block's visibility from is_first_res.
        holder.getView<View>(R.id.llHead).visibility = if (bean.is_first_res) View.VISIBLE else View.GONE
        if (StringUtils2.isNotEmpty(bean.house_image_desc)) {
            holder.setVisible(R.id.tv_provider, true)
            holder.setText(R.id.tv_provider, bean.house_image_desc)
        } else {
            holder.setGone(R.id.tv_provider, false)
        }

        //房源标题（南山宝安海岸城  1房1卫  2500元/月）
        holder.setText(R.id.tv_title, bean.house_title)
        //发布日期
        holder.setText(R.id.tv_publish_time, bean.publish_time)
        //拍摄房屋
        holder.setVisible(R.id.llShootHouse, bean.house_survey_tips == "1" && shootEnabled)
            .addOnClickListener(R.id.llShootHouse)

        // Only the value "1" shows the sublet label.
        if ("1" == bean.is_charter) {
            holder.setVisible(R.id.tv_sublet_label, true)
        } else {
            holder.setGone(R.id.tv_sublet_label, false)
        }

        // A null or empty vip_hide_text hides the mask.
        holder.setGone(R.id.tvMask, bean.vip_hide_text?.isNotEmpty() == true)
            .setText(R.id.tvMask, bean.vip_hide_text)

        //"[和府花园 七期] [1.9km] [深大(地铁站) 800m]["
        holder.setText(R.id.tv_desc, bean.house_desc)
        holder.setText(R.id.tv_subway_desc, bean.house_address_desc)

        // For example, month_rent "2500" shows "2500" with the unit. "0", null or empty falls back
        // to month_rent_text, or to an empty string, and hides the unit.
        if (!TextUtils.isEmpty(bean.month_rent) && bean.month_rent != "0") {
            holder.setText(R.id.tv_house_price, bean.month_rent)
                .setGone(R.id.tvPriceUnit, true)
        } else {
            holder.setText(R.id.tv_house_price, bean.month_rent_text ?: "")
                .setGone(R.id.tvPriceUnit, false)
        }

        //显示不同的tag颜色(各租金类型)
        val tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
        val llPerMoney = holder.getView<LinearLayout>(R.id.llPerMoney)
        // Shows the rent-type tag only when rent_type is not empty.
        if (StringUtils2.isNotEmpty(bean.rent_type)) {
            llPerMoney.visibility = View.VISIBLE
            tvPerMoney.text = bean.rent_type
        } else {
            llPerMoney.visibility = View.GONE
        }

        //显示不同颜色(短租)
        val llShortRent = holder.getView<LinearLayout>(R.id.llShortRent)
        if (StringUtils2.isNotEmpty(bean.short_rent_type)) {
            // The tag appears only when RentLabels maps the value to non-empty text; an unmapped
            // value hides it like an empty one.
            if (StringUtils2.isNotEmpty(RentLabels.getShortRentTag(bean.short_rent_type))) {
                llShortRent.visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tvShortRent)
                    .setText(RentLabels.getShortRentTag(bean.short_rent_type))
            } else {
                llShortRent.visibility = View.GONE
            }
        } else {
            llShortRent.visibility = View.GONE
        }
        //首月优惠标签
        val llPriceHalf = holder.getView<LinearLayout>(R.id.llPriceHalf)
        if (StringUtils2.isNotEmpty(bean.is_price_half)) {
            // Follows the same rule as the short-rent tag: the label must map to non-empty text
            // before it is shown.
            if (StringUtils2.isNotEmpty(RentLabels.getFirstMonthHalfOffLabel(bean.is_price_half))) {
                llPriceHalf.visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tvPriceHalf)
                    .setText(RentLabels.getFirstMonthHalfOffLabel(bean.is_price_half))
            } else {
                llPriceHalf.visibility = View.GONE
            }
        } else {
            llPriceHalf.visibility = View.GONE
        }

        val labelsView = holder.getView<LabelsRow>(R.id.ll_house_labels)
        // A null tag list becomes an empty list, so labels from a recycled row are still replaced.
        labelsView.setLabels(bean.house_tags ?: emptyList())

        //专属房源
        val isMember = TextUtils.equals(bean.is_member, "1")
        holder.setVisible(R.id.tv_exclusive_house, isMember)
        //列表页 上下班标签
        val commutes = bean.commute_minute
        // The commute block shows only when commute_minute is not empty.
        if (TextUtils.isEmpty(commutes)) {
            holder.setGone(R.id.llCommute, false)
        } else {
            holder.setGone(R.id.llCommute, true).setText(R.id.tvCommute, commutes)
        }

        // On the home page all three buttons stay visible and clickable, and they are dimmed to
        // half alpha when their share flag is not "1". The help-renters button follows
        // friend_share. On other pages a button whose flag is not "1" is removed.
        if (homePage) {
            holder.setAlpha(R.id.tvSendTiktok2,
                if (TextUtils.equals(bean.douyin_share,"1")) 1f else 0.5f)
                .addOnClickListener(R.id.tvSendTiktok2)
                .setAlpha(R.id.tvSendWechat2,
                    if (TextUtils.equals(bean.friend_share,"1")) 1f else 0.5f)
                .addOnClickListener(R.id.tvSendWechat2)
                .setAlpha(R.id.flHelpRentersFindHouses,
                    if (TextUtils.equals(bean.friend_share,"1")) 1f else 0.5f)
                .addOnClickListener(R.id.flHelpRentersFindHouses)
            holder.setVisible(R.id.llBottomButtons, true)
        } else {
            holder.setGone(R.id.tvSendTiktok, TextUtils.equals(bean.douyin_share,"1"))
                .addOnClickListener(R.id.tvSendTiktok)
                .setGone(R.id.tvSendWechat, TextUtils.equals(bean.friend_share, "1"))
                .addOnClickListener(R.id.tvSendWechat)
                .setGone(R.id.tvWeixinNote, TextUtils.equals(bean.friend_share, "1"))
                .addOnClickListener(R.id.tvWeixinNote)
        }
    }

    /**
     * Sizes the banner from screen width, then fills parallel URL and title lists. A null element
     * in the list throws at info!!.
     */
    fun convertBanner(holder: BaseViewHolder, list: List<ShareInfo?>) {
        val banner = holder.getView<Banner>(R.id.homeBanner)
        var layoutParams = banner.layoutParams as LinearLayout.LayoutParams
        // For example, a 1080px-wide screen gives 1080 / 3.05 = 354.09, truncated to 354px.
        val mHomeBannerHeight = (ScreenUtils.getScreenWidth(mContext) / 3.05).toInt()
        layoutParams.height = mHomeBannerHeight
        banner.layoutParams = layoutParams

        val imageUrls = ArrayList<String?>()
        val titles = ArrayList<String?>()
        if (StringUtils2.isNotEmptyList(list)) {
            for (info in list) {
                imageUrls.add(info!!.image_url)
                titles.add(info.desc)
            }
        } else {
            // An empty list shows one bundled placeholder image, addressed by an android.resource
            // URI built from the resource id.
            imageUrls.add("android.resource://com.velnono.star/mipmap/" + R.mipmap.ic_home_default_banner)
            titles.add("默认占位图")
        }
        banner.setRoundCornerEnable(true)
        banner.setImages(imageUrls)
        try {
            val jsonObject = JSONObject()
            // The key is the literal "$title"; the backslash only stops Kotlin string templating.
            jsonObject.put("\$title", "首页")
            banner.setTitles(titles, jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Each call creates a new adapter and a new 4-column grid, replacing what the RecyclerView
     * had.
     */
    fun convertModules(holder: BaseViewHolder, list: List<HomeDataEntity.SubModule>) {
        val rvMoudle: RecyclerView = holder.getView(R.id.rvMoudle)
        val adapter = HomeMoudleAdapter()
        rvMoudle.layoutManager = GridLayoutManager(mContext, 4)
        adapter.bindToRecyclerView(rvMoudle)
        adapter.setNewData(list)
        // The click uses the captured list, not the adapter's data, and it opens module_url
        // through Router only when that URL is not empty.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (StringUtils2.isNotEmpty(list[position].module_url)) {
                Router.getInstance().openUrl(mContext, list[position].module_url)
            }
        }
    }
}
