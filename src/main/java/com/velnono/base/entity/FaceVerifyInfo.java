/*
 * Holds the values a face verification step is given: a face id, agreement and order numbers, an
 * app id and version, a nonce, a user id, a signature and a licence key, each a public string with
 * a getter and setter.
 */
package com.velnono.base.entity;

import java.util.List;

/** Gson-mapped backend data (field names as the backend sends them). */
public class FaceVerifyInfo implements java.io.Serializable {
  public String faceId;
  public String agreementNo;
  public String openApiAppId;
  public String openApiAppVersion;
  public String openApiNonce;
  public String openApiUserId;
  /**
   * Signature and nonce are held as sent; this class neither computes nor checks them.
   */
  public String openApiSign;
  /**
   * keyLicence keeps its spelling; renaming the field would stop it matching the JSON key it is
   * filled from.
   */
  public String keyLicence;
  public String orderNo;
  public String getFaceId() { return faceId; }
  public void setFaceId(String v) { this.faceId = v; }
  public String getAgreementNo() { return agreementNo; }
  public void setAgreementNo(String v) { this.agreementNo = v; }
  public String getOpenApiAppId() { return openApiAppId; }
  public void setOpenApiAppId(String v) { this.openApiAppId = v; }
  public String getOpenApiAppVersion() { return openApiAppVersion; }
  public void setOpenApiAppVersion(String v) { this.openApiAppVersion = v; }
  public String getOpenApiNonce() { return openApiNonce; }
  public void setOpenApiNonce(String v) { this.openApiNonce = v; }
  public String getOpenApiUserId() { return openApiUserId; }
  public void setOpenApiUserId(String v) { this.openApiUserId = v; }
  public String getOpenApiSign() { return openApiSign; }
  public void setOpenApiSign(String v) { this.openApiSign = v; }
  public String getKeyLicence() { return keyLicence; }
  public void setKeyLicence(String v) { this.keyLicence = v; }
  public String getOrderNo() { return orderNo; }
  public void setOrderNo(String v) { this.orderNo = v; }
}
