// A prepay reply: the channel mode and the signed pay string for it.
package com.velnono.homemodule.bean;


public class PrePayResultBean {
    private String process_mode;
    private String sign;
    private String url;
    private String id;
    public String getProcess_mode() { return process_mode; }
    public void setProcess_mode(String v) { process_mode = v; }
    public String getSign() { return sign; }
    public void setSign(String v) { sign = v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { url = v; }
    public String getId() { return id; }
    public void setId(String v) { id = v; }
}
