// One rental house card of a list reply (home feed, search, map, trace lists).
package com.velnono.homemodule.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velnono.base.entity.HouseLabel;
import java.io.Serializable;
import java.util.List;

/**
 * Supports two copy paths. Java serialization covers every non-transient field. Android's Parcel,
 * through writeToParcel and the Parcel constructor, covers only the fields those two list. Fields
 * are public, so most of them are read and written directly, and the getters below return the same
 * values.
 */
public class HouseResBean implements Serializable, MultiItemEntity, Parcelable {
    /** Row type 1 (house card) of the home multi-type list. */
    @Override public int getItemType() { return 1; }
    /**
     * Nearly every value, including prices, times and flags, is a String, and none is parsed here.
     * Nothing is initialized, so a bean from the no-arg constructor has every String null.
     */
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
    /** The booked viewing this row stands for (booked-viewing list). */
    public String appointment_id;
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
    public String has_hot_mask;
    /**
     * is_first_res and is_sel are the house's only boolean fields. They default to false and
     * travel through the Parcel as the ints 1 and 0.
     */
    public boolean is_first_res;
    /** The house's position (longitude, latitude) as the backend sends it. */
    public String lon;
    public String lat;
    /**
     * is_sel has no accessor here, so it is set and read through the public field.
     */
    public boolean is_sel;
    public List<HouseLabel> house_tags;
    public SaleInfo sale_info;

    public String getHouse_id() { return house_id; }
    /**
     * not_show and vip_house_cnt are private and are not written by writeToParcel. A bean
     * recreated from a Parcel therefore has not_show null and vip_house_cnt 0, whatever the sender
     * held. Java serialization does keep both.
     */
    private String not_show;
    /** The first recommendation on page 1 (the list marks it). */
    public boolean is_first_res() { return is_first_res; }
    public void set_first_res(boolean v) { is_first_res = v; }
    private int vip_house_cnt;
    /** "1": a member house hidden from this agent. */
    public String getNot_show() { return not_show; }
    /** Member house views left in the agent's package. */
    public int getVip_house_cnt() { return vip_house_cnt; }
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
    public String getHouse_status() { return house_status; }
    public String getSubdistrict_name() { return subdistrict_name; }
    public String is_member() { return is_member; }
    public String is_charter() { return is_charter; }

    /**
     * This is the only setter among the String fields; every other field is written directly.
     */
    public void setHas_hot_mask(String v) { has_hot_mask = v; }

    /**
     * Leaves every field at its default: Strings, lists and sale_info null, booleans false,
     * vip_house_cnt 0.
     */
    public HouseResBean() {}

    /** Strings in declaration order, then the flags, labels and sale info. */
    @SuppressWarnings("unchecked")
    protected HouseResBean(Parcel in) {
        // Reads must follow writeToParcel exactly, because a Parcel carries no field names.
        // Inserting, removing or reordering one read on either side shifts every later value. For
        // example, with one extra read before lon, lon would receive lat's text.
        house_id = in.readString();
        house_main_image = in.readString();
        rent_type = in.readString();
        brand_tag_img_url = in.readString();
        house_image_desc = in.readString();
        month_rent = in.readString();
        month_rent_text = in.readString();
        house_desc = in.readString();
        house_address_desc = in.readString();
        house_title = in.readString();
        is_member = in.readString();
        publish_time = in.readString();
        is_charter = in.readString();
        vip_hide_text = in.readString();
        is_has_video = in.readString();
        commute_minute = in.readString();
        appointment_time_tag = in.readString();
        appointment_time = in.readString();
        appointment_id = in.readString();
        appointment_status = in.readString();
        friend_share = in.readString();
        douyin_share = in.readString();
        house_comment = in.readString();
        subdistrict_name = in.readString();
        short_rent_type = in.readString();
        is_price_half = in.readString();
        is_appointment = in.readString();
        member_house_mask = in.readString();
        location_sign_status = in.readString();
        activity_type = in.readString();
        house_status = in.readString();
        hide_time = in.readString();
        is_auth = in.readString();
        house_survey_tips = in.readString();
        clear_flag = in.readString();
        has_hot_mask = in.readString();
        lon = in.readString();
        lat = in.readString();
        // A flag is true only when the int is exactly 1, which matches writeToParcel writing 1 for
        // true and 0 for false.
        is_first_res = in.readInt() == 1;
        is_sel = in.readInt() == 1;
        // The cast is unchecked, because readSerializable returns whatever object was written.
        // writeToParcel writes either an ArrayList or null, so the cast holds for Parcels written
        // by this class.
        house_tags = (List<HouseLabel>) in.readSerializable();
        // Deserialization yields a new SaleInfo equal in content, not the sender's instance.
        sale_info = (SaleInfo) in.readSerializable();
    }

    /**
     * Writes the 38 String fields first, in the order the constructor reads them, then the two
     * flags, then the tag list and the sale info. not_show and vip_house_cnt are left out.
     */
    @Override public void writeToParcel(Parcel out, int flags) {
        out.writeString(house_id);
        out.writeString(house_main_image);
        out.writeString(rent_type);
        out.writeString(brand_tag_img_url);
        out.writeString(house_image_desc);
        out.writeString(month_rent);
        out.writeString(month_rent_text);
        out.writeString(house_desc);
        out.writeString(house_address_desc);
        out.writeString(house_title);
        out.writeString(is_member);
        out.writeString(publish_time);
        out.writeString(is_charter);
        out.writeString(vip_hide_text);
        out.writeString(is_has_video);
        out.writeString(commute_minute);
        out.writeString(appointment_time_tag);
        out.writeString(appointment_time);
        out.writeString(appointment_id);
        out.writeString(appointment_status);
        out.writeString(friend_share);
        out.writeString(douyin_share);
        out.writeString(house_comment);
        out.writeString(subdistrict_name);
        out.writeString(short_rent_type);
        out.writeString(is_price_half);
        out.writeString(is_appointment);
        out.writeString(member_house_mask);
        out.writeString(location_sign_status);
        out.writeString(activity_type);
        out.writeString(house_status);
        out.writeString(hide_time);
        out.writeString(is_auth);
        out.writeString(house_survey_tips);
        out.writeString(clear_flag);
        out.writeString(has_hot_mask);
        out.writeString(lon);
        out.writeString(lat);
        out.writeInt(is_first_res ? 1 : 0);
        out.writeInt(is_sel ? 1 : 0);
        // Copies the tags into a java.util.ArrayList so that writeSerializable always receives a
        // Serializable list, whatever list type house_tags holds; null stays null.
        out.writeSerializable(house_tags == null ? null : new java.util.ArrayList<>(house_tags));
        out.writeSerializable(sale_info);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override public int describeContents() { return 0; }

    /**
     * Android finds a Parcelable's factory through this public static CREATOR field.
     * createFromParcel delegates to the protected constructor, and newArray returns a null-filled
     * array of the requested size.
     */
    public static final Creator<HouseResBean> CREATOR = new Creator<HouseResBean>() {
        @Override public HouseResBean createFromParcel(Parcel in) { return new HouseResBean(in); }
        @Override public HouseResBean[] newArray(int size) { return new HouseResBean[size]; }
    };

    /** Sale facts of a house listed for sale. */
    public static class SaleInfo implements Serializable {
        /**
         * Every sale value, including price, area and date, is kept as display text. Nothing here
         * derives unit_price from total_price and floor_area, so the three can disagree if they
         * are set to mismatched values.
         */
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
