/*
 * Holds the parameters of a WeChat payment from a backend reply. Several values have two fields
 * under different spellings (prepay_id and prepayid, nonce_str and noncestr, time_stamp and
 * timestamp), and Gson fills each only from the JSON key of exactly its name, so only the spelling
 * the backend sends is non-null.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class WxPayEntity implements java.io.Serializable {
  public String appid;
  public String partnerid;
  public String mch_id;
  public String prepay_id;
  public String prepayid;
  public String nonce_str;
  public String noncestr;
  public String time_stamp;
  public String timestamp;
  /**
   * packageValue is filled only from a key named packageValue; a key named package matches no
   * field, since package cannot name a Java field.
   */
  public String packageValue;
  public String sign;
  public String getAppid() { return appid; }
  public void setAppid(String v) { this.appid = v; }
  public String getPartnerid() { return partnerid; }
  public void setPartnerid(String v) { this.partnerid = v; }
  public String getMch_id() { return mch_id; }
  public void setMch_id(String v) { this.mch_id = v; }
  public String getPrepay_id() { return prepay_id; }
  public void setPrepay_id(String v) { this.prepay_id = v; }
  public String getPrepayid() { return prepayid; }
  public void setPrepayid(String v) { this.prepayid = v; }
  public String getNonce_str() { return nonce_str; }
  public void setNonce_str(String v) { this.nonce_str = v; }
  public String getNoncestr() { return noncestr; }
  public void setNoncestr(String v) { this.noncestr = v; }
  public String getTime_stamp() { return time_stamp; }
  public void setTime_stamp(String v) { this.time_stamp = v; }
  public String getTimestamp() { return timestamp; }
  public void setTimestamp(String v) { this.timestamp = v; }
  public String getPackageValue() { return packageValue; }
  public void setPackageValue(String v) { this.packageValue = v; }
  public String getSign() { return sign; }
  public void setSign(String v) { this.sign = v; }
}
