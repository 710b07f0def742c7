// The signing qualification state: real-name/deposit status and whether paying is needed.
package com.velnono.homemodule.bean;


public class UserStatusBean {
    private String package_auth_status;
    private String sign;
    private String url;
    private String is_close_auth;
    private String is_need_pay;
    /** "1": calling out is closed (show the customer-service QR); "1": a face check comes before calling. */
    public String is_close_call_out_auth;
    public String customer_service_wechat_url;
    public String is_need_check_face;
    public String getPackage_auth_status() { return package_auth_status; }
    public void setPackage_auth_status(String v) { package_auth_status = v; }
    public String getSign() { return sign; }
    public void setSign(String v) { sign = v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { url = v; }
    public String is_close_auth() { return is_close_auth; }
    public void set_close_auth(String v) { is_close_auth = v; }
    public String is_need_pay() { return is_need_pay; }
    public void set_need_pay(String v) { is_need_pay = v; }
}
