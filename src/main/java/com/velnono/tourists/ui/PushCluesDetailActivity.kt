/*
 * Shows the details of one pushed clue, identified by a push id, and the list of houses attached
 * to it. On creation the id comes from the saved state or the launching intent, and the detail
 * request runs at once and again from the loading view's retry. The response fills the time and
 * address labels and the house adapter, and is kept in clueDetail so the customer-service button
 * can read its phone number. Houses chosen from the other-houses screen, and the commission button
 * on a listed house, both lead to the contract upload screen with that house id.
 */
package com.velnono.tourists.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.common.StringUtils2
import app.ui.common.LoadingViewHelper
import app.ui.request.BaseListObserver
import api.ApiConfig
import network.TouristsApi
import router.NavigationHelper
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.adapter.PushCluesDetailHouseListAdapter
import com.velnono.tourists.entity.PushClueDetailBean
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_push_clue_detail.*

class PushCluesDetailActivity : RxAppCompatActivity(), View.OnClickListener {

    // Null until onCreate reads it; while null, loadData does nothing. It is written to the saved
    // state under the same "push_id" key that onCreate reads.
    private var pushId: String? = null
    private val houseAdapter = PushCluesDetailHouseListAdapter()
    private val pageLoader = LoadingViewHelper()
    // Stays null until the first successful response, and a null response also resets it to null.
    private var clueDetail: PushClueDetailBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_clue_detail)
        BltStatusBarManager(this).setStatusBarTint(Color.WHITE)
        pushId = if (savedInstanceState != null) savedInstanceState.getString("push_id") else intent.getStringExtra("push_id")
        // The callback is the retry path, so a failed load can be repeated from the loading view
        // without recreating the activity.
        pageLoader.attachLoadingView(ll_content) {
            loadData()
        }
        loadData()
        llLinkCustomerService.setOnClickListener(this)
        tvOtherHouses.setOnClickListener(this)
        rvHouses.adapter = houseAdapter
        // Only the commission button is told apart by view id; every other child click opens the
        // house detail page.
        houseAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvGetCommission) {
                val msgDg = BltMessageDialog()
                msgDg.setTitle("提示")
                msgDg.setMessage("收佣前请拍照上传租客和房东签署的纸质租约")
                msgDg.setButtonMode(2)
                msgDg.setConfirmText("去拍照")
                msgDg.setOnButtonClickListener { dialog, which ->
                    if (which == 0) {
                        openUploadContract(houseAdapter.getItem(position)?.house_id ?: return@setOnButtonClickListener)
                    }
                    msgDg.dismissDialog()
                }
                msgDg.showDialog(supportFragmentManager)
            } else {
                val houseId = houseAdapter.getItem(position)?.house_id ?: return@setOnItemChildClickListener
                openHouseDetail(houseId)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("push_id", pushId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the other-houses screen started from onClick, so the house picked
        // there goes straight to contract upload.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            val houseId = data.getStringExtra("house_id") ?: return
            openUploadContract(houseId)
        }
    }

    private fun loadData() {
        val pushId = pushId ?: return
        val api = ApiConfig.getClientRetrofit().create(TouristsApi::class.java)
        api.getClueDemandPushDetail(pushId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(object : BaseListObserver<PushClueDetailBean>(pageLoader) {
                override fun onSuccess(bean: PushClueDetailBean?) {
                    super.onSuccess(bean)
                    clueDetail = bean
                    val bean = bean ?: return
                    // A missing field shows the label with nothing after it rather than the text
                    // "null".
                    tvTime.text = "【带看时间】${bean.trip_time ?: ""}"
                    tvAddress.text = "【详细见面地址】${bean.order_place ?: ""}"
                    houseAdapter.setNewData(bean.house_list)
                }
            })
    }

    override fun onClick(v: View) {
        if (v.id == R.id.llLinkCustomerService) {
            val phone = clueDetail?.server_mobile
            // Before the first load, or when the response has no server_mobile, the button shows a
            // toast instead of dialling.
            if (phone.isNullOrBlank()) {
                ToastUtil.show("客服号码为空")
                return
            }
            //拨打电话
            StringUtils2.callPhone(this, phone)
        } else if (v.id == R.id.tvOtherHouses) {
            startActivityForResult(Intent(this, FindOtherHousesActivity::class.java), 1)
        }
    }

    private fun openHouseDetail(houseId: String) {
        val bundle = Bundle()
        bundle.putString("house_id", houseId)
        bundle.putString("entrance", "5")
        NavigationHelper.openWithBundle(this, ("/OARHouseModule/goToHouseDetail"), bundle)
    }

    // Both ids are passed so the upload screen can tie the contract to this push and to the chosen
    // house.
    private fun openUploadContract(houseId: String) {
        val intent = Intent(this, UploadContractActivity::class.java)
        intent.putExtra("push_id", pushId)
        intent.putExtra("house_id", houseId)
        startActivity(intent)
    }
}
