/*
 * A string-def annotation that limits annotated strings to the three permission codes; it has
 * SOURCE retention, so lint checks it and the compiled classes do not keep it.
 */
package com.velnono.base.sensorutils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({SensorPermissionType.PUSH_PERMISSION,SensorPermissionType.GPS_PERMISSION,SensorPermissionType.CONTACT_PERMISSION})
@Retention(RetentionPolicy.SOURCE)
public @interface SensorPermissionType {
    /**
     * 推送权限
     */
    String PUSH_PERMISSION = "1";
    /**
     * gps权限
     */
    String GPS_PERMISSION ="2";
    /**
     * 通讯录权限
     */
    String CONTACT_PERMISSION ="3";
}
