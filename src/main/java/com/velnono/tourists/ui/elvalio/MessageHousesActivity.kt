/*
 * Fetches the houses linked to one send id and shows them as cards, with loading, error and
 * content states handled by pageObserver. onCreate reads the id, wires the adapter's click
 * handling and calls loadHouses, which runs the request in lifecycleScope and passes the returned
 * list to HouseAdapter. sendId is the one piece of shared state: onSaveInstanceState writes it
 * back under "send_id", so a recreated activity reads it before the intent extras.
 */
package com.velnono.tourists.ui.elvalio

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import api.ApiConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velnono.base.config.BaseActivity
import com.velnono.base.widget.LabelsRow
import com.velnono.tourists.R
import com.velnono.homemodule.bean.HouseListBean
import com.velnono.homemodule.bean.HouseResBean
import app.binding3.MessageHousesBinding
import util.DensityUtils
import kotlinx.coroutines.launch
import network.TouristsApi
import router.NavigationHelper
import app.common.GlideImageLoader
import app.common.awaitCommonResp
import utils.isNotNullOrBlank
import app.common.isNotNullOrEmpty
import ui.view.ViewAnimator

class MessageHousesActivity:BaseActivity(),View.OnClickListener {

    private lateinit var binding : MessageHousesBinding
    private val adapter = HouseAdapter()
    /**
     * Holds the id sent with each request; while it is null, loadHouses returns before making a
     * request.
     */
    private var sendId:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageHousesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Saved state is checked before the intent extras, so a recreated activity keeps its id.
        // If "send_id" is missing or empty, the id falls back to the "sendId" key.
        val bundle = savedInstanceState ?: intent.extras
        sendId = bundle?.getString("send_id")
        if(sendId.isNullOrEmpty()){
            sendId = bundle?.getString("sendId")
        }
        // Hands loadHouses to the page observer's loading view for the list, so the same request
        // can run again from there.
        pageObserver.attachLoadingView(binding.rvHouses){
            loadHouses()
        }
        binding.rvHouses.adapter = adapter
        // Only ll_container clicks reach this handler, because convert registers only that child.
        // A tap opens the detail route with the row's house_id and a fixed entrance value of "29".
        adapter.setOnItemChildClickListener { _, view, position ->
            val houseResBean = adapter.getItem(position)?:return@setOnItemChildClickListener
            when(view.id){
                R.id.ll_container -> {
                    val bundle = Bundle()
                    bundle.putString("house_id",houseResBean.house_id)
                    bundle.putString("entrance","29")
                    NavigationHelper.openWithBundle(this,
                        "/OARHouseModule/goToHouseDetail",bundle)
                }
            }
        }
        loadHouses()
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the id under "send_id", the key onCreate checks first.
        outState.putString("send_id",sendId)
    }

    /**
     * Shows loading, creates the TouristsApi client and awaits the common response for {"send_id":
     * id}. Content is shown only when code is exactly 0; a null code or any other value shows the
     * error state. A code of 0 with a null result or list still shows content, with an empty list.
     */
    private fun loadHouses(){
        lifecycleScope.launch {
            pageObserver.showLoading()
            val api = ApiConfig.clientRetrofit.create(TouristsApi::class.java)
            var mSendId = sendId
            if(mSendId==null)return@launch
            val params = hashMapOf<String, Any>("send_id" to mSendId)
            val resp =api.getShowSendHouse(params).awaitCommonResp()
            var code = resp.code
            if(code==null||code!=0){
                pageObserver.showError()
            }else{
                pageObserver.showContent()
                val houseListBean = resp.result
                var list = houseListBean?.list?: ArrayList()
                adapter.setNewData(list)
            }
        }
    }

   /**
    * Binds each HouseResBean to an item_message_houses row.
    */
   inner class HouseAdapter : BaseQuickAdapter<HouseResBean, BaseViewHolder>(R.layout.item_message_houses){

        override fun convert(holder: BaseViewHolder, house: HouseResBean) {
            var ivHouseImage = holder.getView<ImageView>(R.id.iv_house_image)
            var house_main_image = house.house_main_image
            // The image URL is stored in the view's tag, so rebinding a row with the same URL
            // skips a new Glide load.
            if(ivHouseImage.tag!=house_main_image){
                GlideImageLoader.loadUrlRgb565(mContext,house_main_image,ivHouseImage)
                ivHouseImage.tag = house_main_image
            }
            var brand_tag_img_url = house.brand_tag_img_url
            // The label is hidden explicitly when there is no URL, so a recycled row does not keep
            // the previous house's brand image.
            if(brand_tag_img_url.isNotNullOrEmpty()){
                var ivBrandLabel = R.id.iv_brand_label
                holder.setVisible(ivBrandLabel,true)
                GlideImageLoader.loadUrlRgb565(mContext,brand_tag_img_url,holder.getView<ImageView>(ivBrandLabel))
            }else{
                holder.setVisible(R.id.iv_brand_label,false)
            }
            // TextUtils.equals accepts null, so a missing flag simply hides the video icon.
            holder.setVisible(R.id.iv_vedio,TextUtils.equals(house.is_has_video,"1"))
            holder.setText(R.id.tv_house_title, house.house_title)
            holder.setText(R.id.tv_month_rent, house.month_rent)

            var tvPerMoney = holder.getView<TextView>(R.id.tvPerMoney)
            var llPerMoney = holder.getView<LinearLayout>(R.id.llPerMoney)
            // The rent-type block is hidden when rent_type is null or blank.
            if(!house.rent_type.isNotNullOrBlank()){
                llPerMoney.visibility = View.GONE
            }else{
                llPerMoney.visibility = View.VISIBLE
                tvPerMoney.text = house.rent_type
            }
            holder.setText(R.id.tv_desc, house.house_desc)
            holder.setText(R.id.tv_location, house.house_address_desc)
            var llLabels = holder.getView<LabelsRow>(R.id.ll_house_labels)
            // Null tags become an empty list, so setLabels always receives a list.
            val tags = house.house_tags ?: emptyList()
            llLabels.setLabels(tags)
            holder.addOnClickListener(R.id.ll_container)
        }

        /**
         * Rounds the image corners to 4 dp once per created holder, not on every bind.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            var viewHolder = super.onCreateDefViewHolder(parent, viewType)
            var itemImage = viewHolder.getView<View>(R.id.iv_house_image)
            // Round the corners of the house image
            ViewAnimator.setRoundCorners(itemImage, DensityUtils.dp(4))
            return viewHolder
        }
    }

}
