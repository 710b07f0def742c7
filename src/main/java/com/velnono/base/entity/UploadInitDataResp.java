package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class UploadInitDataResp implements java.io.Serializable {
  public String bucket;
  public String uploadAll;
  public String endPoint;
  public String secretId;
  public String secretKey;
  public String token;
  public int type;
  public String region;
  public String getBucket() { return bucket; }
  public void setBucket(String v) { this.bucket = v; }
  public String getUploadAll() { return uploadAll; }
  public void setUploadAll(String v) { this.uploadAll = v; }
  public String getEndPoint() { return endPoint; }
  public void setEndPoint(String v) { this.endPoint = v; }
  public String getSecretId() { return secretId; }
  public void setSecretId(String v) { this.secretId = v; }
  public String getSecretKey() { return secretKey; }
  public void setSecretKey(String v) { this.secretKey = v; }
  public String getToken() { return token; }
  public void setToken(String v) { this.token = v; }
  public int getType() { return type; }
  public void setType(int v) { this.type = v; }
  public String getRegion() { return region; }
  public void setRegion(String v) { this.region = v; }
}
