/*
 * Holds one label shown on a house: its name, text and type, and four colours (text, plain,
 * background and border), each a string with a getter and setter.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class HouseLabel implements java.io.Serializable {
  public String name;
  public String text;
  /**
   * Colours stay text; a caller parses them, e.g. with Color.parseColor, which throws on malformed
   * input.
   */
  public String color;
  public String bg_color;
  public String border_color;
  public String type;
  public String text_color;
  public String getText_color() { return text_color; }
  public void setText_color(String v) { this.text_color = v; }
  public String getName() { return name; }
  public void setName(String v) { this.name = v; }
  public String getText() { return text; }
  public void setText(String v) { this.text = v; }
  public String getColor() { return color; }
  public void setColor(String v) { this.color = v; }
  public String getBg_color() { return bg_color; }
  public void setBg_color(String v) { this.bg_color = v; }
  public String getBorder_color() { return border_color; }
  public void setBorder_color(String v) { this.border_color = v; }
  public String getType() { return type; }
  public void setType(String v) { this.type = v; }
}
