/*
 * Holds a list of payment channels. Each row carries an id, name, icon, content text and image, a
 * process mode, check and default flags, a selected flag, extra text with its colour and an action
 * title. MulChannelEntity's row extends this row, so a field added here reaches both lists.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class PayChannelEntity implements java.io.Serializable {
  public List<PayChannelEntity.PayEntity> channel_list;
  public List<PayChannelEntity.PayEntity> getChannel_list() { return channel_list; }
  public void setChannel_list(List<PayChannelEntity.PayEntity> v) { this.channel_list = v; }
  public static class PayEntity implements java.io.Serializable {
    public String id;
    public String channel_name;
    public String icon;
    public String content;
    public String image_url;
    public String process_mode;
    /**
     * Primitive with extra accessors: getIs_check and is_check both read it, setIs_check and
     * set_check both write it, so either pair reaches the same field.
     */
    public boolean is_check;
    /**
     * A string, unlike is_check; is_default() and set_default read and write it alongside the
     * getter and setter pair.
     */
    public String is_default;
    /**
     * Starts false and is separate from is_check; nothing here keeps the two in step.
     */
    public boolean selected;
    public String att_contents;
    /**
     * att_color is text, so a caller parses it before use.
     */
    public String att_color;
    public String action_title;
    public String getId() { return id; }
    public void setId(String v) { this.id = v; }
    public String getChannel_name() { return channel_name; }
    public void setChannel_name(String v) { this.channel_name = v; }
    public String getIcon() { return icon; }
    public void setIcon(String v) { this.icon = v; }
    public String getContent() { return content; }
    public void setContent(String v) { this.content = v; }
    public String getImage_url() { return image_url; }
    public void setImage_url(String v) { this.image_url = v; }
    public String getProcess_mode() { return process_mode; }
    public void setProcess_mode(String v) { this.process_mode = v; }
    public boolean getIs_check() { return is_check; }
    public boolean is_check() { return is_check; }
    public void setIs_check(boolean v) { this.is_check = v; }
    public String getIs_default() { return is_default; }
    public void setIs_default(String v) { this.is_default = v; }
    public String is_default() { return is_default; }
    public void set_check(boolean v) { this.is_check = v; }
    public void set_default(String v) { this.is_default = v; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean v) { this.selected = v; }
    public String getAtt_contents() { return att_contents; }
    public void setAtt_contents(String v) { this.att_contents = v; }
    public String getAtt_color() { return att_color; }
    public void setAtt_color(String v) { this.att_color = v; }
    public String getAction_title() { return action_title; }
    public void setAction_title(String v) { this.action_title = v; }
  }
}
