/*
 * Holds a sign string, an order id and a process mode from a backend reply, all as strings.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class SignEntity implements java.io.Serializable {
  public String sign;
  public String order_id;
  public String process_mode;
  public String getSign() { return sign; }
  public void setSign(String v) { this.sign = v; }
  public String getOrder_id() { return order_id; }
  public void setOrder_id(String v) { this.order_id = v; }
  public String getProcess_mode() { return process_mode; }
  public void setProcess_mode(String v) { this.process_mode = v; }
  /**
   * AlipaySign is a separate static class, not a subclass, so it has only sign and order_id;
   * moving data between the two means copying those fields by hand.
   */
  public static class AlipaySign implements java.io.Serializable {
    public String sign;
    public String order_id;
    public String getSign() { return sign; }
    public void setSign(String v) { this.sign = v; }
    public String getOrder_id() { return order_id; }
    public void setOrder_id(String v) { this.order_id = v; }
  }
}
