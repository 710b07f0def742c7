// Stand-in for Sobot ZCSobotApi: customer-service chat needs the Sobot server, so opening it says it is unavailable.
package com.sobot.chat;

import android.content.Context;
import android.widget.Toast;
import com.sobot.chat.api.model.Information;

public class ZCSobotApi {
    private static String appKey;
    private static Information lastInformation;

    public static void initSobotSDK(Context context, String key, String partnerId) { appKey = key; }

    public static void openZCChat(Context context, Information information) {
        lastInformation = information;
        Toast.makeText(context, appKey == null ? "客服未初始化" : "客服暂不可用", Toast.LENGTH_SHORT).show();
    }

    public static Information getLastInformation() { return lastInformation; }
}
