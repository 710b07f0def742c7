/*
 * Carries a company's address text with its latitude and longitude, all held as strings, and is
 * marked Serializable so Java serialization can write the whole object.
 */
package com.velnono.homemodule.bean;

import java.io.Serializable;

public class CompanyAddressBean implements Serializable {
    private String company_address;
    /**
     * Coordinates are kept as text, so parse them, for example with Double.parseDouble, before any
     * arithmetic, and expect null until a setter fills them.
     */
    private String company_lat;
    private String company_lon;

    public String getCompany_address() {
        return company_address;
    }

    public String getCompany_lat() {
        return company_lat;
    }

    public String getCompany_lon() {
        return company_lon;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompany_lat(String company_lat) {
        this.company_lat = company_lat;
    }

    public void setCompany_lon(String company_lon) {
        this.company_lon = company_lon;
    }

}
