/*
 * Holds the same is_alert, care_info, sub and area_list fields as AreaDataEntity, without its id,
 * name or check state, each with a getter and setter.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class CareConditionsEntity implements java.io.Serializable {
  public String is_alert;
  public String care_info;
  /**
   * Both lists hold AreaDataEntity nodes and are null when the JSON lacks them.
   */
  public List<AreaDataEntity> sub;
  public List<AreaDataEntity> area_list;
  public String getIs_alert() { return is_alert; }
  public void setIs_alert(String v) { this.is_alert = v; }
  public String getCare_info() { return care_info; }
  public void setCare_info(String v) { this.care_info = v; }
  public List<AreaDataEntity> getSub() { return sub; }
  public void setSub(List<AreaDataEntity> v) { this.sub = v; }
  public List<AreaDataEntity> getArea_list() { return area_list; }
  public void setArea_list(List<AreaDataEntity> v) { this.area_list = v; }
}
