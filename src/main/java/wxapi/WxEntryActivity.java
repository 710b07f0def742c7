/*
 * Receives WeChat SDK callbacks for non-payment requests: it registers the app with the SDK and
 * passes the launching intent to the SDK, which calls back onReq or onResp. Each response closes
 * the activity at once, whatever its result.
 */
package wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same app id is used to create the API object and to register the app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        api.handleIntent(getIntent(),this);
    }

    /**
     * setIntent keeps getIntent in step with the newest intent before the SDK parses it; the
     * analytics helper is called first so push tracking sees the raw intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this,intent);
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent,this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Closes on every response without reading its result.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }
}
