package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class VerifiedNumByPhoto implements java.io.Serializable {
  public String jump_auth_type;
  public String url;
  public String msg;
  /** Name and ID number to prefill the real-name form with. */
  public String user_name;
  public String user_idcard;
  public String getJump_auth_type() { return jump_auth_type; }
  public void setJump_auth_type(String v) { this.jump_auth_type = v; }
  public String getUrl() { return url; }
  public void setUrl(String v) { this.url = v; }
  public String getMsg() { return msg; }
  public void setMsg(String v) { this.msg = v; }
}
