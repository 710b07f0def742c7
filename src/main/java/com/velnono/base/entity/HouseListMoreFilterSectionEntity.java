/*
 * Holds one section of extra house filters: its id, key and name, a choice mode, the
 * FilterContentEntity choices it lists, and a start and end price.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class HouseListMoreFilterSectionEntity implements java.io.Serializable {
  /**
   * Starts as an empty string, not null, so code appending it gets "" rather than "null".
   */
  public String section_id = ""; // no choice yet: CommonFilterUtil sends it as a request field
  public String section_key;
  public String section_name;
  /**
   * Primitive, so 0 when the JSON omits it; this class gives its values no meaning.
   */
  public int choice_mode;
  public List<FilterContentEntity> section_data;
  /**
   * Prices are strings and are null when the JSON omits them.
   */
  public String start_price;
  public String end_price;
  public String getSection_id() { return section_id; }
  public void setSection_id(String v) { this.section_id = v; }
  public String getSection_key() { return section_key; }
  public void setSection_key(String v) { this.section_key = v; }
  public String getSection_name() { return section_name; }
  public void setSection_name(String v) { this.section_name = v; }
  public int getChoice_mode() { return choice_mode; }
  public void setChoice_mode(int v) { this.choice_mode = v; }
  public List<FilterContentEntity> getSection_data() { return section_data; }
  public void setSection_data(List<FilterContentEntity> v) { this.section_data = v; }
  public String getStart_price() { return start_price; }
  public void setStart_price(String v) { this.start_price = v; }
  public String getEnd_price() { return end_price; }
  public void setEnd_price(String v) { this.end_price = v; }
}
