// Stand-in for the Alipay SDK PayTask: no Alipay app or server here, so every payment answers "6001" (cancelled, unpaid).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;
    private static volatile String lastOrderInfo;

    /** Test hook: the order string of the last payment asked for. */
    public static String getLastOrderInfoForTest() { return lastOrderInfo; }

    public PayTask(Activity activity) {}

    /** Test hook: the resultStatus the next payments answer (e.g. "9000"); null restores "6001". */
    public static void setResultStatusForTest(String resultStatus) { testResultStatus = resultStatus; }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        String status = testResultStatus != null ? testResultStatus : "6001";
        result.put("resultStatus", status);
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }

    public String getVersion() { return "15.8.0-standin"; }
}
