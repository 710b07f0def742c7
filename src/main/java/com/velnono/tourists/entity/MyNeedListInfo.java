/*
 * The fields are public, so callers read them directly, with getters for only a few. Each Need
 * carries display strings as sent, plus ids.
 */
package com.velnono.tourists.entity;

import java.util.List;

/** Inquiry/getMyNeedList and Inquiry/getInquiryNeedList: a page of rental demands (mine or matched to my houses). */
public class MyNeedListInfo {
    /**
     * A string count of the whole result, separate from the size of this page's need_list.
     */
    public String total;
    public List<Need> need_list;

    /**
     * Returns the field itself, so changes through it alter this object's list.
     */
    public List<Need> getNeed_list() { return need_list; }

    public static class Need {
        public String need_id;
        public String im_uid;
        public String head_portrait;
        public String nickname;
        public String title;
        public String area_desc;
        public String hire_way_desc;
        public String month_rent;
        public String subdistrict_name;
        public String commission_desc;

        public String getNeed_id() { return need_id; }
        public String getIm_uid() { return im_uid; }
    }
}
