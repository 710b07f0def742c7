// A page of a house-list reply: houses, recommendations, inquiry cards and the greeting notice.
package com.velnono.homemodule.bean;

import com.velnono.base.entity.ShareInfo;
import java.io.Serializable;
import java.util.List;

/**
 * Every field starts null and stays null until something fills it, so callers must null-check each
 * list and object, including on an empty reply. The nested reply types below are static classes
 * that implement Serializable themselves, so a whole page can go through Java serialization as
 * long as its list objects and ShareInfo entries can too.
 */
public class HouseListBean implements Serializable {
    /**
     * list and rec_list are two separate HouseResBean lists that nothing here merges or orders.
     * The getters return the stored list itself, so a caller that adds to it or removes from it
     * changes this bean.
     */
    private List<HouseResBean> list;
    private List<HouseResBean> rec_list;
    private String rec_desc;
    private String search_id;
    private String need_return_info;
    private String number_desc;
    private List<ShareInfo> banner;
    /**
     * A single object, unlike the inquiry entries below, which come as lists; it is null unless
     * set.
     */
    private Greet greet;
    private List<InquiryUserListResp> inquiry_user_list;
    private List<InquiryRollInfo> inquiry_roll;
    private InquiryInfo inquiry_info;
    public List<HouseResBean> getList() { return list; }
    public void setList(List<HouseResBean> v) { list = v; }
    public List<HouseResBean> getRec_list() { return rec_list; }
    public void setRec_list(List<HouseResBean> v) { rec_list = v; }
    public String getRec_desc() { return rec_desc; }
    public void setRec_desc(String v) { rec_desc = v; }
    public String getSearch_id() { return search_id; }
    public void setSearch_id(String v) { search_id = v; }
    public String getNeed_return_info() { return need_return_info; }
    public void setNeed_return_info(String v) { need_return_info = v; }
    public String getNumber_desc() { return number_desc; }
    public void setNumber_desc(String v) { number_desc = v; }
    public List<ShareInfo> getBanner() { return banner; }
    public void setBanner(List<ShareInfo> v) { banner = v; }
    public Greet getGreet() { return greet; }
    public void setGreet(Greet v) { greet = v; }
    public List<InquiryUserListResp> getInquiry_user_list() { return inquiry_user_list; }
    public void setInquiry_user_list(List<InquiryUserListResp> v) { inquiry_user_list = v; }
    public List<InquiryRollInfo> getInquiry_roll() { return inquiry_roll; }
    public void setInquiry_roll(List<InquiryRollInfo> v) { inquiry_roll = v; }
    public InquiryInfo getInquiry_info() { return inquiry_info; }
    public void setInquiry_info(InquiryInfo v) { inquiry_info = v; }
    /**
     * As a static nested class, it can be built and serialized without an enclosing HouseListBean.
     * has_not_read and jump_type are kept as text, not as a boolean or a number.
     */
    public static class Greet implements Serializable {
        private String greet_text;
        private String has_not_read;
        private String house_id;
        private String jump_type;
        public String getGreet_text() { return greet_text; }
        public void setGreet_text(String v) { greet_text = v; }
        public String getHas_not_read() { return has_not_read; }
        public void setHas_not_read(String v) { has_not_read = v; }
        public String getHouse_id() { return house_id; }
        public void setHouse_id(String v) { house_id = v; }
        public String getJump_type() { return jump_type; }
        public void setJump_type(String v) { jump_type = v; }
    }
    /**
     * InquiryUserListResp and InquiryRollInfo share avatarUrl, nickname, content and im_uid but
     * are unrelated types, so code written for one does not accept the other. Each adds its own
     * read-only field.
     */
    public static class InquiryUserListResp implements Serializable {
        private String avatarUrl;
        private String nickname;
        private String content;
        private String im_uid;
        private String agency_user_id;
        /**
         * agency_user_id has a getter but no setter, so instances built only through this class's
         * methods leave it null.
         */
        public String getAgency_user_id() { return agency_user_id; }
        public String getAvatarUrl() { return avatarUrl; }
        public void setAvatarUrl(String v) { avatarUrl = v; }
        public String getNickname() { return nickname; }
        public void setNickname(String v) { nickname = v; }
        public String getContent() { return content; }
        public void setContent(String v) { content = v; }
        public String getIm_uid() { return im_uid; }
        public void setIm_uid(String v) { im_uid = v; }
    }
    /**
     * Holds the same four fields as InquiryUserListResp plus module_url and need_id. need_id
     * likewise has only a getter, so it stays null unless the field is written directly.
     */
    public static class InquiryRollInfo implements Serializable {
        private String avatarUrl;
        private String nickname;
        private String content;
        private String im_uid;
        private String module_url;
        private String need_id;
        public String getNeed_id() { return need_id; }
        public String getAvatarUrl() { return avatarUrl; }
        public void setAvatarUrl(String v) { avatarUrl = v; }
        public String getNickname() { return nickname; }
        public void setNickname(String v) { nickname = v; }
        public String getContent() { return content; }
        public void setContent(String v) { content = v; }
        public String getIm_uid() { return im_uid; }
        public void setIm_uid(String v) { im_uid = v; }
        public String getModule_url() { return module_url; }
        public void setModule_url(String v) { module_url = v; }
    }
    /**
     * Appears once per page rather than as a list. All of its values are Strings, and no
     * formatting is applied here.
     */
    public static class InquiryInfo implements Serializable {
        private String module_url;
        private String area_info;
        private String up_content;
        private String down_content;
        private String title;
        private String head_img;
        public String getModule_url() { return module_url; }
        public void setModule_url(String v) { module_url = v; }
        public String getArea_info() { return area_info; }
        public void setArea_info(String v) { area_info = v; }
        public String getUp_content() { return up_content; }
        public void setUp_content(String v) { up_content = v; }
        public String getDown_content() { return down_content; }
        public void setDown_content(String v) { down_content = v; }
        public String getTitle() { return title; }
        public void setTitle(String v) { title = v; }
        public String getHead_img() { return head_img; }
        public void setHead_img(String v) { head_img = v; }
    }
}
