// A saved house search: its filter values and the chosen suggestion.
package com.velnono.homemodule.bean;

import java.io.Serializable;

/**
 * Every filter value is held as a String exactly as set, with no parsing, trimming or checking,
 * and any field nobody sets stays null. The clone below uses Object.clone, so a copy is shallow.
 * The Strings are immutable, so sharing them is harmless. The copy and the original do, however,
 * point at the same HouseSearchEntity.
 */
public class HouseFilterEntity implements Cloneable, Serializable {
    /**
     * Held as one String that this class never splits or validates; any list format inside it is
     * up to the code that writes and reads it.
     */
    private String area_ids;
    private String subway_ids;
    private String subdistrict_id;
    private String distance;
    /**
     * searchStr and houseSearch are separate fields. Setting one leaves the other unchanged, so
     * code that changes the chosen suggestion must update both if they are to agree.
     */
    private String searchStr;
    /**
     * start_price and end_price are stored as text and never compared here. A range with start
     * above end, or a price that is not a number, is kept as given. Comparing them as Strings
     * would put "900" after "1000", because '9' sorts after '1'.
     */
    private String start_price;
    private String end_price;
    private String hire_way;
    private String house_type;
    private String room_type;
    private String room_direction;
    private String sort_way;
    private String compound;
    private String authState;
    private String has_cleaning;
    private String has_video;
    private String has_yangtai;
    private String house_reform;
    private String ind_bathroom;
    private String keep_pet;
    private String new_shelves;
    private String only_one_price;
    private String repair_service;
    private String walking_time;
    /**
     * This is the only field of object type. setHouseSearch stores the reference passed in, and
     * clone copies that reference rather than the suggestion, so edits to the suggestion through
     * either filter show in both.
     */
    private HouseSearchEntity houseSearch;
    /**
     * None of the is_* fields from here down has a setter in this class. They start null, and
     * clone carries over whatever values they hold.
     */
    private String is_appliance_complete;
    private String is_charter;
    private String is_duchu;
    private String is_elevator;
    private String is_groundfloor;
    private String is_jingzhuang;
    private String is_limit;
    private String is_meter;
    private String is_monthly_pay;
    private String is_open_fee;
    private String is_yuanfang;
    private String is_plus;
    private String is_refund_daily;
    private String is_week_refund;
    private String is_seven_day_no_reason_refund;
    public String getArea_ids() { return area_ids; }
    public void setArea_ids(String v) { area_ids = v; }
    public String getSubway_ids() { return subway_ids; }
    public void setSubway_ids(String v) { subway_ids = v; }
    public String getSubdistrict_id() { return subdistrict_id; }
    public void setSubdistrict_id(String v) { subdistrict_id = v; }
    public String getDistance() { return distance; }
    public void setDistance(String v) { distance = v; }
    public String getSearchStr() { return searchStr; }
    public void setSearchStr(String v) { searchStr = v; }
    public String getStart_price() { return start_price; }
    public void setStart_price(String v) { start_price = v; }
    public String getEnd_price() { return end_price; }
    public void setEnd_price(String v) { end_price = v; }
    public String getHire_way() { return hire_way; }
    public void setHire_way(String v) { hire_way = v; }
    public String getHouse_type() { return house_type; }
    public void setHouse_type(String v) { house_type = v; }
    public String getRoom_type() { return room_type; }
    public void setRoom_type(String v) { room_type = v; }
    public String getRoom_direction() { return room_direction; }
    public void setRoom_direction(String v) { room_direction = v; }
    public String getSort_way() { return sort_way; }
    public void setSort_way(String v) { sort_way = v; }
    public String getCompound() { return compound; }
    public void setCompound(String v) { compound = v; }
    public String getAuthState() { return authState; }
    public void setAuthState(String v) { authState = v; }
    public String getHas_cleaning() { return has_cleaning; }
    public void setHas_cleaning(String v) { has_cleaning = v; }
    public String getHas_video() { return has_video; }
    public void setHas_video(String v) { has_video = v; }
    public String getHas_yangtai() { return has_yangtai; }
    public void setHas_yangtai(String v) { has_yangtai = v; }
    public String getHouse_reform() { return house_reform; }
    public void setHouse_reform(String v) { house_reform = v; }
    public String getInd_bathroom() { return ind_bathroom; }
    public void setInd_bathroom(String v) { ind_bathroom = v; }
    public String getKeep_pet() { return keep_pet; }
    public void setKeep_pet(String v) { keep_pet = v; }
    public String getNew_shelves() { return new_shelves; }
    public void setNew_shelves(String v) { new_shelves = v; }
    public String getOnly_one_price() { return only_one_price; }
    public void setOnly_one_price(String v) { only_one_price = v; }
    public String getRepair_service() { return repair_service; }
    public void setRepair_service(String v) { repair_service = v; }
    public String getWalking_time() { return walking_time; }
    public void setWalking_time(String v) { walking_time = v; }
    public HouseSearchEntity getHouseSearch() { return houseSearch; }
    public void setHouseSearch(HouseSearchEntity v) { houseSearch = v; }
    /**
     * These accessors lack the get prefix but return the same fields as the getIs_* ones further
     * down. is_limit and is_open_fee exist only in this form, while is_plus and the three refund
     * fields exist only in the getIs_ form. A reader that looks for bean-style getters therefore
     * sees the latter but not the former.
     */
    public String is_appliance_complete() { return is_appliance_complete; }
    public String is_charter() { return is_charter; }
    public String is_duchu() { return is_duchu; }
    public String is_elevator() { return is_elevator; }
    public String is_groundfloor() { return is_groundfloor; }
    public String is_jingzhuang() { return is_jingzhuang; }
    public String is_limit() { return is_limit; }
    public String is_meter() { return is_meter; }
    public String is_monthly_pay() { return is_monthly_pay; }
    public String is_open_fee() { return is_open_fee; }
    public String is_yuanfang() { return is_yuanfang; }
    // The map presenter's bean-style reads of the is_* values.
    public String getIs_monthly_pay() { return is_monthly_pay; }
    public String getIs_charter() { return is_charter; }
    public String getIs_jingzhuang() { return is_jingzhuang; }
    public String getIs_duchu() { return is_duchu; }
    public String getIs_meter() { return is_meter; }
    public String getIs_appliance_complete() { return is_appliance_complete; }
    public String getIs_elevator() { return is_elevator; }
    public String getIs_groundfloor() { return is_groundfloor; }
    public String getIs_yuanfang() { return is_yuanfang; }
    public String getIs_plus() { return is_plus; }
    public String getIs_refund_daily() { return is_refund_daily; }
    public String getIs_week_refund() { return is_week_refund; }
    public String getIs_seven_day_no_reason_refund() { return is_seven_day_no_reason_refund; }
    /**
     * Made public so code outside the class can copy a filter. Since the class implements
     * Cloneable, Object.clone does not throw CloneNotSupportedException here.
     */
    @Override public Object clone() throws CloneNotSupportedException { return super.clone(); }
}
