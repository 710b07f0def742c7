/*
 * Lets the user pick which photos of one house to share, and whether the community name and the
 * price are shown. onCreate reads house_id, sets up the loading view, three toggles that all start
 * checked and a two-column photo grid, then loads the photos. The per-photo is_checked flags and
 * the select-all toggle keep each other in sync. Sending builds a request from the checked ids and
 * the toggles, and on success passes the returned share data to WeChatShareUtil.shareMiniProgram.
 */
package com.velnono.homemodule.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.WeChatShareUtil
import common.isNotEmptyCollection
import common.isNotEmptyText
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import app.ui.request.LoadingObserver

import api.ApiConfig
import api.house.HomeApiService

import com.elvalio.baseui.toast.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velnono.base.entity.ShareEntity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltTextView
import com.velnono.base.widget.BltToolbar
import com.velnono.homemodule.R
import com.velnono.homemodule.adapter.ChoicePicAdapter
import com.velnono.homemodule.bean.SharePicEntity
import com.noober.background.BackgroundLibrary

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class ChoiceSharePicActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Read from the "house_id" extra; both requests are skipped when it fails isNotEmptyText.
     */
    private var houseId: String? = null
    val picAdapter = ChoicePicAdapter()
    /**
     * Shared by the loading view set up in onCreate and by the list observer in loadHousePhotos;
     * the loading view's retry action calls retryLoad.
     */
    private val helper = LoadingViewHelper()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so it is already in place when the layout
        // is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choice_share_pic)
        houseId = intent.getStringExtra("house_id")
        BltStatusBarManager(this).setStatusBarPadding(findViewById<BltToolbar>(R.id.toolBar))
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        helper.attachLoadingView(findViewById<LinearLayout>(R.id.clContent)) {
            retryLoad()
        }
        // All three toggles start checked, so by default no photo_ids are sent and both show flags
        // are "1".
        findViewById<BltTextView>(R.id.ctvAll).run {
            isChecked = true
        }
        findViewById<BltTextView>(R.id.ctvCommunityName).run {
            isChecked = true
        }
        findViewById<BltTextView>(R.id.ctvHousePrice).run {
            isChecked = true
        }
        findViewById<BltTextView>(R.id.ctvAll).setOnClickListener(this)
        findViewById<BltTextView>(R.id.ctvCommunityName).setOnClickListener(this)
        findViewById<BltTextView>(R.id.ctvHousePrice).setOnClickListener(this)
        findViewById<BltTextView>(R.id.bltSend).setOnClickListener(this)
        findViewById<RecyclerView>(R.id.rvPic).run {
            layoutManager = GridLayoutManager(this@ChoiceSharePicActivity, 2)
            picAdapter.bindToRecyclerView(this)
        }
        picAdapter.setOnItemChildClickListener { adapter, view, position ->
            onPicItemChildClick(adapter, view, position)
        }
        loadHousePhotos()
    }

    private fun onPicItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        (adapter.data[position] as SharePicEntity.SharePicBean).run {
            // Flips the tapped photo and rebinds only that row with payload 1. It then recomputes
            // select-all, which stays checked only when no photo is unchecked, so unticking one of
            // five photos unchecks ctvAll.
            is_checked = !is_checked
            adapter.notifyItemChanged(position, 1)
            var allChecked = true
            adapter.data.forEach {
                if (!(it as SharePicEntity.SharePicBean).is_checked) {
                    allChecked = false
                    return@forEach
                }
            }
            findViewById<BltTextView>(R.id.ctvAll).run {
                isChecked = allChecked
            }
        }
    }

    fun loadHousePhotos() {
        if (houseId.isNotEmptyText()) {
            // Because of the ?. chain, nothing is subscribed if getHousePhoto returns null.
            ApiConfig.getClientRetrofit()
                .create(HomeApiService::class.java)
                .getHousePhoto(houseId!!)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : BaseListObserver<SharePicEntity>(helper) {
                    override fun onSuccess(entity: SharePicEntity?) {
                        super.onSuccess(entity)
                        if (entity != null) {
                            // Replaces the grid's data; a null entity leaves the current list as
                            // it is.
                            picAdapter.setNewData(entity.house_photo_list)
                        }
                    }
                })
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ctvAll -> {
                findViewById<BltTextView>(R.id.ctvAll).run {
                    isChecked = !isChecked
                }
                // Passes the new select-all state on to the adapter.
                picAdapter.setAllChecked(findViewById<BltTextView>(R.id.ctvAll).isChecked)
            }
            // The name and price toggles only flip their own state; shareSelectedPics reads them
            // when sending.
            R.id.ctvCommunityName -> {
                findViewById<BltTextView>(R.id.ctvCommunityName).run {
                    isChecked = !isChecked
                }
            }
            R.id.ctvHousePrice -> {
                findViewById<BltTextView>(R.id.ctvHousePrice).run {
                    isChecked = !isChecked
                }
            }
            R.id.bltSend -> {
                shareSelectedPics()
            }
        }
    }

    private fun retryLoad() {
        loadHousePhotos()
    }

    fun shareSelectedPics() {
        if (houseId.isNotEmptyText() && picAdapter.data.isNotEmptyCollection()) {
            var picIds = ""
            // Builds a comma-joined id list that ends with a comma, so checked ids 12 and 15 give
            // "12,15,"; the string stays empty when nothing is checked.
            picAdapter.data.forEach {
                if (it.is_checked) {
                    picIds += "${it.agency_house_photo_id},"
                }
            }
            // Stops with a toast asking the user to choose pictures.
            if (!picIds.isNotEmptyText()) {
                ToastUtil.show("请选择图片")
                return
            }
            val map = HashMap<String, Any>()
            map["house_id"] = houseId!!
            // Photo ids are only sent when not all photos are selected
            if (!findViewById<BltTextView>(R.id.ctvAll).isChecked) {
                map["photo_ids"] = picIds
            }
            // Each flag is sent as the string "1" or "0", taken from the toggle's current state.
            if (findViewById<BltTextView>(R.id.ctvCommunityName).isChecked) {
                map["show_subdistrict"] = "1"
            } else {
                map["show_subdistrict"] = "0"
            }
            if (findViewById<BltTextView>(R.id.ctvHousePrice).isChecked) {
                map["show_price"] = "1"
            } else {
                map["show_price"] = "0"
            }
            ApiConfig.getClientRetrofit()
                .create(HomeApiService::class.java)
                .sendPhoto(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : LoadingObserver<ShareEntity>(this@ChoiceSharePicActivity) {
                    override fun onSuccess(entity: ShareEntity?) {
                        super.onSuccess(entity)
                        // When isNotEmptyText rejects the returned hd_image_url, a toast says
                        // there are no house pictures and nothing is shared.
                        if (!entity?.share_info?.hd_image_url.isNotEmptyText()) {
                            ToastUtil.show("暂无房源图片")
                            return
                        }
                        WeChatShareUtil.shareMiniProgram(
                            this@ChoiceSharePicActivity,
                            entity
                        )
                    }
                })
        }
    }
}
