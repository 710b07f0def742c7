/*
 * Wraps the SensorsDataAPI analytics SDK for the app. initSensorsData starts the SDK with the
 * server chosen by the stored environment index. setupUserTracking then registers super
 * properties, the user profile and a login or device identity that later events carry. Page stay
 * time comes from two self-reposting timer runnables, one for activities and one for annotated
 * fragments, which share static duration counters with the start and exit methods; each start must
 * be paired with an exit, which reports and resets the counter. A small HashMap pool, JSON
 * conversion helpers and view-property setters support callers that build event properties.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.core.util.Pools.SimplePool;
import app.keys.AppConfig;
import config.BaseUrlStore;

import com.elvalio.baseui.toast.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsHelper {
    /**
     * Holds up to 10 released maps for reuse; SimplePool has no locking, so obtainPooledMap and
     * releaseMap belong on one thread.
     */
    public static final SimplePool<HashMap<String, Object>> mapPool = new SimplePool<>(10);

    /**
     * 注册通用属性
     */
    public static void registerCommonProperties(Context context) {
        // Once registered, these values ride on every later event; a JSONException aborts the
        // whole registration, so none of them is set.
        try {
            String userId = UserInfoUtil.getUserId(context);
            // An empty current city id falls back to a fixed default id.
            String cityId = !TextUtils.isEmpty(CityUtil.getCurrentCityId()) ? CityUtil.getCurrentCityId() : "310100";
            // Only a known city id is mapped to its code; an unknown id is sent as its own code.
            String cityCode = CityUtil.isKnownCity(cityId) ? CityUtil.getCityCodeById(cityId) : cityId;
            String model = DeviceId.getDeviceIdOrAnonymousId(context);

            // 获取ChannelCode
            String channelCode = ChannelUtil.getChannel(context);
            String gpsCity = PrefsStore.getString("gps_city");
            // 创建JSONObject，用于保存通用属性的值
            JSONObject superProperties = new JSONObject();

            // 添加通用属性的值
            superProperties.put("blt_user_id", !TextUtils.isEmpty(userId) ? userId : "0");
            // With no user id, blt_user_id above is "0" and is_login is false; a non-empty id
            // gives the id itself and true.
            superProperties.put("is_login", !TextUtils.isEmpty(userId));
            superProperties.put("platformType", "Android");
            superProperties.put("city_code", cityCode);
            superProperties.put("city_id", cityId);
            superProperties.put("gps_city", gpsCity);
            superProperties.put("city_name", CityUtil.getCurrentCityName());
            superProperties.put("channel", channelCode);
            superProperties.put("device_id", model);
            superProperties.put("android_cpu", DeviceId.getSupportedAbis());

            // 注册通用属性到Sensors Data
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts to a handler on the main looper, created on first use, so the toast can be requested
     * from any thread; it appears later, not during this call.
     */
    public static void showToastOnMainThread(String message) {
        if(mainHandler == null){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(() -> showToast(message));
    }

    /**
     * Seconds of activity stay time so far, grown by pageTimerTask and reset to 0 only by
     * trackPageExit; startPageTiming does not reset it.
     */
    public static float pageDuration=0;
    public static Handler pageHandler;
    /**
     * Each run adds 0.5 and reposts itself after TIMER_INTERVAL_MS, so the count follows elapsed
     * seconds: six ticks, about three seconds, give 3.0. It keeps running until trackPageExit
     * removes it.
     */
    public static Runnable pageTimerTask = new Runnable() {
        @Override
        public void run() {
            pageDuration = (float) (pageDuration+0.5);
            if(pageHandler == null){
                // Created here, on the running thread's looper, only if the runnable runs before
                // startPageTiming has made a handler.
                pageHandler = new Handler();
            }
            pageHandler.postDelayed(this, TIMER_INTERVAL_MS);
        }
    };

    /**
     * Fragment counterpart of pageDuration, grown by fragmentTimerTask and reset only by
     * trackFragmentExit.
     */
    public static float fragmentDuration=0;
    public static Handler fragmentHandler;
    /**
     * Same 0.5-per-tick counting as pageTimerTask, for fragments; stopped by trackFragmentExit.
     */
    public static Runnable fragmentTimerTask = new Runnable() {
        @Override
        public void run() {
            fragmentDuration = (float) (fragmentDuration+0.5);
            if(fragmentHandler == null){
                fragmentHandler = new Handler();
            }
            fragmentHandler.postDelayed(this, TIMER_INTERVAL_MS);
        }
    };

    public static Handler mainHandler;
    /**
     * Tick period in milliseconds; the 0.5 added per tick matches 500 ms, so changing one means
     * changing the other.
     */
    public static final long TIMER_INTERVAL_MS = 500;

    /**
     * 权限申请
     */
    public static void trackPermission(String permissionType, boolean isOpen) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("permission_type", permissionType);
            // is_open is sent as the string "1" or "0", not as a boolean.
            properties.put("is_open", isOpen ? "1" : "0");
            SensorsDataAPI.sharedInstance().track("permission",properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录相关属性
     */
    public static void profileSetUser(@NonNull Context context) {
        try {
            // user_name is filled with the value of UserInfoUtil.getUserId and user_mobile with
            // the stored mobile; profileSet writes them to the user profile rather than to a
            // single event.
            String realName = UserInfoUtil.getUserId(context);
            String mobile = UserInfoUtil.getMobile(context);
            JSONObject properties = new JSONObject();
            properties.put("user_name", realName);
            properties.put("user_mobile",mobile);
            SensorsDataAPI.sharedInstance().profileSet(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册属性
     * @param name 属性名称
     * @param data 属性值
     */
    public static void registerSuperProperty(String name, String data) {
        // Adds one name/value pair as a super property, so events tracked afterwards carry it.
        try {
            JSONObject properties = new JSONObject();
            properties.put(name,data);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns on the same four auto-tracked event types that initSensorsData sets through its bit
     * mask; the SDK must already be started.
     */
    public static void enableAutoTrack2() {
        try {
            // 定义开启的自动埋点事件类型
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START); // 开启 $AppStart 事件
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END); // 开启 $AppEnd 事件
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN); // 开启 $AppViewScreen 事件
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK); // 开启 $AppClick 事件
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化SensorsData
     */
    public static void initSensorsData(Context context) {
        try {
            // An environment index of 1 selects AppConfig.ALTERNATE_SERVER_URL; any other value
            // uses AppConfig.DEFAULT_SERVER_URL.
            int environmentIndex=new BaseUrlStore(context).getEnvironmentIndex();
            // 神策分析SDK 初始化
            String rootUrl=(environmentIndex==1)? AppConfig.ALTERNATE_SERVER_URL:AppConfig.DEFAULT_SERVER_URL;
            SAConfigOptions initOption = new SAConfigOptions(rootUrl);
            // SDK logging is on only for debuggable builds, per isDebuggable.
            initOption.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START |SensorsAnalyticsAutoTrackEventType.APP_END
                            | SensorsAnalyticsAutoTrackEventType.APP_CLICK
                            | SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN)
                    .enableTrackScreenOrientation(false)
                    .enableLog(isDebuggable(context))
                    .enableHeatMap(true)
                    .enableTrackAppCrash();
            // The SDK has to be started before setupUserTracking, which relies on
            // SensorsDataAPI.sharedInstance(); any exception in these steps is printed and skips
            // the steps after it.
            SensorsDataAPI.startWithConfigOptions(context, initOption);
            setupUserTracking(context);
            // Excludes RadioGroup views from auto-tracked clicks.
            SensorsDataAPI.sharedInstance().ignoreViewType(RadioGroup.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Needs the SDK already started. Registers super properties and the profile first, then logs
     * in with the user id when there is one, or identifies by the device or anonymous id
     * otherwise.
     */
    public static void setupUserTracking(Context context) {
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        registerCommonProperties(context);
        profileSetUser(context);
        String userId = UserInfoUtil.getUserId(context);
        String deviceId = DeviceId.getDeviceIdOrAnonymousId(context);
        if (!TextUtils.isEmpty(userId)) {
            SensorsDataAPI.sharedInstance().login(userId);
        } else {
            SensorsDataAPI.sharedInstance().identify(deviceId);
        }
    }

    // 检测是否开启调试模式
    public static boolean isDebuggable(Context context) {
        try {
            // True only when the FLAG_DEBUGGABLE bit is set in the application flags; any failure
            // reads as not debuggable.
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shallow copy: nested JSONObject or JSONArray values go into the map as they are, and a key
     * whose value cannot be read is skipped.
     */
    public static Map<String, Object> jsonToMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                map.put(key, jsonObject.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Returns a free pooled map or a new one; clearing here, not in releaseMap, is what removes
     * entries left by the previous user.
     */
    public static HashMap<String, Object> obtainPooledMap() {
        HashMap<String, Object> hashMap = mapPool.acquire();
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.clear();
        return hashMap;
    }

    /**
     * The caller must drop its reference afterwards, since the instance can be handed out and
     * cleared again; SimplePool.release throws IllegalStateException for an instance already in
     * the pool and does not keep it when all 10 slots are full.
     */
    public static void releaseMap(HashMap<String, Object> hashMap) {
        // 回收 HashMap 到对象池
        mapPool.release(hashMap);
    }

    public static void registerMapAsSuperProperties(HashMap<String, Object> data) {
        // 将 HashMap 转换为 JSONObject
        JSONObject properties = new JSONObject();
        try {
            // A JSONException stops copying at the failing entry, yet the entries copied before it
            // are still registered below.
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                properties.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 注册超级属性
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }

    // 记录带有预设属性的事件
    public static void trackEventWithPresets(Map<String, Object> properties,String eventName) {
        try {
            JSONObject trackProps = new JSONObject();
            // 添加自定义属性
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                trackProps.put(entry.getKey(), entry.getValue());
            }

            // 添加预设属性
            JSONObject presetProps = SensorsDataAPI.sharedInstance().getPresetProperties();
            // Without preset properties the event carries only the caller's entries.
            if (presetProps != null) {
                Iterator<String> keys = presetProps.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    trackProps.put(key, presetProps.get(key));
                }
            }

            SensorsDataAPI.sharedInstance().track(eventName, trackProps);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 端内事件跟踪
    public static void trackPageExit(@NonNull Activity activity) {
        try {
            // Activities with an empty title or with this fixed title are neither timed nor
            // reported, matching the same check in startPageTiming.
            if(TextUtils.isEmpty(SensorsDataUtils.getActivityTitle(activity)) || "示例应用".equals(SensorsDataUtils.getActivityTitle(activity))) {
                return;
            }
            if(pageHandler!=null){
                // The tick is stopped before the duration is read, so the reported value cannot
                // grow further.
                pageHandler.removeCallbacks(pageTimerTask);
            }
            JSONObject properties = new JSONObject();
            properties.put("page_title", SensorsDataUtils.getActivityTitle(activity));
            properties.put("event_duration", pageDuration);
            SensorsDataAPI.sharedInstance().track("pageExitStayTime", properties);
            // Reset so the next startPageTiming counts from zero.
            pageDuration=0;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 端内事件跟踪
    public static void trackFragmentExit(@NonNull Fragment fragment) {
        try {
            // Only fragment classes carrying SensorsDataFragmentTitle are reported, with the
            // annotation's title as page_title; any other fragment leaves the timer running
            // untouched.
            SensorsDataFragmentTitle titleAnnotation = fragment.getClass().getAnnotation(SensorsDataFragmentTitle.class);
            if(titleAnnotation!=null){
                if(fragmentHandler!=null){
                    fragmentHandler.removeCallbacks(fragmentTimerTask);
                }
                JSONObject properties = new JSONObject();
                properties.put("page_title", titleAnnotation.title());
                properties.put("event_duration", fragmentDuration);
                SensorsDataAPI.sharedInstance().track("pageExitStayTime", properties);
                fragmentDuration=0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 设置 view 的属性
    public static void setViewProperty(Context context, View view, String n, String v) {
        // If the put fails, the empty object is still set on the view.
        JSONObject prop = new JSONObject();
        try {
            prop.put(n, v);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 设置属性到 view 上
        SensorsDataAPI.sharedInstance(context).setViewProperties(view, prop);
    }

    /**
     * Removing any pending tick before posting keeps a single timer chain when called twice
     * without an exit; the duration continues from its current value.
     */
    public static void startPageTiming(@NonNull Activity activity) {
        if(TextUtils.isEmpty(SensorsDataUtils.getActivityTitle(activity)) || "示例应用".equals(SensorsDataUtils.getActivityTitle(activity))) {
            return;
        }
        if(pageHandler == null){
            pageHandler = new Handler();
        }
        pageHandler.removeCallbacks(pageTimerTask);
        pageHandler.postDelayed(pageTimerTask, TIMER_INTERVAL_MS);
    }

    public static void startFragmentTiming(@NonNull Fragment fragment) {
        // Same annotation check as trackFragmentExit, so only annotated fragments start timing.
        SensorsDataFragmentTitle titleAnnotation = fragment.getClass().getAnnotation(SensorsDataFragmentTitle.class);
        if(titleAnnotation!=null){
            if(fragmentHandler == null){
                fragmentHandler = new Handler();
            }
            fragmentHandler.removeCallbacks(fragmentTimerTask);
            fragmentHandler.postDelayed(fragmentTimerTask, TIMER_INTERVAL_MS);
        }
    }

    public static void setViewPropertiesRecursive(@NonNull View view, JSONObject properties) {
        // A null or empty object sets nothing, on this view or its children.
        if (properties == null || properties.length() == 0) {
            return;
        }
        SensorsDataAPI.sharedInstance().setViewProperties(view, properties);

        // Check if the view is a ViewGroup (container)
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();


            if (childCount > 0) {
                // Iterate through each child view and set properties
                for (int i = 0; i < childCount; i++) {
                    View childView = viewGroup.getChildAt(i);
                    SensorsDataAPI.sharedInstance().setViewProperties(childView, properties);
                    // Recursively set properties for nested ViewGroups or views
                    setViewPropertiesRecursive(childView, properties);
                }
            }
        }
    }

    /**
     * An instance method, unlike the rest, so it needs an AnalyticsHelper object; reports the
     * AppInstall installation event with no extra properties.
     */
    public final void trackAppInstall() {
        try {
            JSONObject properties = new JSONObject();
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs ToastUtil on the calling thread; showToastOnMainThread routes through the main looper
     * instead.
     */
    public static void showToast(String message) {
        ToastUtil.show(message);
    }
}
