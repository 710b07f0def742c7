/*
 * Holds a chat group's id, name and head image with one user's id, nickname and portrait, each a
 * public string with a getter and setter.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class ImGroupBaseInfoResp implements java.io.Serializable {
  /**
   * These field names match OtherDetail's, so the same JSON keys fill either class; OtherDetail
   * adds mobile.
   */
  public String im_group_id;
  public String im_group_name;
  public String im_group_head_img;
  public String nickname;
  public String head_portrait;
  public String user_id;
  public String getIm_group_id() { return im_group_id; }
  public void setIm_group_id(String v) { this.im_group_id = v; }
  public String getIm_group_name() { return im_group_name; }
  public void setIm_group_name(String v) { this.im_group_name = v; }
  public String getIm_group_head_img() { return im_group_head_img; }
  public void setIm_group_head_img(String v) { this.im_group_head_img = v; }
  public String getNickname() { return nickname; }
  public void setNickname(String v) { this.nickname = v; }
  public String getHead_portrait() { return head_portrait; }
  public void setHead_portrait(String v) { this.head_portrait = v; }
  public String getUser_id() { return user_id; }
  public void setUser_id(String v) { this.user_id = v; }
}
