/*
 * Carries three strings from a backend reply: a task id, a status and a message; each getter and
 * setter only reads or writes the public field, so both routes always see the same value.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class ReceiveHouseTaskEntity implements java.io.Serializable {
  public String task_id;
  public String status;
  public String msg;
  public String getTask_id() { return task_id; }
  public void setTask_id(String v) { this.task_id = v; }
  public String getStatus() { return status; }
  public void setStatus(String v) { this.status = v; }
  public String getMsg() { return msg; }
  public void setMsg(String v) { this.msg = v; }
}
