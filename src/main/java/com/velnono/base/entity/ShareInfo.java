/*
 * Carries one share or link target from the backend: texts (title, desc, tip), several picture and
 * URL forms, and flags, all kept as strings. ShareEntity holds one of these next to a list of
 * photo URLs, and the same class also carries the banner picture and link.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class ShareInfo implements java.io.Serializable {
  public String title;
  public String desc;
  public String image_url;
  public String web_url;
  public String module_url;
  /**
   * urlScheme is camelCase unlike its neighbours; Gson matches the field name exactly, so it is
   * filled only from a key spelled urlScheme.
   */
  public String urlScheme;
  /**
   * need_login and is_key are strings, not booleans, so callers compare their text instead of
   * testing them as true or false.
   */
  public String need_login;
  public String qr_code;
  public String head_img;
  public String tip;
  public String url;
  public String is_key;
  public String version_number;
  public String type;
  public String hd_image_url;
  public String mini_program_type;
  public String user_name;
  public String path;
  /** Banner picture and link (the order hall's top_banner_list). */
  public String img_url;
  /**
   * img_url and jump_url have no getters or setters; read and write the fields directly.
   */
  public String jump_url;
  /**
   * These four fields have getters but no setters, so they are set only by Gson or by writing the
   * public field.
   */
  public String getHd_image_url() { return hd_image_url; }
  public String getMini_program_type() { return mini_program_type; }
  public String getUser_name() { return user_name; }
  public String getPath() { return path; }
  public String getTitle() { return title; }
  public void setTitle(String v) { this.title = v; }
  public String getDesc() { return desc; }
  public void setDesc(String v) { this.desc = v; }
  public String getImage_url() { return image_url; }
  public void setImage_url(String v) { this.image_url = v; }
  public String getWeb_url() { return web_url; }
  public void setWeb_url(String v) { this.web_url = v; }
  public String getModule_url() { return module_url; }
  public void setModule_url(String v) { this.module_url = v; }
  public String getUrlScheme() { return urlScheme; }
  public void setUrlScheme(String v) { this.urlScheme = v; }
  public String getNeed_login() { return need_login; }
  public void setNeed_login(String v) { this.need_login = v; }
  public String getQr_code() { return qr_code; }
  public void setQr_code(String v) { this.qr_code = v; }
  public String getHead_img() { return head_img; }
  public void setHead_img(String v) { this.head_img = v; }
  public String getTip() { return tip; }
  public void setTip(String v) { this.tip = v; }
  public String getUrl() { return url; }
  public void setUrl(String v) { this.url = v; }
  public String getIs_key() { return is_key; }
  public void setIs_key(String v) { this.is_key = v; }
  public String getVersion_number() { return version_number; }
  public void setVersion_number(String v) { this.version_number = v; }
  public String getType() { return type; }
  public void setType(String v) { this.type = v; }
}
