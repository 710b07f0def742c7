// The real-name check page to open.
package com.velnono.homemodule.bean;


public class RealNameAuthUrlBean {
    private String url;
    public String getUrl() { return url; }
    public void setUrl(String v) { url = v; }
}
