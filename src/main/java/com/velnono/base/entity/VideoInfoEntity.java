package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class VideoInfoEntity implements java.io.Serializable {
  public int id;
  public String path;
  public long size;
  public String displayName;
  public String title;
  public String mimeType;
  public long duration;
  public String thumbnailData;
  public int width;
  public int height;
  public int getId() { return id; }
  public void setId(int v) { this.id = v; }
  public String getPath() { return path; }
  public void setPath(String v) { this.path = v; }
  public long getSize() { return size; }
  public void setSize(long v) { this.size = v; }
  public String getDisplayName() { return displayName; }
  public void setDisplayName(String v) { this.displayName = v; }
  public String getTitle() { return title; }
  public void setTitle(String v) { this.title = v; }
  public String getMimeType() { return mimeType; }
  public void setMimeType(String v) { this.mimeType = v; }
  public long getDuration() { return duration; }
  public void setDuration(long v) { this.duration = v; }
  public String getThumbnailData() { return thumbnailData; }
  public void setThumbnailData(String v) { this.thumbnailData = v; }
  public int getWidth() { return width; }
  public void setWidth(int v) { this.width = v; }
  public int getHeight() { return height; }
  public void setHeight(int v) { this.height = v; }
}
