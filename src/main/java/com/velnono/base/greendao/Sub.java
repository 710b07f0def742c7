/*
 * A node of the subway line and station tree, shaped like Area but without city_id.
 * GreenDaoManager stores each node as its own row in the sub table, writing it with sub cleared,
 * so a Sub read back has sub null and its stations are found by their fid.
 */
package com.velnono.base.greendao;

import java.io.Serializable;
import java.util.List;

/** A stored subway line or station: fid is the id of the level above ("0" for a line, as the filters read them). */
public class Sub implements Serializable {
  public String id;
  public String fid;
  public String name;
  public String leftName;
  public String lat;
  public String lon;
  public int position;
  public boolean checked;
  /**
   * sub nests the stations under a line only while the object is in memory; stored copies never
   * keep it.
   */
  public List<Sub> sub;

  public String getId() { return id; }
  public void setId(String id) { this.id = id; }
  public String getFid() { return fid; }
  public void setFid(String fid) { this.fid = fid; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  public String getLeftName() { return leftName; }
  public void setLeftName(String leftName) { this.leftName = leftName; }
  public String getLat() { return lat; }
  public void setLat(String lat) { this.lat = lat; }
  public String getLon() { return lon; }
  public void setLon(String lon) { this.lon = lon; }
  public int getPosition() { return position; }
  public void setPosition(int position) { this.position = position; }
  /**
   * getChecked boxes the primitive field, so it never returns null; it matches isChecked.
   */
  public Boolean getChecked() { return checked; }
  public boolean isChecked() { return checked; }
  public void setChecked(boolean checked) { this.checked = checked; }
  public List<Sub> getSub() { return sub; }
  public void setSub(List<Sub> sub) { this.sub = sub; }
}
