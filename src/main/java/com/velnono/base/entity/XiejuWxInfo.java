/*
 * Holds a WeChat contact card from a backend reply: QR code, WeChat number, avatar, nickname,
 * position, self description, an auth icon and two auth flags. A nested Data object adds a corp id
 * and a customer-service URL.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class XiejuWxInfo implements java.io.Serializable {
  public String qr_code;
  public String wx_no;
  public String head_portrait;
  public String nickname;
  public String position;
  public String self_desc;
  public String auth_icon_url;
  /**
   * is_auth and need_auth are strings, not booleans, so callers compare their text.
   */
  public String is_auth;
  public String need_auth;
  public String getQr_code() { return qr_code; }
  public void setQr_code(String v) { this.qr_code = v; }
  public String getWx_no() { return wx_no; }
  public void setWx_no(String v) { this.wx_no = v; }
  public String getHead_portrait() { return head_portrait; }
  public void setHead_portrait(String v) { this.head_portrait = v; }
  public String getNickname() { return nickname; }
  public void setNickname(String v) { this.nickname = v; }
  public String getPosition() { return position; }
  public void setPosition(String v) { this.position = v; }
  public String getSelf_desc() { return self_desc; }
  public void setSelf_desc(String v) { this.self_desc = v; }
  public String getAuth_icon_url() { return auth_icon_url; }
  public void setAuth_icon_url(String v) { this.auth_icon_url = v; }
  public String getIs_auth() { return is_auth; }
  public void setIs_auth(String v) { this.is_auth = v; }
  public String getNeed_auth() { return need_auth; }
  public void setNeed_auth(String v) { this.need_auth = v; }
  /** The WeChat customer-service channel (Mine and Home "online service"). */
  public Data data;
  /**
   * data has a getter but no setter, and Data's two fields have no accessors; data is null when
   * the reply has no data object.
   */
  public Data getData() { return data; }
  /**
   * Data is a static nested class, so Gson can create it without an enclosing XiejuWxInfo.
   */
  public static class Data implements java.io.Serializable {
    public String corp_id;
    public String kf_url;
  }
}
