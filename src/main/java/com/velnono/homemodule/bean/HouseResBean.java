// One rental house card of a list reply (home feed, search, map, trace lists).
package com.velnono.homemodule.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velnono.base.entity.HouseLabel;
import java.io.Serializable;
import java.util.List;

public class HouseResBean implements Serializable, MultiItemEntity {
    /** Row type 1 (house card) of the home multi-type list. */
    @Override public int getItemType() { return 1; }
    public String house_id;
    public String house_main_image;
    public String rent_type;
    public String brand_tag_img_url;
    public String house_image_desc;
    public String month_rent;
    public String month_rent_text;
    public String house_desc;
    public String house_address_desc;
    public String house_title;
    public String is_member;
    public String publish_time;
    public String is_charter;
    public String vip_hide_text;
    public String is_has_video;
    public String commute_minute;
    public String appointment_time_tag;
    public String appointment_time;
    public String appointment_status;
    public String friend_share;
    public String douyin_share;
    public String house_comment;
    public String subdistrict_name;
    public String short_rent_type;
    public String is_price_half;
    public String is_appointment;
    public String member_house_mask;
    public String location_sign_status;
    public String activity_type;
    public String house_status;
    public String hide_time;
    public String is_auth;
    public String house_survey_tips;
    public String clear_flag;
    public boolean is_first_res;
    public boolean is_sel;
    public List<HouseLabel> house_tags;
    public SaleInfo sale_info;

    public String getHouse_id() { return house_id; }
    public String getHouse_main_image() { return house_main_image; }
    public String getRent_type() { return rent_type; }
    public String getBrand_tag_img_url() { return brand_tag_img_url; }
    public String getHouse_image_desc() { return house_image_desc; }
    public String getMonth_rent() { return month_rent; }
    public String getMonth_rent_text() { return month_rent_text; }
    public String getHouse_desc() { return house_desc; }
    public String getHouse_address_desc() { return house_address_desc; }
    public String getHouse_title() { return house_title; }
    public String getPublish_time() { return publish_time; }
    public String getVip_hide_text() { return vip_hide_text; }
    public String getFriend_share() { return friend_share; }
    public String getDouyin_share() { return douyin_share; }
    public List<HouseLabel> getHouse_tags() { return house_tags; }
    public String is_member() { return is_member; }
    public String is_charter() { return is_charter; }

    /** Sale facts of a house listed for sale. */
    public static class SaleInfo implements Serializable {
        public String is_sale;
        public String mask_text;
        public String sale_house_title;
        public String total_price;
        public String floor_area;
        public String unit_price;
        public String floor_text;
        public String listing_date;
        public String sub_year;
        public String is_elevator_text;
    }
}
