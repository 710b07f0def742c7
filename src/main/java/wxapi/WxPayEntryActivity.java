/*
 * Receives WeChat payment results: it builds the SDK API with an app id cached in preferences and
 * hands it each incoming intent, so the SDK calls onResp. For pay responses, success posts an
 * event and shows a success toast, cancel and general failure show error toasts, and the activity
 * then closes in every case.
 */
package wxapi;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elvalio.baseui.toast.ToastUtil;
import com.velnono.base.entity.CommonBean;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.common.PrefsStore;

/**
 * 微信支付的回调 Activity
 */
public class WxPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = "WXPayEntryActivity";

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id is read from the "wx_appId" preference, so it has to be stored there before
        // this activity is launched.
        api = WXAPIFactory.createWXAPI(this, PrefsStore.getString("wx_appId"));
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Same ordering as the login entry: track the push intent, replace the stored intent, then
        // let the SDK dispatch it.
        PushAutoTrackHelper.onNewIntent(this,intent);
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Logs every response's error code before its type is checked.
        Log.d(TAG, String.format("onPayFinish, errCode = %d", resp.errCode));

        // Responses of any other type skip the toasts and only close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    // Only a PayResp carries prepayId; other success responses get the toast but
                    // post no event.
                    if(resp instanceof PayResp){
                        PayResp payResp = (PayResp) resp;
                        // Subscribers listening for "pay_succ" receive the prepay id to match the
                        // result to their order.
                        EventBus.getDefault().post(new CommonBean("pay_succ",payResp.prepayId));
                    }

                    ToastUtil.showSuccess("支付成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showError("支付取消");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtil.showError("支付失败");
                    break;
                // Other error codes are ignored silently.
                default:
                    break;
            }
        }

        finish();
    }
}
