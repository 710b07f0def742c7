/*
 * Holds a VIP login check's result: check and face status, a check id, a user id, a URL and a
 * message, each a string with a getter and setter. LoginVipCheckStatusInfo is an alias of this
 * class, so a field change reaches both names.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class LoginVipCheckInfo implements java.io.Serializable {
  /**
   * Statuses are text; this class doesn't interpret them.
   */
  public String check_status;
  public String check_id;
  public String face_status;
  public String user_id;
  public String url;
  public String msg;
  public String getCheck_status() { return check_status; }
  public void setCheck_status(String v) { this.check_status = v; }
  public String getCheck_id() { return check_id; }
  public void setCheck_id(String v) { this.check_id = v; }
  public String getFace_status() { return face_status; }
  public void setFace_status(String v) { this.face_status = v; }
  public String getUser_id() { return user_id; }
  public void setUser_id(String v) { this.user_id = v; }
  public String getUrl() { return url; }
  public void setUrl(String v) { this.url = v; }
  public String getMsg() { return msg; }
  public void setMsg(String v) { this.msg = v; }
}
