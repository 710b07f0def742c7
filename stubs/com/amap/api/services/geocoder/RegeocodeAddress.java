// Stand-in for AMap search RegeocodeAddress: the address found for a point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;
import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress, province, city, cityCode, adCode, district, township, neighborhood, building;
    private final StreetNumber streetNumber;
    private final List<PoiItem> pois;

    public RegeocodeAddress(String formatAddress, String province, String city, String cityCode, String adCode, String district,
                            String township, String neighborhood, String building, StreetNumber streetNumber, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.district = district;
        this.township = township;
        this.neighborhood = neighborhood;
        this.building = building;
        this.streetNumber = streetNumber;
        this.pois = pois;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getAdCode() { return adCode; }
    public String getDistrict() { return district; }
    public String getTownship() { return township; }
    public String getNeighborhood() { return neighborhood; }
    public String getBuilding() { return building; }
    public StreetNumber getStreetNumber() { return streetNumber; }
    public List<PoiItem> getPois() { return pois; }
}
