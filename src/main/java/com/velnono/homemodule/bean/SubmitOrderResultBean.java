// A submitted order: its id and whether it still needs paying.
package com.velnono.homemodule.bean;


/**
 * Carries four string values, each read and written through its own accessor pair with no checks,
 * so a null stays null. The pay flag's accessors are named is_need_pay and set_need_pay rather
 * than get and set.
 */
public class SubmitOrderResultBean {
    private String order_id;
    private String sign;
    private String url;
    private String is_need_pay;
    public String getOrder_id() { return order_id; }
    public void setOrder_id(String v) { order_id = v; }
    public String getSign() { return sign; }
    public void setSign(String v) { sign = v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { url = v; }
    public String is_need_pay() { return is_need_pay; }
    public void set_need_pay(String v) { is_need_pay = v; }
}
