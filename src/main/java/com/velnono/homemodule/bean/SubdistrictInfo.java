// One community row of the community search.
package com.velnono.homemodule.bean;

public class SubdistrictInfo {
    public String subdistrict_id;
    public String subdistrict_name;
    public String address;
}
