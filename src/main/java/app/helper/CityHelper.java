/*
 * Stores the current city and each city's search history in preferences through PrefsHelper, and
 * answers city lookups against the lists held in CityCache. Lookups call loadCityList first. That
 * method fills CityCache.cityList from stored JSON or, when nothing is stored, from the built-in
 * lists in initDefaultCityData. The current city id and name are read from their own keys; when
 * those are empty they are recovered from the stored current-city JSON and written back. The city
 * code is derived from the id and cached under its own key. Search history is one JSON list of
 * per-city entries, matched on the current city id.
 */
package app.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.velnono.base.entity.HouseFilter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import app.common.AnalyticsHelper;

import json.JsonHelper;

import house.app.HouseApplication;

import com.map.common.bean.CurrentVersionBean.CityInfo;
import model.SearchHistoryEntry;

import util.CheckUtils;

import net.melsatia.GsonProvider;

import location.CityLocation;
import location.CityLocationDao;

import city.CurrentCityInfo;

import cache.CityCache;

/**
 * 城市工具类
 */
public class CityHelper {

    public static Executor executor;

    /**
     * 保存搜索历史到本地
     */
    public static void saveSearchHistory(List<HouseFilter> results) {

        // Stays null unless an entry for the current city is found; it then refers to that entry's
        // filter list, so clearing and refilling it below changes the entry in place.
        List<HouseFilter> list = null;
        String strHistory = PrefsHelper.get("search_history_data", null);
        // Stored history that is empty, or that parses to an empty list, falls through to the
        // single-entry list built at the end, which replaces whatever was stored.
        if (CheckUtils.isNotEmpty(strHistory)) {
            if (CheckUtils.isNotEmptyList(JsonHelper.parseList(strHistory, SearchHistoryEntry.class))) {
                List<SearchHistoryEntry> entries = JsonHelper.parseList(strHistory, SearchHistoryEntry.class);
                boolean hasCurrent = false;
                SearchHistoryEntry currentEntry = null;
                for (SearchHistoryEntry item : entries) {
                    // Only the first entry with the current city id is updated; the id is reread
                    // from preferences on each pass.
                    if (getCurrentCityId().equals(item.getCityId())) {
                        hasCurrent = true;
                        currentEntry = item;
                        list = item.getFilters();
                        break;
                    }
                }
                // An existing entry keeps its position in the list, and its filters are replaced
                // by results rather than appended to; only a city with no entry is inserted at
                // index 0.
                if (hasCurrent) {
                    if (CheckUtils.isNotEmptyList(list)) {
                        list.clear();
                        list.addAll(results);
                    } else {
                        // A null or empty filter list is replaced with a new ArrayList so addAll
                        // has a list to fill.
                        list = new ArrayList<>();
                        list.addAll(results);
                    }
                    if (currentEntry != null) {
                        currentEntry.setFilters(list);
                    }
                } else {
                    entries.add(0, new SearchHistoryEntry(getCurrentCityId(), results));
                }

                // Keeps the first 20 entries; new cities are inserted at the front, so entries past
                // the 20th are the ones dropped.
                if (entries.size() > 20) {
                    entries = entries.subList(0, 20);
                }
                // The whole entry list is serialized again under the same key, replacing the
                // previous JSON.
                PrefsHelper.put("search_history_data", JsonHelper.toJson(entries));
                // Returning here skips the fallback below, which would otherwise overwrite the
                // merged history with the current city alone.
                return;
            }
        }

        List<SearchHistoryEntry> entries = new ArrayList<>();
        entries.add(new SearchHistoryEntry(getCurrentCityId(), results));
        PrefsHelper.put("search_history_data", JsonHelper.toJson(entries));
    }

    /**
     * Removes every entry whose city id equals the current city id and writes the rest back, so
     * other cities keep their history; nothing is written when no history is stored.
     */
    public static void clearSearchHistory() {

        String strHistory = PrefsHelper.get("search_history_data", null);

        if (CheckUtils.isNotEmpty(strHistory)) {
            List<SearchHistoryEntry> entries = JsonHelper.parseList(strHistory, SearchHistoryEntry.class);
            // Removal goes through the iterator so the list can change while it is being walked.
            Iterator<SearchHistoryEntry> itr = entries.iterator();
            while (itr.hasNext()) {
                SearchHistoryEntry item = itr.next();
                if (getCurrentCityId().equals(item.getCityId())) {
                    itr.remove();
                }
            }
            PrefsHelper.put("search_history_data", JsonHelper.toJson(entries));
        }
    }

    /**
     * 从本地读取城市信息
     */
    public static void loadCityList() {
        List<CityInfo> cityList = CityCache.cityList;
        // When the in-memory list already holds cities, nothing is read, so stored JSON is only
        // parsed while the cache is empty.
        if (cityList.size() <= 0) {
            String json = PrefsHelper.get("city_list", "");
            if (!TextUtils.isEmpty(json)) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // CityInfo objects rather than maps.
                Type type = new TypeToken<List<CityInfo>>() {
                }.getType();
                cityList = GsonProvider.getGson().fromJson(json, type);
                CityCache.cityList = cityList;
            } else {
                // With nothing stored, the built-in lists are installed and also saved, so later
                // calls read them back from preferences.
                initDefaultCityData();
            }
        }
    }

    /**
     * 从本地读取发房子-城市信息
     */
    public static void loadShopCityList() {
        List<CityInfo> cityList = CityCache.shopCityList;
        // Unlike loadCityList, an empty stored value leaves the shop list as it is; no defaults
        // are applied here.
        if (cityList.size() <= 0) {
            String json = PrefsHelper.get("shop_city_list", "");
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<CityInfo>>() {
                }.getType();
                cityList = GsonProvider.getGson().fromJson(json, type);
                CityCache.shopCityList = cityList;
            }
        }
    }

    /**
     * 取当前选择的城市编码
     */
    public static String getCurrentCityCode() {
        // Order of lookup: the cached code, then resolveCityCode for an open city, then the
        // location database by city id; each success is cached under current_city_code1.
        String cityCode = PrefsHelper.get("current_city_code1", "");
        if (!TextUtils.isEmpty(cityCode)) {
            return cityCode;
        }
        String cityId = getCurrentCityId();
        if (TextUtils.isEmpty(cityId)) {
            return "";
        }
        // isOpenCity accepts the id when it starts with a listed city code or equals a listed city
        // name.
        if (isOpenCity(cityId)) {
            cityCode = resolveCityCode(HouseApplication.getApplication().getApplicationContext(), cityId);
            PrefsHelper.put("current_city_code1", cityCode);
            return cityCode;
        }
        CityLocationDao cityLocationDao = new CityLocationDao(HouseApplication.getApplication().getApplicationContext());
        CityLocation cityLocation = cityLocationDao.findByCityId(cityId);
        if (cityLocation != null) {
            PrefsHelper.put("current_city_code1", cityLocation.getCityCode());
            return cityLocation.getCityCode();
        }

        // Nothing is cached when no lookup finds a code, so the whole lookup runs again on the
        // next call.
        return "";

    }

    public static String getCityIdByName(String cityName) {
        loadCityList();
        // Linear scan in list order; the first exact name match wins and an unknown name gives an
        // empty string. cityName must not be null, since equals is called on it.
        for (CityInfo cityInfo : CityCache.cityList) {
            if (cityName.equals(cityInfo.getCityName())) {
                return cityInfo.getCityId();
            }
        }
        return "";
    }

    /**
     * 获取当前搜索的城市
     */
    public static String getCurrentCityId() {
        // The plain id key is the fast path; the current_city_info JSON is only parsed when that
        // key is empty.
        String cityId = PrefsHelper.get("current_city_id", "");
        if (!TextUtils.isEmpty(cityId)) {
            return cityId;
        }

        String cityInfoJson = PrefsHelper.get("current_city_info", "");
        if (!TextUtils.isEmpty(cityInfoJson)) {
            CurrentCityInfo currentCity = GsonProvider.getGson().fromJson(cityInfoJson, CurrentCityInfo.class);
            if (currentCity != null) {
                // Both id and name are copied out of the JSON so later calls here and in
                // getCurrentCityName take their fast path.
                PrefsHelper.put("current_city_id", currentCity.getCityId());
                PrefsHelper.put("current_city_name", currentCity.getCityName());
                return currentCity.getCityId();
            }
        }
        return "";
    }

    public static String getCityNameById(String cityId) {
        loadCityList();
        for (CityInfo cityInfo : CityCache.cityList) {
            // equals is called on the stored id, so a null cityId matches nothing and yields an
            // empty string.
            if (cityInfo.getCityId().equals(cityId)) {
                return cityInfo.getCityName();
            }
        }
        return "";
    }

    /**
     * 获取当前搜索的城市
     */
    public static String getCurrentCityName() {
        // Mirrors getCurrentCityId, with the name key as the fast path and the same JSON fallback
        // that writes both keys back.
        String cityName = PrefsHelper.get("current_city_name", "");
        if (!TextUtils.isEmpty(cityName)) {
            return cityName;
        }

        String cityInfoJson = PrefsHelper.get("current_city_info", "");
        if (!TextUtils.isEmpty(cityInfoJson)) {
            CurrentCityInfo currentCity = GsonProvider.getGson().fromJson(cityInfoJson, CurrentCityInfo.class);
            if (currentCity != null) {
                PrefsHelper.put("current_city_id", currentCity.getCityId());
                PrefsHelper.put("current_city_name", currentCity.getCityName());
                return currentCity.getCityName();
            }
        }
        return "";
    }

    /**
     * 通过城市编码找到城市
     */
    public static CityInfo findCityByCode(String cityCode) {
        loadCityList();
        CityInfo cityInfoFind = null;
        for (CityInfo cityInfo : CityCache.cityList) {
            // Prefix match in list order: with the default list, a code such as 07551234 matches
            // the entry whose city_code is 0755. The first matching entry wins, and null is
            // returned when none matches.
            if (cityCode.startsWith(cityInfo.getCityCode())) {
                cityInfoFind = cityInfo;
                break;
            }
        }
        return cityInfoFind;
    }

    public static String resolveCityCode(Context context, String cityId) {
        if (context == null) {
            context = HouseApplication.getApplication().getApplicationContext();
        }
        // Goes from id to name through the city list, then from name to code through the location
        // database.
        String cityName = getCityNameById(cityId);
        CityLocationDao cityLocationDao = new CityLocationDao(context);
        CityLocation cityLocation = cityLocationDao.findByCityName(cityName);
        if (cityLocation != null) {
            return cityLocation.getCityCode();
        }
        // This fixed code is returned whenever the location database has no row for the name.
        return "310100";
    }

    /**
     * 获取历史搜索记录
     */
    public static List<HouseFilter> getSearchHistory() {
        // Returns the current city's filters, or an empty list when there is no history or no
        // entry for that city.
        String strHistory = PrefsHelper.get("search_history_data", null);
        List<HouseFilter> list = new ArrayList<>();
        if (CheckUtils.isNotEmpty(strHistory)) {
            List<SearchHistoryEntry> entries = JsonHelper.parseList(strHistory, SearchHistoryEntry.class);
            for (SearchHistoryEntry item : entries) {
                // When no entry matches, list stays the new empty ArrayList, so the filtering
                // below has nothing to remove.
                if (getCurrentCityId().equals(item.getCityId())) {
                    list = item.getFilters();
                    break;
                }
            }

            // 删除一些json数据
            for (int i = list.size() - 1; i >= 0; i--) {
                HouseFilter houseFilter = list.get(i);
                String searchStr = houseFilter.getSearchStr();
                // After trimming, text of the form {"a":"b"} is dropped; text that does not both
                // start with {" and end with "} is kept.
                if (searchStr != null && searchStr.trim().startsWith("{\"") && searchStr.trim().endsWith("\"}")) {
                    list.remove(i);
                }
            }

            if (CheckUtils.isNotEmptyList(list) && list.size() > 20) {
                // Caps the result at 20 by returning a view of its first 20 items.
                list = list.subList(0, 20);
            }
        }
        return list;
    }

    /**
     * 是否是正营城市
     */
    public static boolean isOpenCity(String cityId) {

        // Empty input returns false before the city list is loaded.
        if (TextUtils.isEmpty(cityId)) {
            return false;
        }

        boolean b = false;
        loadCityList();
        for (CityInfo cityInfo : CityCache.cityList) {
            String code = cityInfo.getCityCode();
            String name = cityInfo.getCityName();
            // The argument is matched two ways: it may start with a city code (0571123 matches
            // 0571) or equal a city name exactly, so it can be a code, as updateCurrentCity
            // passes, or a name.
            if (cityId.startsWith(code) || name.equals(cityId)) {
                b = true;
                break;
            }
        }
        return b;
    }

    /**
     * 发房子-是否是正营城市
     */
    public static boolean isShopOpenCity(String cityId) {
        if (TextUtils.isEmpty(cityId)) {
            return false;
        }

        boolean b = false;
        // Uses the shop list, which stays empty unless stored JSON or initDefaultCityData filled
        // it; with an empty list every input gives false.
        loadShopCityList();
        for (CityInfo cityInfo : CityCache.shopCityList) {
            String code = cityInfo.getCityCode();
            String name = cityInfo.getCityName();
            if (cityId.startsWith(code) || name.equals(cityId)) {
                b = true;
                break;
            }
        }
        return b;
    }

    public static boolean containsCurrentCity(@NonNull List<String> cityIds) {

        if (CheckUtils.isNotEmptyList(cityIds)) {
            for (String id : cityIds) {
                // True on the first element equal to the current city id, which is reread for each
                // element; an empty list gives false.
                if (id.equals(getCurrentCityId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     *     1上海
     *     238北京
     *     530杭州
     *     618南京
     *     758深圳
     *     1100大连
     *     1272广州
     *     848成都
     *     1439苏州
     *     1548天津
     *     1703重庆市
     *     1824武汉
     *     1951西安
     *     2071郑州
     */
    public static void initDefaultCityData() {
        Type type = new TypeToken<List<CityInfo>>() {
        }.getType();
        // The stored copy is this exact text, so the cache and preferences start out holding the
        // same 14 cities with id, code and coordinates.
        String initCityData = " [" +
                "{\"city_name\": \"上海市\",\"city_id\": \"1\",\"city_code\": \"021\",\"city_lat\":\"34.50000\",\"city_lon\":\"121.43333\"}," +
                "{\"city_name\": \"北京市\",\"city_id\": \"238\",\"city_code\": \"010\",\"city_lat\":\"39.91667\",\"city_lon\":\"116.41667\"}," +
                "{\"city_name\": \"深圳市\",\"city_id\": \"758\",\"city_code\": \"0755\",\"city_lat\":\"22.61667\",\"city_lon\":\"114.06667\"}," +
                "{\"city_name\": \"杭州市\",\"city_id\": \"530\",\"city_code\": \"0571\",\"city_lat\":\"30.266667\",\"city_lon\":\"120.20000\"}," +
                "{\"city_name\": \"南京市\",\"city_id\": \"618\",\"city_code\": \"025\",\"city_lat\":\"32.05000\",\"city_lon\":\"118.78333\"}, " +
                "{\"city_name\": \"苏州市\",\"city_id\": \"1439\",\"city_code\": \"0512\",\"city_lat\":\"31.19667\",\"city_lon\":\"120.37000\"}," +
                "{\"city_name\": \"广州市\",\"city_id\": \"1272\",\"city_code\": \"020\",\"city_lat\":\"23.16667\",\"city_lon\":\"113.23333\"}," +
                "{\"city_name\": \"成都市\",\"city_id\": \"848\",\"city_code\": \"028\",\"city_lat\":\"30.66667\",\"city_lon\":\"104.06667\"}," +
                "{\"city_name\": \"大连市\",\"city_id\": \"1100\",\"city_code\": \"0411\",\"city_lat\":\"38.55667\",\"city_lon\":\"121.36000\"}," +
                "{\"city_name\": \"天津市\",\"city_id\": \"1548\",\"city_code\": \"022\",\"city_lat\":\"39.13333\",\"city_lon\":\"117.20000\"}," +
                "{\"city_name\": \"重庆市\",\"city_id\": \"1703\",\"city_code\": \"023\",\"city_lat\":\"29.56667\",\"city_lon\":\"106.45000\"}," +
                "{\"city_name\": \"武汉市\",\"city_id\": \"1824\",\"city_code\": \"027\",\"city_lat\":\"34.76667\",\"city_lon\":\"114.31667\"}," +
                "{\"city_name\": \"西安市\",\"city_id\": \"1951\",\"city_code\": \"029\",\"city_lat\":\"34.26667\",\"city_lon\":\"108.95000\"}," +
                "{\"city_name\": \"郑州市\",\"city_id\": \"2071\",\"city_code\": \"0371\",\"city_lat\":\"34.76667\",\"city_lon\":\"113.65000\"}]";
        List<CityInfo> cityList = GsonProvider.getGson().fromJson(initCityData, type);
        CityCache.cityList = cityList;
        // Saving the text means the next loadCityList after a restart reads it instead of calling
        // this method again.
        PrefsHelper.put("city_list", initCityData);


        // The shop list holds five of the same cities without coordinates; it is installed here
        // too, so both caches are filled in one call.
        String shopCityData = " [" +
                "{\"city_name\": \"上海市\",\"city_id\": \"1\",\"city_code\": \"021\"}," +
                "{\"city_name\": \"北京市\",\"city_id\": \"238\",\"city_code\": \"010\"}," +
                "{\"city_name\": \"深圳市\",\"city_id\": \"758\",\"city_code\": \"0755\"}," +
                "{\"city_name\": \"杭州市\",\"city_id\": \"530\",\"city_code\": \"0571\"}," +
                "{\"city_name\": \"广州市\",\"city_id\": \"1272\",\"city_code\": \"020\"}]";
        List<CityInfo> shopCityList = GsonProvider.getGson().fromJson(shopCityData, type);
        CityCache.shopCityList = shopCityList;
        PrefsHelper.put("shop_city_list", shopCityData);

    }

    /**
     * 城市定位成功，更新当前城市信息
     */
    public static boolean updateCurrentCity(@NonNull String cityLocationJson) {
        // Empty input returns false before anything is parsed or saved.
        if (TextUtils.isEmpty(cityLocationJson)) {
            return false;
        }

        CityLocation cityLocation = GsonProvider.getGson().fromJson(cityLocationJson, CityLocation.class);

        // The area code is prefix-matched against the city list. When a listed city matches, its
        // id and name are saved; otherwise the location's city code is saved as the id, together
        // with the location's name.
        String cityCode = cityLocation.getAreaCode();
        CurrentCityInfo currentCity = new CurrentCityInfo();
        CityInfo cityInfo = findCityByCode(cityCode);
        if (cityInfo != null) {
            currentCity.setCityId(cityInfo.getCityId());
            currentCity.setCityName(cityInfo.getCityName());
        } else {
            currentCity.setCityId(cityLocation.getCityCode());
            currentCity.setCityName(cityLocation.getCityName());
        }

        // Saving also clears and recomputes the cached city code for the new id.
        saveCurrentCity(currentCity);
        // Registers the location's city code as a global analytics property, so later events carry
        // it.
        AnalyticsHelper.registerSuperProperty("city_code", cityLocation.getCityCode());

        //是否在业务城市列表中
        return isOpenCity(cityCode);
    }

    public static void saveCurrentCity(CurrentCityInfo currentCity) {
        if (currentCity == null) {
            return;
        }
        // Both id and name must be non-empty, or nothing is written.
        if (!TextUtils.isEmpty(currentCity.getCityId()) && !TextUtils.isEmpty(currentCity.getCityName())) {
            PrefsHelper.put("current_city_id", currentCity.getCityId());
            PrefsHelper.put("current_city_name", currentCity.getCityName());
            // Clearing the cached code first makes getCurrentCityCode compute it from the new id
            // instead of returning the previous city's code.
            PrefsHelper.put("current_city_code1", "");
            PrefsHelper.put("current_city_code1", CityHelper.getCurrentCityCode());
        }
    }

    public static boolean isShanghaiCity(@NonNull String cityInfo) {
        // A prefix check, so the name matches with or without a trailing suffix; empty text gives
        // false.
        return !TextUtils.isEmpty(cityInfo) && cityInfo.startsWith("上海");
    }
}
