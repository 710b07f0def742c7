/*
 * Holds the answer to a connect-by-phone request: the number to reach, ids for the record, task,
 * share, agency user, call and house, a nickname and a message, each a public string with a getter
 * and setter.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class ConnectMobileEntity implements java.io.Serializable {
  /**
   * Kept as text, so leading zeros or a leading plus sign stay as sent.
   */
  public String connect_mobile;
  public String record_id;
  public String task_id;
  public String share_id;
  public String agency_user_id;
  public String nickname;
  public String call_id;
  public String house_id;
  /**
   * msg is null unless the backend sends one.
   */
  public String msg;
  public String getConnect_mobile() { return connect_mobile; }
  public void setConnect_mobile(String v) { this.connect_mobile = v; }
  public String getRecord_id() { return record_id; }
  public void setRecord_id(String v) { this.record_id = v; }
  public String getTask_id() { return task_id; }
  public void setTask_id(String v) { this.task_id = v; }
  public String getShare_id() { return share_id; }
  public void setShare_id(String v) { this.share_id = v; }
  public String getAgency_user_id() { return agency_user_id; }
  public void setAgency_user_id(String v) { this.agency_user_id = v; }
  public String getNickname() { return nickname; }
  public void setNickname(String v) { this.nickname = v; }
  public String getCall_id() { return call_id; }
  public void setCall_id(String v) { this.call_id = v; }
  public String getHouse_id() { return house_id; }
  public void setHouse_id(String v) { this.house_id = v; }
  public String getMsg() { return msg; }
  public void setMsg(String v) { this.msg = v; }
}
