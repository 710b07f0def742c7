// Stand-in for Tencent Beacon UserAction: holds the application context set at init.
package com.tencent.beacon.event;

import android.content.Context;

public class UserAction {
    public static Context mContext;

    public static void initUserAction(Context context) { mContext = context.getApplicationContext(); }
}
