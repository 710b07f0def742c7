/*
 * Holds one sort choice: its label, request field name and value, a selected flag and a sort
 * direction string.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class HouseSortFilterEntity implements java.io.Serializable {
  public String content_name;
  public String field_name;
  public String field_value;
  /**
   * Primitive, so false when the JSON omits it.
   */
  public boolean is_selected;
  /**
   * sort_way is text as the backend sends it; nothing here checks its value.
   */
  public String sort_way;
  public String getSort_way() { return sort_way; }
  public void setSort_way(String v) { this.sort_way = v; }
  public String getContent_name() { return content_name; }
  public void setContent_name(String v) { this.content_name = v; }
  public String getField_name() { return field_name; }
  public void setField_name(String v) { this.field_name = v; }
  public String getField_value() { return field_value; }
  public void setField_value(String v) { this.field_value = v; }
  public boolean isIs_selected() { return is_selected; }
  public void setIs_selected(boolean v) { this.is_selected = v; }
}
