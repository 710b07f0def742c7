/*
 * Holds one rent choice: its label, request field name and value, a selected flag, and a start and
 * end price, each with a getter and setter.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class HouseRentFilterEntity implements java.io.Serializable {
  public String content_name;
  public String field_name;
  public String field_value;
  /**
   * Primitive, so false when absent; its getter takes the isIs_selected form.
   */
  public boolean is_selected;
  /**
   * Prices are text, so "1000" to "3000" must be parsed before comparing; as text "900" sorts
   * after "3000".
   */
  public String start_price;
  public String end_price;
  public String getStart_price() { return start_price; }
  public void setStart_price(String v) { this.start_price = v; }
  public String getEnd_price() { return end_price; }
  public void setEnd_price(String v) { this.end_price = v; }
  public String getContent_name() { return content_name; }
  public void setContent_name(String v) { this.content_name = v; }
  public String getField_name() { return field_name; }
  public void setField_name(String v) { this.field_name = v; }
  public String getField_value() { return field_value; }
  public void setField_value(String v) { this.field_value = v; }
  public boolean isIs_selected() { return is_selected; }
  public void setIs_selected(boolean v) { this.is_selected = v; }
}
