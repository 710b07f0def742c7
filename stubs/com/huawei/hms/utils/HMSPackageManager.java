// Stand-in for Huawei HMS HMSPackageManager: reports whether the HMS Core package is installed.
package com.huawei.hms.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The package name is fixed in this stub, while the HMS SDK works out which HMS Core package is
 * installed.
 */
public class HMSPackageManager {
    private static HMSPackageManager instance;
    private final Context context;

    private HMSPackageManager(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized HMSPackageManager getInstance(Context context) {
        if (instance == null) instance = new HMSPackageManager(context);
        return instance;
    }

    public String getHMSPackageName() { return "com.huawei.hwid"; }

    public boolean isHmsInstalled() {
        try {
            context.getPackageManager().getPackageInfo(getHMSPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
