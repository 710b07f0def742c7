package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class AppCheckHostResp implements java.io.Serializable {
  public String enable;
  public List<String> list;
  public String getEnable() { return enable; }
  public void setEnable(String v) { this.enable = v; }
  public List<String> getList() { return list; }
  public void setList(List<String> v) { this.list = v; }
}
