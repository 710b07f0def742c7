package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class ShareEntity implements java.io.Serializable {
  public ShareInfo share_info;
  public List<String> house_photo_list;
  public ShareInfo getShare_info() { return share_info; }
  public void setShare_info(ShareInfo v) { this.share_info = v; }
  public List<String> getHouse_photo_list() { return house_photo_list; }
  public void setHouse_photo_list(List<String> v) { this.house_photo_list = v; }
}
