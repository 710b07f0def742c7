// Stand-in for AMap search PoiItem: one place of the local place list.
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId, title, snippet, typeDes, cityName, cityCode, adName, provinceName;
    private final LatLonPoint latLonPoint;
    private int distance = -1;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet, String typeDes,
                   String cityName, String cityCode, String adName, String provinceName) {
        this.poiId = poiId;
        this.latLonPoint = point;
        this.title = title;
        this.snippet = snippet;
        this.typeDes = typeDes;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adName = adName;
        this.provinceName = provinceName;
    }

    public String getPoiId() { return poiId; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getTypeDes() { return typeDes; }
    public String getCityName() { return cityName; }
    public String getCityCode() { return cityCode; }
    public String getAdName() { return adName; }
    public String getProvinceName() { return provinceName; }
    public int getDistance() { return distance; }
    public void setDistance(int d) { distance = d; }

    @Override
    public String toString() { return title; }
}
