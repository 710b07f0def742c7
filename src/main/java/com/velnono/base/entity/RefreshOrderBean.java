package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class RefreshOrderBean implements java.io.Serializable {
  public String key;
  public String value;
  public int childSelPosition;
  public RefreshOrderBean() {}
  /** EventBus event: key names what to refresh, childSelPosition the tab to show. */
  public RefreshOrderBean(String key, String value, int childSelPosition) { this.key = key; this.value = value; this.childSelPosition = childSelPosition; }
  public String getKey() { return key; }
  public void setKey(String v) { this.key = v; }
  public String getValue() { return value; }
  public void setValue(String v) { this.value = v; }
  public int getChildSelPosition() { return childSelPosition; }
  public void setChildSelPosition(int v) { this.childSelPosition = v; }
}
