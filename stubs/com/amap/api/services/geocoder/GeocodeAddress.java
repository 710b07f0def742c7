// Stand-in for AMap search GeocodeAddress: a point found for an address text.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String formatAddress, city, district;
    private final LatLonPoint latLonPoint;

    public GeocodeAddress(String formatAddress, String city, String district, LatLonPoint point) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.latLonPoint = point;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
}
