/*
 * Holds one ad answer: two lists of ad rows, a list of ShareInfo entries and an alert flag, each a
 * public field with a getter and setter. The nested row implements the adapter library's
 * MultiItemEntity, so a multi-type list adapter reads getItemType to choose each row's layout.
 * Both classes are Serializable, so instances can go through Java serialization whole.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class AdEntity implements java.io.Serializable {
  public List<AdEntity.AdDetailEntity> ad_list;
  public List<AdEntity.AdDetailEntity> rec_list;
  /**
   * The bottom list reuses ShareInfo rather than the ad row type.
   */
  public List<ShareInfo> main_btm_list;
  public String is_alert;
  public List<AdEntity.AdDetailEntity> getAd_list() { return ad_list; }
  public void setAd_list(List<AdEntity.AdDetailEntity> v) { this.ad_list = v; }
  public List<AdEntity.AdDetailEntity> getRec_list() { return rec_list; }
  public void setRec_list(List<AdEntity.AdDetailEntity> v) { this.rec_list = v; }
  public List<ShareInfo> getMain_btm_list() { return main_btm_list; }
  public void setMain_btm_list(List<ShareInfo> v) { this.main_btm_list = v; }
  public String getIs_alert() { return is_alert; }
  public void setIs_alert(String v) { this.is_alert = v; }
  public static class AdDetailEntity implements java.io.Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
    public String id;
    public String title;
    public String image_url;
    public String web_url;
    public String module_url;
    public String urlScheme;
    /**
     * need_login and type are text, not booleans or numbers; this class does not interpret them.
     */
    public String need_login;
    public String type;
    /**
     * itemType is a primitive int, so it is 0 unless the JSON or setItemType sets it.
     */
    public int itemType;
    public String getId() { return id; }
    public void setId(String v) { this.id = v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { this.title = v; }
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
    public String getType() { return type; }
    public void setType(String v) { this.type = v; }
    public int getItemType() { return itemType; }
    public void setItemType(int v) { this.itemType = v; }
  }
}
