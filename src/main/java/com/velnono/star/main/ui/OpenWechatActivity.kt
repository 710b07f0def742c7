/*
 * Opens a WeChat mini program that the intent names, then closes at once. The activity reads the
 * mini program's user name and path from the extras, builds a WXLaunchMiniProgram request and
 * sends it through the WeChat OpenSDK.
 */
package com.velnono.star.main.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.common.WeChatShareUtil
import app.view.base.ViewBinderImpl
import app.view.base.ViewFinder
import app.view.base.ViewFinder2 as ViewOwner

class OpenWechatActivity : AppCompatActivity(), ViewFinder {
    val delegate = ViewBinderImpl()

    /**
     * The mini program type comes from WeChatShareUtil.getServiceType, and the API object is
     * registered with the app id before the request is sent.
     */
    fun launchMiniProgram(userName: String, path: String) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 填小程序原始id
        req.path = path
        req.miniprogramType = WeChatShareUtil.getServiceType(this)// 可选打开 开发版，体验版和正式版
        val api = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID")
        api.registerApp("YOUR_WECHAT_APP_ID")
        api.sendReq(req)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val intent1 = getIntent()
        val userName = intent1.getStringExtra("miniProgramUserName")
        val path = intent1.getStringExtra("miniProgramPath")
        // Both extras must be present and non-empty; otherwise nothing is launched.
        if(userName != null && userName.isNotEmpty() && path != null && path.isNotEmpty()){
            launchMiniProgram(userName,path)
        }
        // The activity finishes whether or not a launch was requested, so it never stays on
        // screen.
        finish()
    }

    override fun <T : View> findView(owner: ViewOwner, id: Int): T? {
        return delegate.findView(owner, id)
    }

}
