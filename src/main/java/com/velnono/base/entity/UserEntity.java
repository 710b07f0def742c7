/*
 * Holds a user's profile from a backend reply (id, mobile, nickname, two portrait fields,
 * position, self description, user number, VIP flag and a URL) together with a token string. Each
 * accessor only reads or writes its public field.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class UserEntity implements java.io.Serializable {
  public String user_id;
  /**
   * token is a plain public field and is serialized along with the rest whenever the object is.
   */
  public String token;
  public String mobile;
  public String nickname;
  public String head_portrait;
  /**
   * portrait and head_portrait are separate fields, each filled only from its own JSON key;
   * neither falls back to the other.
   */
  public String portrait;
  public String position;
  public String self_desc;
  public String user_no;
  /**
   * is_vip is a string, not a boolean, so callers compare its text.
   */
  public String is_vip;
  public String url;
  public String getUser_id() { return user_id; }
  public void setUser_id(String v) { this.user_id = v; }
  public String getToken() { return token; }
  public void setToken(String v) { this.token = v; }
  public String getMobile() { return mobile; }
  public void setMobile(String v) { this.mobile = v; }
  public String getNickname() { return nickname; }
  public void setNickname(String v) { this.nickname = v; }
  public String getHead_portrait() { return head_portrait; }
  public void setHead_portrait(String v) { this.head_portrait = v; }
  public String getPortrait() { return portrait; }
  public void setPortrait(String v) { this.portrait = v; }
  public String getPosition() { return position; }
  public void setPosition(String v) { this.position = v; }
  public String getSelf_desc() { return self_desc; }
  public void setSelf_desc(String v) { this.self_desc = v; }
  public String getUser_no() { return user_no; }
  public void setUser_no(String v) { this.user_no = v; }
  public String getIs_vip() { return is_vip; }
  public void setIs_vip(String v) { this.is_vip = v; }
  public String getUrl() { return url; }
  public void setUrl(String v) { this.url = v; }
}
