package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class ImBtnCallbackEntity implements java.io.Serializable {
  public String msg;
  public String status;
  public String getMsg() { return msg; }
  public void setMsg(String v) { this.msg = v; }
  public String getStatus() { return status; }
  public void setStatus(String v) { this.status = v; }
}
