/*
 * Holds a list of start-up ads from a backend reply. Each StartUpAd carries an id, a picture URL,
 * three link forms, a login flag, a start and end time and a display duration.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class StartUpResp implements java.io.Serializable {
  /**
   * list stays null when the reply has no list key, so check it before iterating.
   */
  public List<StartUpResp.StartUpAd> list;
  public List<StartUpResp.StartUpAd> getList() { return list; }
  public void setList(List<StartUpResp.StartUpAd> v) { this.list = v; }
  public static class StartUpAd implements java.io.Serializable {
    public String id;
    public String image_url;
    public String web_url;
    public String module_url;
    public String urlScheme;
    public String need_login;
    /**
     * start_time and end_time are kept as raw strings; comparing them with the clock needs parsing
     * by the caller.
     */
    public String start_time;
    public String end_time;
    /**
     * duration is a primitive int, so it reads as 0 when the key is missing or null in the JSON.
     */
    public int duration;
    public String getId() { return id; }
    public void setId(String v) { this.id = v; }
    public String getImage_url() { return image_url; }
    public void setImage_url(String v) { this.image_url = v; }
    public String getWeb_url() { return web_url; }
    public void setWeb_url(String v) { this.web_url = v; }
    public String getModule_url() { return module_url; }
    public void setModule_url(String v) { this.module_url = v; }
    public String getUrlScheme() { return urlScheme; }
    public void setUrlScheme(String v) { this.urlScheme = v; }
    public String getNeed_login() { return need_login; }
    public void setNeed_login(String v) { this.need_login = v; }
    public String getStart_time() { return start_time; }
    public void setStart_time(String v) { this.start_time = v; }
    public String getEnd_time() { return end_time; }
    public void setEnd_time(String v) { this.end_time = v; }
    public int getDuration() { return duration; }
    public void setDuration(int v) { this.duration = v; }
  }
}
