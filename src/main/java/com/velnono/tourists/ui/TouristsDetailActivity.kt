/*
 * Shows one tourist record and lets the user call the tourist or edit the remark. loadData fetches
 * the record named by recordId, and showDetailInfo fills the screen and keeps the entity in
 * detailData, which both click actions read, so the buttons depend on a successful load. Calling
 * runs presenter.getConnectMobile, then showDetailConnect, then a permission request, then
 * dialPhone, with callPhoneBean carrying the number between those steps. The showDetailMessage
 * callback fetches the record again.
 */
package com.velnono.tourists.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.toast.ToastUtil
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.entity.ConnectMobileEntity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.tourists.R
import com.velnono.tourists.entity.TouristsDetailEntity
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.tourists.view.TouristsDetailView
import kotlinx.android.synthetic.main.activity_tourists_detail.*
import app.push.TouristsDetailPresenter
import app.push.TouristsDetailPresenterBase
import app.common.GlideImageLoader
import app.common.StringUtils2
import com.tbruyelle.rxpermissions2.RxPermissions

class TouristsDetailActivity : BaseMvpActivity<TouristsDetailPresenterBase>(), TouristsDetailView, View.OnClickListener {

    /**
     * Filled from the argument record_id; when it is null, loadData does nothing.
     */
    @Arg("record_id")
    var recordId:String? = null

    lateinit var detailData:TouristsDetailEntity

    lateinit var callPhoneBean:ConnectMobileEntity
    override fun setupViews() {
        super.setupViews()
        BltStatusBarManager(this).setStatusBarPadding(tool_bar)
        BltStatusBarManager(this).setDarkStatusBarIconsAlt(this)
        bltTvContact.setOnClickListener(this)
        iv_backup.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The loading view's retry action runs the same loadData as the first load below.
        pageObserver.attachLoadingView(cl_tourist_detail) {
            loadData()
        }
        loadData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tourists_detail
    }

    override fun loadData() {
        recordId?.apply {
            presenter.getTouristsDetail(this)
        }
    }

    override fun showDetailError(message: String?) {
        ToastUtil.showToast(message)
        // Switches the page to its error state so the retry attached in onCreate can fetch again.
        pageObserver.showError()
    }

    @SuppressLint("CheckResult")
    override fun showDetailConnect(data: ConnectMobileEntity) {
        // Stored before the permission prompt because dialPhone runs later from the callback and
        // reads the number from this field.
        callPhoneBean = data
        val rxPermissions = RxPermissions(this)
        rxPermissions
            .requestEach(Manifest.permission.CALL_PHONE)
            .filter { it.name == Manifest.permission.CALL_PHONE }
            .subscribe{
            if (it.granted){
                dialPhone()
            }else{
                ToastUtil.showToast("请先允许电话权限")
            }
        }
    }

    fun dialPhone(){
        if (StringUtils2.isNotBlank(callPhoneBean.connect_mobile)){
            val uri = Uri.parse("tel:" + callPhoneBean.connect_mobile)
            // ACTION_CALL places the call directly rather than opening the dialer, which is why
            // CALL_PHONE is requested first.
            val dialIntent = Intent(Intent.ACTION_CALL)
            dialIntent.data = uri
            startActivity(dialIntent)
        }else{
            ToastUtil.showTip("抱歉，暂无手机号")
        }
    }

    override fun showDetailMessage(data: String) {
        // The message text is not used; the record is fetched again through loadData.
        loadData()
    }

    override fun showDetailInfo(entity: TouristsDetailEntity?) {
        detailData = entity!!
        if (!TextUtils.isEmpty(entity.head_portrait)){
            GlideImageLoader.loadHeaderDefault(this, entity.head_portrait, iv_header)
        }
        tv_phone_num.text = entity.mobile

        tv_area.text = entity.full_area_info
        // The budget row is made visible only when there is a value; otherwise it keeps the
        // visibility set in the layout.
        if (StringUtils2.isNotEmpty(entity.month_rent)){
            tv_rent_budget.visibility = View.VISIBLE
            tv_rent_budget.text = entity.month_rent
        }

        tv_subdistrict_name.text = "浏览小区：${entity.subdistrict_name}"
        tv_create_time.text = "获客时间：${entity.on_create}"

        if (entity.call_list.isNullOrEmpty()){
            tv_call_record.visibility = View.GONE
        }else{
            tv_call_record.visibility = View.VISIBLE
            val callBuilder = StringBuilder()
            callBuilder.append("联系记录：")
            entity.call_list?.apply {
                forEachIndexed { index, callRecord ->
                    callBuilder.append(callRecord)
                    if (index != size - 1){
                        // Later records start on a new line padded with spaces so they sit under
                        // the first record rather than under the label; for records A and B the
                        // text is the label, A, a newline, the padding, then B, with nothing after
                        // the last record.
                        callBuilder.append("\n                    ")
                    }
                }
            }
            tv_call_record.text = callBuilder.toString()
        }

        tv_remark.text = if (TextUtils.isEmpty(entity.remark)) "备注：" + "暂无备注" else "备注：" + entity.remark
    }
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        if (view?.id == R.id.bltTvContact){
            val renUserId = detailData.rent_user_id
            presenter.getConnectMobile(renUserId, detailData.record_id)
        }else if (view?.id == R.id.iv_backup){
            val inputDialog = BltInputDialog()
            inputDialog.setTitle("备注信息")
            inputDialog.setInputType(InputType.TYPE_CLASS_TEXT)
            inputDialog.setOnButtonClickListener { dialog, which ->
                if (which == 0){
                    val str = inputDialog.getInputText()?.toString()
                    if (!StringUtils2.isNotEmpty(str)){
                        ToastUtil.showToast("请输入备注信息")
                        return@setOnButtonClickListener
                    }
                    presenter.saveRemark(detailData.record_id, str!!, detailData.remark_label)
                }
                // Any other button, or a sent save request, closes the dialog.
                dialog.dismissDialog()
            }
            inputDialog.show(supportFragmentManager)
        }
        // Runs for every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun createPresenter(): TouristsDetailPresenterBase {
        return TouristsDetailPresenter(this, pageObserver)
    }
}
