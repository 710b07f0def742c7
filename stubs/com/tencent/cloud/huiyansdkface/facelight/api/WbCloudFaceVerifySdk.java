// Stand-in for Tencent WbCloudFaceVerifySdk: no camera liveness or vendor server here, so it answers "not verified".
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    public static class InputData implements Serializable {
        public final String faceId, agreementNo, openApiAppId, openApiAppVersion, openApiNonce, userId, openApiSign, keyLicence;
        public final FaceVerifyStatus.Mode verifyMode;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String userId, String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.userId = userId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() { return INSTANCE; }

    /** Login checks only that the input data is present and names a face id. */
    public void initAdvSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Object input = data == null ? null : data.getSerializable("inputData");
        if (!(input instanceof InputData) || ((InputData) input).faceId == null || ((InputData) input).faceId.isEmpty()) {
            listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000", "faceId为空", "input data missing"));
            return;
        }
        inputData = (InputData) input;
        listener.onLoginSuccess();
    }

    /**
     * Always finishes at once with a failed result and never opens a camera: a parameter error
     * when no login has succeeded, otherwise a native-process error. The Tencent SDK runs its
     * liveness screen here instead.
     */
    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceError error = inputData == null
                ? new WbFaceError("WBFaceErrorDomainParams", "11000", "未登录", "login first")
                : new WbFaceError("WBFaceErrorDomainNativeProcess", "41001", "本机无法完成刷脸验证", "no face liveness on this device");
        listener.onFinish(new WbFaceVerifyResult(false, error));
    }
}
