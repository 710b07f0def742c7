package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class StartUpResp implements java.io.Serializable {
  public List<StartUpResp.StartUpAd> list;
  public List<StartUpResp.StartUpAd> getList() { return list; }
  public void setList(List<StartUpResp.StartUpAd> v) { this.list = v; }
  public static class StartUpAd implements java.io.Serializable {
    public String id;
    public String image_url;
    public String web_url;
    public String module_url;
    public String urlScheme;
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
    public int getDuration() { return duration; }
    public void setDuration(int v) { this.duration = v; }
  }
}
