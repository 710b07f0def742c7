// A search suggestion (community, subway, area...), also passed as the JSON "searchStr".
package com.velnono.homemodule.bean;

import com.velnono.base.entity.CommonBean;
import java.io.Serializable;
import java.util.List;

/**
 * A Serializable holder with no logic. lon and lat stay Strings and are never parsed here,
 * numFound is text rather than a count, and is_map and is_search_department are Strings rather
 * than booleans.
 */
public class HouseSearchEntity implements Serializable {
    private String title;
    private String name;
    private String lon;
    private String lat;
    private String numFound;
    private String is_map;
    private String is_search_department;
    /**
     * getSearch_params returns the stored list itself, so changes made through it show up in this
     * entity; it is null until set.
     */
    private List<CommonBean> search_params;
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getName() { return name; }
    public void setName(String v) { name = v; }
    public String getLon() { return lon; }
    public void setLon(String v) { lon = v; }
    public String getLat() { return lat; }
    public void setLat(String v) { lat = v; }
    public String getNumFound() { return numFound; }
    public void setNumFound(String v) { numFound = v; }
    public String getIs_map() { return is_map; }
    public void setIs_map(String v) { is_map = v; }
    public String getIs_search_department() { return is_search_department; }
    public void setIs_search_department(String v) { is_search_department = v; }
    public List<CommonBean> getSearch_params() { return search_params; }
    public void setSearch_params(List<CommonBean> v) { search_params = v; }
}
