/*
 * Holds what a share to WeChat needs: a type, a title, a description, a link URL, a picture URL, a
 * miniProgramId and a path. The field names mix camelCase and snake_case, and Gson fills each one
 * only from a JSON key of exactly its name.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class ShareToWechatEntity implements java.io.Serializable {
  public String type;
  public String title;
  public String desc;
  public String linkUrl;
  public String image_url;
  public String miniProgramId;
  public String path;
  public String getType() { return type; }
  public void setType(String v) { this.type = v; }
  public String getTitle() { return title; }
  public void setTitle(String v) { this.title = v; }
  public String getDesc() { return desc; }
  public void setDesc(String v) { this.desc = v; }
  public String getLinkUrl() { return linkUrl; }
  public void setLinkUrl(String v) { this.linkUrl = v; }
  public String getImage_url() { return image_url; }
  public void setImage_url(String v) { this.image_url = v; }
  public String getMiniProgramId() { return miniProgramId; }
  public void setMiniProgramId(String v) { this.miniProgramId = v; }
  public String getPath() { return path; }
  public void setPath(String v) { this.path = v; }
}
