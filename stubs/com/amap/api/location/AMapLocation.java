// Stand-in for AMap location AMapLocation: a fix (an android.location.Location) with address fields and an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_INVALID_PARAMETER = 1;
    private int errorCode;
    private String errorInfo = "success";
    private String province = "", city = "", cityCode = "", adCode = "", district = "", street = "", streetNum = "", address = "", poiName = "";

    public AMapLocation(String provider) { super(provider); }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int code) { errorCode = code; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String info) { errorInfo = info; }
    public String getProvince() { return province; }
    public void setProvince(String v) { province = v; }
    public String getCity() { return city; }
    public void setCity(String v) { city = v; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String v) { cityCode = v; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String v) { adCode = v; }
    public String getDistrict() { return district; }
    public void setDistrict(String v) { district = v; }
    public String getStreet() { return street; }
    public void setStreet(String v) { street = v; }
    public String getStreetNum() { return streetNum; }
    public void setStreetNum(String v) { streetNum = v; }
    public String getAddress() { return address; }
    public void setAddress(String v) { address = v; }
    public String getPoiName() { return poiName; }
    public void setPoiName(String v) { poiName = v; }
}
