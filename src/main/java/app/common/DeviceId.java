/*
 * Picks one device id string. It uses the IMEI or telephony device id when the phone-state
 * permission is granted and the platform allows the read, otherwise the stored udid from
 * PrefsStore, and finally the analytics SDK's anonymous id.
 */
package app.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import house.app.HouseApplication;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备ID：
 * <br></br>
 * imei码获取，获取失败返回udid
 */
public class DeviceId {

    /**
     * Values the telephony service can return that getImei treats the same as an empty id.
     */
    public static final List<String> unknownIds = new ArrayList<String>() {
        {
            add("000000000000000");
            add("unknown");
        }
    };

    /**
     * imei码获取，获取失败返回udid，udid获取失败则返回 AnonymousId（“神策”存储的id）
     */
    public static String getDeviceIdOrAnonymousId(Context context) {
        String deviceId = getImei(context);

        // Falls back to the anonymous id only when getImei returns empty, which means the
        // telephony read and the stored udid both gave nothing.
        return TextUtils.isEmpty(deviceId) ? SensorsDataAPI.sharedInstance().getAnonymousId() : deviceId;
    }

    /**
     * Android 10系统imei不可用，获取失败时返回udid
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        if (context == null) {
            context = HouseApplication.Companion.get().getApplicationContext();
        }

        // Read before the permission check, so it is the result both without the permission and
        // when no TelephonyManager is available.
        String udid = PrefsStore.getString("udid");

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return udid;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = udid;
        if (tm != null) {
            // Above API 28 the IMEI is read only with carrier privileges. API 26 to 28 use
            // getImei, and older versions use getDeviceId.
            if (Build.VERSION.SDK_INT > 28) {
                if (tm.hasCarrierPrivileges()) {
                    deviceId = tm.getImei();
                } else {
                    Log.e("obtainImei", "10系统不能读取IMEI");
                }
            } else if (Build.VERSION.SDK_INT >= 26) {
                deviceId = tm.getImei();
            } else {
                deviceId = tm.getDeviceId();
            }
        }

        // An empty value or one listed in unknownIds is replaced by the stored udid.
        if (TextUtils.isEmpty(deviceId) || unknownIds.contains(deviceId)) {
            deviceId = PrefsStore.getString("udid");
        }
        return deviceId;
    }


    /**
     * 获取设备支持的abi
     */
    public static String getSupportedAbis() {
        StringBuilder abis = new StringBuilder();
        try {
            if (Build.SUPPORTED_ABIS.length > 0) {
                for (String abi : Build.SUPPORTED_ABIS) {
                    abis.append(abi).append(",");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops the trailing comma: {"arm64-v8a", "armeabi-v7a"} becomes "arm64-v8a,armeabi-v7a",
        // and no ABIs give an empty string.
        return abis.length() > 0 ? abis.substring(0, abis.length() - 1) : "";
    }

}
