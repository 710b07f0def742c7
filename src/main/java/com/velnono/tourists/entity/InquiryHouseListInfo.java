package com.velnono.tourists.entity;

import java.util.List;

/** Inquiry/getInquiryHouseList: a page of houses that match my demands. */
public class InquiryHouseListInfo {
    public List<House> house_list;

    public static class House {
        public String house_id;
        public String house_main_image;
        public String house_title;
        public String house_desc;
        public String month_rent;
        public String match_desc;
    }
}
