/*
 * Answers city questions from the shared AppConfig.cityList, which ensureCityList fills on first
 * use from the city_list_data preference or, failing that, from a JSON file in the cache
 * directory. Each lookup by id, code or name calls ensureCityList, scans the list in order, takes
 * the first match and returns a default when nothing matches. The current city id, the last device
 * location and the current city entity are stored through PrefsStore. District and subway data are
 * written to the GreenDao database on a background thread.
 */
package app.common;

import android.content.Context;
import android.database.sqlite.SQLiteDiskIOException;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.elvalio.baseui.toast.ToastUtil;
import com.velnono.base.entity.CityEntity;
import com.velnono.base.greendao.Area;
import com.velnono.base.greendao.GreenDaoManager;
import com.velnono.base.greendao.Sub;

import app.keys.AppConfig;
import house.app.HouseApplication;
import location.CityLocation;
import location.CityLocationDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 地区相关
 * 涉及：当前城市、城市列表、经纬度等
 */
public class CityUtil {


    /**
     * 城市列表数据存储在本地，没有则读取缓存文件存入本地
     */
    public static void ensureCityList() {
        // Loads only when the in-memory list is empty. When prefs are empty the cache file is
        // copied into prefs and also loaded into cityList.
        if (AppConfig.cityList.size() <= 0) {
            // The preference text takes priority, and the cache file is read only when the
            // preference is empty.
            String cityListData = PrefsStore.getString("city_list_data");
            if (!TextUtils.isEmpty(cityListData)) {
                AppConfig.cityList = JsonUtils.fromJsonList(cityListData, CityEntity.class);
            } else {
                File file = new File(HouseApplication.Companion.getInstance().getCacheDir(), "chugefang_city_list.json");
                String content = FileUtil.readFile(file);
                // The content is stored even when it is empty; an empty preference sends later
                // calls back to the file, and while both sources are empty every lookup repeats
                // this load.
                PrefsStore.putString("city_list_data", content);
                if (!TextUtils.isEmpty(content)) {
                    AppConfig.cityList = JsonUtils.fromJsonList(content, CityEntity.class);
                }
            }
        }
    }

    /**
     * fid must not be null, because it is the receiver of equals; an id that matches no entry
     * gives "".
     */
    public static String getCityCodeById(String fid) {
        String cityCode = "";
        ensureCityList();
        for (CityEntity cityEntity : AppConfig.cityList) {
            if (fid.equals(cityEntity.getCity_id())) {
                cityCode = cityEntity.getCity_code();
                break;
            }
        }
        return cityCode;
    }

    public static String getCityNameByCode(String cityCode) {
        String value = "";
        ensureCityList();
        for (CityEntity cityEntity : AppConfig.cityList) {
            if (cityCode.equals(cityEntity.getCity_code())) {
                value = cityEntity.getCity_name();
                break;
            }
        }
        return value;
    }

    /**
     * Any of the three identifiers counts, so a city's name, its id or its code each return true;
     * empty or null input returns false before the list is loaded.
     */
    public static boolean isKnownCity(String city) {
        if (TextUtils.isEmpty(city)) {
            return false;
        }
        ensureCityList();
        for (CityEntity cityEntity : AppConfig.cityList) {
            if (city.equals(cityEntity.getCity_name()) || city.equals(cityEntity.getCity_id())
                    || city.equals(cityEntity.getCity_code())) {
                return true;
            }
        }
        return false;
    }

    public static String getCityIdByCode(String cityCode) {
        String fid = "";
        ensureCityList();
        for (CityEntity cityEntity : AppConfig.cityList) {
            if (cityCode.equals(cityEntity.getCity_code())) {
                fid = cityEntity.getCity_id();
                break;
            }
        }
        return fid;
    }


    public static String getCityId() { return getCurrentCityId(); }
    public static String getCityName() { return getCurrentCityName(); }
    public static String getCityCode(String cityId) { return getCityCodeById(cityId); }
    /**
     * Falls back to "1" when nothing is stored or the stored id is empty, so callers always get a
     * non-empty id.
     */
    public static String getCurrentCityId() {
        String currentCityId = PrefsStore.getString("city_id");
        if (!TextUtils.isEmpty(currentCityId)) {
            return currentCityId;
        }
        return "1";
    }

    /**
     * 获取城市集合
     */
    public static List<CityEntity> getCityList() {
        // Reads the city_list preference, a different key from the one ensureCityList uses, and
        // never touches AppConfig.cityList; each call parses a fresh list and returns null when
        // both sources are empty.
        String str = PrefsStore.getString("city_list");
        if (!StringUtils2.isNotEmpty(str)) {
            File file = new File(HouseApplication.Companion.getInstance().getApplicationContext().getCacheDir(), "chugefang_city_list.json");
            str = FileUtil.readFile(file);
        }
        if (StringUtils2.isNotEmpty(str)) {
            List<CityEntity> arrayList = JsonUtils.fromJsonList(str, CityEntity.class);
            return arrayList;
        }
        return null;

    }


    public static String getCurrentCityName() {
        // The default name is used when the current id matches no entry, including when the list
        // could not be loaded.
        String cityName = "上海";
        ensureCityList();
        for (CityEntity cityEntity : AppConfig.cityList) {
            // getCurrentCityId reads preferences again on every iteration.
            if (getCurrentCityId().equals(cityEntity.getCity_id())) {
                cityName = cityEntity.getCity_name();
                break;
            }
        }
        return cityName;
    }

    /** The current city's centre, from the city list; "" when the list lacks it. */
    public static String getCityLat() {
        CityEntity city = currentCity();
        return city == null || city.getLat() == null ? "" : city.getLat();
    }

    public static String getCityLon() {
        CityEntity city = currentCity();
        return city == null || city.getLon() == null ? "" : city.getLon();
    }

    /**
     * Returns the first entry whose id equals the current id, or null; getCityLat and getCityLon
     * both use it.
     */
    private static CityEntity currentCity() {
        ensureCityList();
        for (CityEntity cityEntity : AppConfig.cityList) {
            if (getCurrentCityId().equals(cityEntity.getCity_id())) return cityEntity;
        }
        return null;
    }

    /**
     * The device position saved by saveLocation, separate from the city centre that getCityLat and
     * getCityLon return.
     */
    public static String getLocatedLon() {
        return PrefsStore.getString("located_lon");
    }

    public static String getLocatedLat() {
        return PrefsStore.getString("located_lat");
    }

    public static boolean hasAreas(String cityId) {
        // True when the database holds areas whose fid column equals this city id.
        return StringUtils2.isNotEmpty(GreenDaoManager.getInstance().obtainAreaSet("fid", cityId));
    }

    public static void saveAreasAsync(String cityId, final List<?> list) {
        // Each call creates its own single-thread pool, and shutdown in finally lets that thread
        // end after its one task; the method returns before anything is written.
        ExecutorService service = Executors.newFixedThreadPool(1);
        service.execute(() -> {
            try {
                if (StringUtils2.isNotEmpty(list)) {
                    // The type of the first element decides what is cleared: the city's areas, or
                    // the stored subway lines; the whole list is treated as that type.
                    if (list.get(0) instanceof Sub) {
                        GreenDaoManager.getInstance().deleteSubByCityId(cityId);
                    } else if (list.get(0) instanceof Area) {
                        GreenDaoManager.getInstance().deleteAreaByCityId(cityId);
                    }

                    for (Object area : list) {
                        if (area instanceof Area) {
                            // A top-level Area is not inserted itself; only its children and
                            // grandchildren are, each with checked reset to false.
                            List<Area> areaList = StringUtils2.isNotEmpty(((Area) area).getSub()) ? ((Area) area).getSub() : new ArrayList<>();
                            for (Area value : areaList) {
                                value.setChecked(false);
                                GreenDaoManager.getInstance().insert(value);
                                List<Area> subs = StringUtils2.isNotEmpty(value.getSub()) ? value.getSub() : new ArrayList<>();
                                for (Area subArea : subs) {
                                    subArea.setChecked(false);
                                    GreenDaoManager.getInstance().insert(subArea);
                                }
                            }
                        } else if (area instanceof Sub) {
                            ((Sub) area).setChecked(false);
                            // Unlike Area, a top-level Sub is inserted, followed by its direct
                            // children; deeper levels are not stored.
                            GreenDaoManager.getInstance().insert(area);
                            List<Sub> subs = StringUtils2.isNotEmpty(((Sub) area).getSub()) ? ((Sub) area).getSub() : new ArrayList<>();
                            for (Sub sub : subs) {
                                sub.setChecked(false);
                                GreenDaoManager.getInstance().insert(sub);
                            }
                        }
                    }
                }
            } catch (SQLiteDiskIOException e) {
                // Disk I/O errors are swallowed, and a toast appears only when external storage is
                // unmounted; any other exception ends the task on the worker thread.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED)) {
                    ToastUtil.showToast("抱歉，未找到存储设备");
                }
            } finally {
                service.shutdown();
            }

        });
    }


    public static void setCurrentCityId(String cityId) {
        PrefsStore.putString("city_id", cityId);
    }

    public static void setCurrentCityByCode(String cityCode) {
        Log.e("cityCode", cityCode);
        // An unknown code gives "" as the id, and once that is stored, getCurrentCityId falls back
        // to "1".
        String cityId = getCityIdByCode(cityCode);
        setCurrentCityId(cityId);
    }

    public static String getRegionCode(Context appContext, String cityId) {
        // Chains two lookups: from id to code through the city list, then from code to a
        // CityLocation row; when the DAO finds no row, the fixed default code is returned.
        String cityCode = getCityCodeById(cityId);
        CityLocation loc = new CityLocationDao(appContext).findByCode(cityCode);
        if (loc != null)
            return loc.getCityCode();
        return "310100";
    }

    public static void saveLocation(String lon, String lat) {
        PrefsStore.putString("located_lon", lon);
        PrefsStore.putString("located_lat", lat);
    }

    public static void saveCurrentCity(CityEntity entity) {
        // Entities without a code or a name are ignored, which leaves the previously saved city in
        // place.
        if (entity != null
                && !TextUtils.isEmpty(entity.getCity_code())
                && !TextUtils.isEmpty(entity.getCity_name())) {
            PrefsStore.putString("current_city_info",
                    JsonUtils.getGson().toJson(entity));
        }
    }


}
