/*
 * Binds a mixed home-page list of house cards, ad banners and an inquiry strip, choosing the
 * binder in convert by view type and casting each item to the matching bean. Each type's layout is
 * registered in init, so an item whose type has no layout there cannot be bound. Host code sets
 * the public flags and setters before binding: isHomeSource changes the banner description,
 * showShareButtons toggles the share buttons, and onInquirySelected receives taps from the nested
 * InquiryAdapter. House cards also indent the title after layout so it starts beside the
 * commission label.
 */
package com.velnono.homemodule.adapter

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.view.ViewAnimator
import com.elvalio.baseui.widget.RoundedImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velnono.base.entity.AdEntity
import com.velnono.base.widget.LabelsRow
import com.velnono.homemodule.R
import com.velnono.homemodule.bean.HomeInquiryData
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseResBean
import app.image.target.PendingSizeImageTarget
import app.common.GlideImageLoader
import app.common.StringUtils2

class HomeHouseListNewAdapter(data: List<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    var pageTitle: String? = null
    var isHomeSource = false
    var subtitle: String? = null
    var showInquiry = false
    /**
     * Called with the tapped inquiry entry; the argument is nullable because it comes from
     * getItem(position).
     */
    @JvmField
    var onInquirySelected: ((HouseListBean.InquiryUserListResp?) -> Unit)? = null
    private var needReturnInfo: String? = null
    private var showShareButtons = false
    fun setNeedReturnInfo(info: String?) { needReturnInfo = info }
    fun getNeedReturnInfo(): String? = needReturnInfo
    fun setHomeStyle(home: Boolean) { isHomeSource = home }
    fun setShowShareButtons(show: Boolean) { showShareButtons = show }

    /**
     * The casts below trust that each item's type matches its bean, so a HouseResBean reported as
     * TYPE_BANNER would throw ClassCastException.
     */
    public override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            TYPE_HOUSE -> bindHouseItem(helper, item as HouseResBean)
            TYPE_BANNER -> bindAdBanner(helper, item as AdEntity.AdDetailEntity)
            TYPE_INQUIRY -> {
                val inquiry = item as HomeInquiryData
                val rv = helper.getView<RecyclerView>(R.id.rvItems)
                // The nested adapter is created once per recycled row and reused on later binds.
                if (rv.adapter == null) {
                    rv.adapter = InquiryAdapter()
                }
                val adapter = rv.adapter as InquiryAdapter
                // The listener is set again on every bind so the lambda captures the adapter
                // currently attached to this row.
                adapter.setOnItemClickListener { _, _, position ->
                    onInquirySelected?.invoke(adapter.getItem(position))
                }
                val inquiryList = inquiry.list
                // This is an identity check, so rebinding with the same list instance skips
                // setNewData and a full refresh of the nested list.
                if (inquiryList !== adapter.data) {
                    adapter.setNewData(inquiryList)
                }
            }
        }
    }

    fun bindAdBanner(helper: BaseViewHolder, item: AdEntity.AdDetailEntity) {
        val imgView = helper.getView<ImageView>(R.id.iv_banner)
        // The two content descriptions differ only in their prefix, which follows where the list
        // is shown.
        if (isHomeSource) {
            imgView.contentDescription = String.format("首页房源列表-广告-%s",item.getTitle())
        } else {
            imgView.contentDescription = String.format("房源列表-广告-%s",item.getTitle())
        }

        Glide.with(mContext).load(item.getImage_url()).into(PendingSizeImageTarget(imgView))
    }

    fun bindHouseItem(helper: BaseViewHolder, item: HouseResBean) {
        val houseImage = item.getHouse_main_image()
        val imageView = helper.getView<RoundedImageView>(R.id.iv_house_image)
        // When there is no image, the pending Glide request is cleared and the drawable removed,
        // so a recycled row does not keep the previous house's photo.
        if (StringUtils2.isNotEmpty(houseImage)) {
            GlideImageLoader.loadImage(mContext, item.getHouse_main_image(), imageView)
        } else {
            Glide.with(mContext).clear(imageView)
            imageView.setImageDrawable(null)
        }
        helper.setText(R.id.tv_title, item.getHouse_title())
        helper.setText(R.id.tv_desc, item.getHouse_desc() + " " + item.getHouse_address_desc())
        // A rent of "0" counts as no price: the fallback text is shown and the unit is hidden
        // (setGone with false means GONE). For example, rent "3500" shows "3500" with its unit.
        if (!TextUtils.isEmpty(item.getMonth_rent()) && item.getMonth_rent() != "0") {
            helper.setText(R.id.tv_house_price, item.getMonth_rent()).setGone(R.id.tvPriceUnit, true)
        } else {
            helper.setText(R.id.tv_house_price, item.getMonth_rent_text() ?: "").setGone(R.id.tvPriceUnit, false)
        }
        // If the rent type has no content, a fixed placeholder label is shown in the commission
        // view.
        if (StringUtils2.hasContent(item.getRent_type())) {
            helper.setText(R.id.tv_commission_rate, item.getRent_type())
        } else {
            helper.setText(R.id.tv_commission_rate, "暂无佣金")
        }
        val labelsRow = helper.getView<LabelsRow>(R.id.ll_house_labels)
        labelsRow.setLabels(item.getHouse_tags() ?: emptyList())
        val tv1 = helper.getView<TextView>(R.id.tv_commission_rate)
        val tv2 = helper.getView<TextView>(R.id.tv_title)
        // The indent is posted so it runs after layout, when tv1 has a real width; done at once,
        // the width could still be 0. The title was set just above, so the span wraps the new
        // text.
        tv1.post { applyLeadingIndent(tv1, tv2) }
        // Each share button stays visible only when showShareButtons is true, and the help panel
        // only when friend_share is "1". Taps on all four views go to the item-child click
        // listener.
        helper.setGone(R.id.tvSendTiktok2, showShareButtons).setGone(R.id.tvSendWechat2, showShareButtons)
            .setGone(R.id.flHelpRentersFindHouses, item.getFriend_share() == "1")
            .addOnClickListener(R.id.tvSendTiktok2, R.id.tvSendWechat2, R.id.flHelpRentersFindHouses, R.id.llShootHouse)
    }

    // Indents the first line of tv2 by the measured width of tv1 plus its end padding.
    private fun applyLeadingIndent(tv1: TextView, tv2: TextView) {
        // For example, a width of 120 and paddingEnd of 8 give an indent of 128, so only the
        // title's first line starts 128 pixels in.
        val indent = tv1.width + tv1.paddingEnd
        val text = tv2.text.toString()
        val spannable = SpannableString(text)
        // The span covers the whole title, so the first line starts after tv1's width.
        spannable.setSpan(LeadingMarginSpan.Standard(indent, 0), 0, text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv2.text = spannable
    }

    companion object {
        const val TYPE_BANNER = 2
        const val TYPE_HOUSE = 1
        const val TYPE_INQUIRY = 3
    }

    init {
        addItemType(TYPE_HOUSE, R.layout.item_horizontal_one_level_house_list_new)
        addItemType(TYPE_BANNER, R.layout.item_home_banner)
        addItemType(TYPE_INQUIRY, R.layout.item_inquiry_in_house_list_parent)
    }

    /**
     * Binds one inquiry entry: it loads the avatar, runs the view animation on it, and sets the
     * nickname and content text.
     */
    class InquiryAdapter : BaseQuickAdapter<HouseListBean.InquiryUserListResp, BaseViewHolder>(R.layout.item_inquiry_in_house_list) {
        public override fun convert(holder: BaseViewHolder, item: HouseListBean.InquiryUserListResp) {
            val imageView = holder.getView<ImageView>(R.id.ivAvatar)
            GlideImageLoader.loadImage(imageView.context, item.getAvatarUrl(),imageView)
            ViewAnimator.animate(imageView, 0f, true, 1.0f)
            holder.setText(R.id.tvNickname, item.getNickname()).setText(R.id.text1, item.getContent())
        }
    }
}
