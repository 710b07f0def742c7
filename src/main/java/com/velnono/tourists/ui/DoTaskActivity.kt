/*
 * Shows a task prompt for an area name passed as a router argument and links two buttons to router
 * destinations. onCreate first shows the headline, only when a block name results, and then wires
 * the photo and publish buttons.
 */
package com.velnono.tourists.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import presenter.TaskPresenter
import presenter.TaskPresenterImpl
import app.tourists.view.InquiryPlaceholderView
import com.velnono.base.config.BaseMvpActivity
import com.velnono.base.utils.BltStatusBarManager
import com.velnono.base.widget.BltToolbar
import com.velnono.tourists.R
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import router.Router

class DoTaskActivity : BaseMvpActivity<TaskPresenter>(), InquiryPlaceholderView {

    /**
     * Filled from the "areaName" argument and may be null; setAreaName can replace it.
     */
    @Arg("areaName")
    @JvmField
    var areaName: String? = null

    override fun refreshView() {
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Pads the toolbar below the status bar and switches the status bar to dark icons.
        BltStatusBarManager(this).setStatusBarPadding(findView<BltToolbar>(this, R.id.tool_bar))
        BltStatusBarManager(this).setDarkStatusBarIcons(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_do_task
    }

    override fun createPresenter(): TaskPresenterImpl {
        return TaskPresenterImpl(this)
    }

    // 以“板块”结尾的区域名去掉最后两个字
    private fun getBlockName(): String {
        // The code drops the last two characters whenever the name contains 板块 anywhere, so a
        // 6-character name containing it becomes its first 4 characters.
        if (!areaName.isNullOrEmpty() && areaName?.contains("板块")!!) {
            return areaName?.substring(0, areaName?.length!! - 2) ?: ""
        }
        if (!areaName.isNullOrEmpty()) {
            return areaName!!
        }
        return ""
    }

    private fun bindClickListeners() {
        findView<TextView>(this, R.id.tv_take_photo)!!.setOnClickListener {
            onTakePhoto()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findView<TextView>(this, R.id.tv_send_house)!!.setOnClickListener {
            openPublishPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }


    private fun openPublishPage() {
        // A scheme URL that the router opens as a web page for publishing clues.
        val url = "xiejuhire:/OARWebModule/generalWebViewPage?web_url=m/realtorwell/cluepublish"
        Router.getInstance().openUrl(this, url)
    }


    fun setAreaName(areaName: String?) {
        this.areaName = areaName
    }

    fun getAreaName(): String? {
        return areaName
    }

    override fun initView() {
        val s = getBlockName()


        // With an empty block name the headline keeps whatever visibility the layout gives it.
        if (s == "") {
            return
        } else {
            // Puts the block name in orange inside the sentence; fromHtml parses the font tag.
            val span =
                Html.fromHtml("我要去做<font color=#FF8E00>$s</font>板块的任务")
            findView<TextView>(this, R.id.tv_top_des)!!.text = (span)
            findView<TextView>(this, R.id.tv_top_des)!!.visibility = View.VISIBLE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        bindClickListeners()
    }


    fun onTakePhoto() {
        // Opens the VIP task centre route; the query asks for login with need_login=1.
        Router.getInstance().openUrl(this, "/OARHouseModule/taskVipCenterHomePage?need_login=1")
    }

}
