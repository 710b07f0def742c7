/*
 * Holds whether to show a popup, its content and a URL, all as strings with getters and setters;
 * is_pop_up is text, so it is compared, not read as a boolean.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class CheckShowPopupResp implements java.io.Serializable {
  public String is_pop_up;
  public String popup_content;
  public String url;
  public String getIs_pop_up() { return is_pop_up; }
  public void setIs_pop_up(String v) { this.is_pop_up = v; }
  public String getPopup_content() { return popup_content; }
  public void setPopup_content(String v) { this.popup_content = v; }
  public String getUrl() { return url; }
  public void setUrl(String v) { this.url = v; }
}
