package com.map.common.bean;

import com.google.gson.annotations.SerializedName;

/** The start-up configuration; callers use only its city entry type. */
public class CurrentVersionBean {

    /**
     * One city of the cached "city_list": the built-in list writes city_lat/city_lon, the server's list lat/lon.
     */
    public static class CityInfo {
        @SerializedName("city_id")
        private String cityId;
        @SerializedName("city_name")
        private String cityName;
        @SerializedName("city_code")
        private String cityCode;
        @SerializedName(value = "city_lat", alternate = {"lat"})
        private String lat;
        @SerializedName(value = "city_lon", alternate = {"lon"})
        private String lon;

        public String getCityId() { return cityId; }
        public String getCityName() { return cityName; }
        public String getCityCode() { return cityCode; }
        public String getLat() { return lat; }
        public String getLon() { return lon; }
    }
}
