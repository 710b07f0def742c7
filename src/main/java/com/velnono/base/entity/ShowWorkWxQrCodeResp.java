package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class ShowWorkWxQrCodeResp implements java.io.Serializable {
  public String qr_code;
  public String msg;
  public String getQr_code() { return qr_code; }
  public void setQr_code(String v) { this.qr_code = v; }
  public String getMsg() { return msg; }
  public void setMsg(String v) { this.msg = v; }
}
