/*
 * Holds one city's id, name, code, first letter, hot flag and coordinates, each a public string
 * with a getter and setter.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class CityEntity implements java.io.Serializable {
  public String city_id;
  public String city_name;
  public String city_code;
  /**
   * first_letter is kept as sent; nothing here groups or sorts by it.
   */
  public String first_letter;
  public String is_hot;
  /**
   * lat and lon are strings, so a caller parses them (Double.parseDouble("31.2") gives 31.2) and
   * must handle null or non-numeric text itself.
   */
  public String lat;
  public String lon;
  public String getCity_id() { return city_id; }
  public void setCity_id(String v) { this.city_id = v; }
  public String getCity_name() { return city_name; }
  public void setCity_name(String v) { this.city_name = v; }
  public String getCity_code() { return city_code; }
  public void setCity_code(String v) { this.city_code = v; }
  public String getFirst_letter() { return first_letter; }
  public void setFirst_letter(String v) { this.first_letter = v; }
  public String getIs_hot() { return is_hot; }
  public void setIs_hot(String v) { this.is_hot = v; }
  public String getLat() { return lat; }
  public void setLat(String v) { this.lat = v; }
  public String getLon() { return lon; }
  public void setLon(String v) { this.lon = v; }
}
