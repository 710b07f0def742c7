/*
 * Wraps one nested record describing a home-screen popup: an image and three links, a title and
 * tip, a version number, a key flag, links for tapping and long-pressing the image, and two
 * display switches. The wrapper's only field is null when the JSON lacks it.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class HomePopupInfo implements java.io.Serializable {
  public HomePopupInfo.JobPopupInfo job_popup_info;
  public HomePopupInfo.JobPopupInfo getJob_popup_info() { return job_popup_info; }
  public void setJob_popup_info(HomePopupInfo.JobPopupInfo v) { this.job_popup_info = v; }
  public static class JobPopupInfo implements java.io.Serializable {
    public String image_url;
    public String url;
    public String web_url;
    public String module_url;
    public String title;
    public String tip;
    /**
     * version_number is a string, so comparing two as text puts "10" before "9"; parse them first
     * when order matters.
     */
    public String version_number;
    public String is_key;
    public String image_module_url;
    public String image_long_press_module_url;
    public String show_close_button;
    /**
     * click_content_not_dismiss_alert has neither getter nor setter and is read through the public
     * field.
     */
    public String click_content_not_dismiss_alert;
    /**
     * image_module_url, image_long_press_module_url and show_close_button have getters but no
     * setters, so they are filled by writing the public fields, as the JSON mapping does.
     */
    public String getImage_module_url() { return image_module_url; }
    public String getImage_long_press_module_url() { return image_long_press_module_url; }
    public String getShow_close_button() { return show_close_button; }
    public String getImage_url() { return image_url; }
    public void setImage_url(String v) { this.image_url = v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { this.url = v; }
    public String getWeb_url() { return web_url; }
    public void setWeb_url(String v) { this.web_url = v; }
    public String getModule_url() { return module_url; }
    public void setModule_url(String v) { this.module_url = v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { this.title = v; }
    public String getTip() { return tip; }
    public void setTip(String v) { this.tip = v; }
    public String getVersion_number() { return version_number; }
    public void setVersion_number(String v) { this.version_number = v; }
    public String getIs_key() { return is_key; }
    public void setIs_key(String v) { this.is_key = v; }
  }
}
