package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class AreaDataEntity implements java.io.Serializable {
  public String id;
  public String name;
  public String area_id;
  public String area_name;
  public Boolean checked = false;
  public Boolean isAll;
  public String is_alert;
  public String care_info;
  public List<AreaDataEntity> sub;
  public List<AreaDataEntity> area_list;
  public String getId() { return id; }
  public void setId(String v) { this.id = v; }
  public String getName() { return name; }
  public void setName(String v) { this.name = v; }
  public String getArea_id() { return area_id; }
  public void setArea_id(String v) { this.area_id = v; }
  public String getArea_name() { return area_name; }
  public void setArea_name(String v) { this.area_name = v; }
  public Boolean getChecked() { return checked; }
  public void setChecked(Boolean v) { this.checked = v; }
  public String getIs_alert() { return is_alert; }
  public void setIs_alert(String v) { this.is_alert = v; }
  public String getCare_info() { return care_info; }
  public void setCare_info(String v) { this.care_info = v; }
  public List<AreaDataEntity> getSub() { return sub; }
  public void setSub(List<AreaDataEntity> v) { this.sub = v; }
  public List<AreaDataEntity> getArea_list() { return area_list; }
  public void setArea_list(List<AreaDataEntity> v) { this.area_list = v; }
}
