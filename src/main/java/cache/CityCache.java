package cache;

import com.map.common.bean.CurrentVersionBean;

import java.util.ArrayList;
import java.util.List;

/** The city lists held in memory once read from preferences (or the built-in defaults). Never null. */
public class CityCache {
    /** Cities the house search runs in. */
    public static List<CurrentVersionBean.CityInfo> cityList = new ArrayList<>();
    /** Cities where houses can be published. */
    public static List<CurrentVersionBean.CityInfo> shopCityList = new ArrayList<>();
}
