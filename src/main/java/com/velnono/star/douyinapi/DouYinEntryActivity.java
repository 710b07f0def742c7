/*
 * An Activity that receives Douyin share results. onCreate builds the API handler and passes it
 * the launching intent, and the handler calls back into the DouYinApiListener methods. A type-4
 * response maps its sub error code to a message, shows that message as a toast, reports the
 * failure to analytics when errorCode is non-zero, deletes the cached share video, logs the
 * failure and closes. onIntentError also closes, while onRequest leaves the activity open.
 */
package com.velnono.star.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import callback.DouYinApiListener;

import com.elvalio.baseui.toast.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import message.DouYinBaseRequest;
import message.DouYinBaseResponse;

import java.io.File;

import app.common.PrefsStore;

import result.DouYinShareResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.douyin.DouYinApiFactory;
import app.douyin.DouYinOpenApi;

public class DouYinEntryActivity extends Activity implements DouYinApiListener {

    public DouYinOpenApi apiHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiHandler = DouYinApiFactory.create(this);
        // Dispatch happens only here. onNewIntent only records the intent for analytics and does
        // not pass it to the handler.
        apiHandler.handleIntent(getIntent(), this);
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onIntentError(@Nullable Intent intent) {
        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onRequest(DouYinBaseRequest douYinBaseRequest) {

    }

    @Override
    public void onShareResponse(DouYinBaseResponse douYinBaseResponse) {
        // type 4: share response
        if (douYinBaseResponse.getType() == 4) {

            // The cast assumes every type-4 response is a DouYinShareErrorResponse and throws
            // ClassCastException otherwise. Responses of other types go straight to finish().
            DouYinShareResult.DouYinShareErrorResponse response = (DouYinShareResult.DouYinShareErrorResponse) douYinBaseResponse;
            String strMsg = null;
            // Sub codes not listed leave strMsg null. No toast is shown then, and the report
            // carries no stateMsg.
            switch (response.subErrorCode) {
                case 20015://用户将分享内容存储为了草稿或用户账号不允许发布视频
                    strMsg = "用户将分享内容存储为了草稿或用户账号不允许发布视频";
                    break;

                case 22001://不支持的分辨率 android 独有
                    strMsg = "不支持的分辨率 android 独有";
                    break;

                case 20002:   //资源类型错误
                    strMsg = "参数解析错误，获取到的资源和传入的资源类型不一致";
                    break;
                case 20003: //没有足够的权限进行操作
                    strMsg = "没有足够的权限进行操作，分享或授权之前请确认您的App有相关操作权限。可在 open.douyin.com 的管理中心查看你有哪些权限";
                    break;
                case 20004:  //用户未登录
                    strMsg = "用户未登录";
                    break;
                case 20010:
                    strMsg = "处理照片资源出错";
                    break;
                case 20012: //视频格式不支持
                    strMsg = "视频格式不支持";
                    break;
                case 20013:     //用户取消分享
                    strMsg = "用户取消分享";
                    break;
                case 20007:    //视频时长不符合限制
                    strMsg = "视频时长不符合限制";
                    break;
                case 20008:                     //图片资源分辨率不符合限制
                    strMsg = "图片资源分辨率不符合限制";
                    break;
                case 20011://视频分辨率不符合限制
                    strMsg = "视频分辨率不符合限制";
                    break;
                case 20005://抖音没有相册权限
                    strMsg = "抖音没有相册权限";
                    break;
                case 20006://网络错误
                    strMsg = "抖音网络错误";
                    break;
            }
            if (strMsg != null) {
                ToastUtil.show(strMsg);
            }
            // The toast depends only on the sub code, while reporting and logging need a non-zero
            // errorCode.
            if (response.errorCode != 0) {
                reportShareFailure(response, strMsg);
            }
            // The cache path is read from the key share_tiktok_video_cache, and the file is
            // deleted on every type-4 response, whether the share succeeded or failed.
            String dyVideoCachePath = PrefsStore.getString("share_tiktok_video_cache");
            File file = new File(dyVideoCachePath);
            if (file.exists()) {
                file.delete();

            }
            if (response.errorCode != 0) {
                Log.d("Douyin", "分享失败,errorCode: " + ((DouYinShareResult.DouYinShareErrorResponse) douYinBaseResponse).errorCode + "  subcode"
                        + ((DouYinShareResult.DouYinShareErrorResponse) douYinBaseResponse).subErrorCode + " Error Msg : " + ((DouYinShareResult.DouYinShareErrorResponse) douYinBaseResponse).errorMsg);
            }

        }
        finish();
    }

    /**
     * If put throws, the exception is printed and the event is still tracked with the keys added
     * up to that point. With org.json, putting a null strMsg removes stateMsg instead of storing
     * null.
     */
    public final void reportShareFailure(DouYinShareResult.DouYinShareErrorResponse response, String strMsg) {
        JSONObject shareFailure = new JSONObject();
        try {
            shareFailure.put("errCode", response.errorCode);
            shareFailure.put("errMsg", response.errorMsg);
            shareFailure.put("stateCode", response.subErrorCode);
            shareFailure.put("stateMsg", strMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the share_douyinShareFailure event through the analytics SDK's shared instance.
        SensorsDataAPI.sharedInstance().track("share_douyinShareFailure", shareFailure);
    }
}
