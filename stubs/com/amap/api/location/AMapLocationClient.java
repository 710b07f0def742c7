// Stand-in for AMap location AMapLocationClient: reports the position set in system property "app.location" ("lat,lng,city").
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.core.LatLonPoint;
import org.json.JSONObject;

/**
 * There is no positioning hardware here: the fix comes from "app.location" (default: central
 * Shanghai). Address fields come from the local place list. Once-mode answers one fix per
 * startLocation; otherwise fixes repeat every interval until stopLocation.
 */
public class AMapLocationClient {
    public static final String DEFAULT_LOCATION = "31.2304,121.4737,上海市";
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastKnown;
    private boolean started;
    private final Runnable tick = this::deliver;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new IllegalArgumentException("Context参数不能为null");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Does nothing here, so no consent is recorded and the constructor never refuses, while the
     * real AMap location SDK keeps these privacy settings and its client constructor throws until
     * consent has been shown and agreed.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {}

    public static void updatePrivacyAgree(Context context, boolean isAgree) {}

    public void setLocationOption(AMapLocationClientOption option) { if (option != null) this.option = option; }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void unRegisterLocationListener(AMapLocationListener l) { if (listener == l) listener = null; }

    public AMapLocation getLastKnownLocation() { return lastKnown; }

    public boolean isStarted() { return started; }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver() {
        if (!started) return;
        AMapLocation loc = locate(option.isNeedAddress());
        lastKnown = loc;
        if (option.isOnceLocation()) started = false;
        else handler.postDelayed(tick, Math.max(1000, option.getInterval()));
        if (listener != null) listener.onLocationChanged(loc);
    }

    private AMapLocation locate(boolean withAddress) {
        String setting = System.getProperty("app.location", DEFAULT_LOCATION);
        String[] parts = setting.split(",");
        AMapLocation loc = new AMapLocation("lbs");
        try {
            loc.setLatitude(Double.parseDouble(parts[0].trim()));
            loc.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            loc.setErrorCode(AMapLocation.ERROR_CODE_INVALID_PARAMETER);
            loc.setErrorInfo("app.location must be \"lat,lng,city\": " + setting);
            return loc;
        }
        loc.setTime(System.currentTimeMillis());
        loc.setAccuracy(30f);
        JSONObject city = parts.length > 2 ? PlaceData.city(parts[2].trim()) : null;
        if (city == null) city = PlaceData.nearestCity(loc.getLatitude(), loc.getLongitude());
        loc.setCity(parts.length > 2 ? parts[2].trim() : PlaceData.str(city, "name"));
        loc.setCityCode(PlaceData.str(city, "citycode"));
        loc.setAdCode(PlaceData.str(city, "adcode"));
        loc.setProvince(PlaceData.str(city, "province"));
        if (withAddress) {
            try {
                RegeocodeAddress a = new GeocodeSearch(context)
                        .getFromLocation(new RegeocodeQuery(new LatLonPoint(loc.getLatitude(), loc.getLongitude()), 1000f, GeocodeSearch.AMAP));
                loc.setDistrict(a.getDistrict());
                loc.setStreet(a.getStreetNumber().getStreet());
                loc.setStreetNum(a.getStreetNumber().getNumber());
                loc.setPoiName(a.getBuilding());
                loc.setAddress(a.getFormatAddress());
            } catch (Exception ignored) {
                loc.setAddress(loc.getProvince() + loc.getCity());
            }
        }
        return loc;
    }
}
