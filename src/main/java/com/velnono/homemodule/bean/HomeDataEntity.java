/*
 * Holds the home screen payload as plain mutable values: top-level flags, counts and versions as
 * strings, plus lists and single objects of the nested types. Each Module nests a list of
 * SubModule, and MenuBtn nests SubMenuBtn, which is also the element type of index_three_module.
 * HomeFloat, FloatBtn and CenterBanner share one four-field shape: a title, an image and two
 * targets. Nothing is initialised or checked, so every field reads null until its setter or a
 * mapper fills it, and lists need a null check before iterating. Getters and setters pass
 * references straight through, with no copying.
 */
package com.velnono.homemodule.bean;

import com.velnono.base.entity.ShareInfo;

import java.util.List;

public class HomeDataEntity {

    /**
     * The unread count is text, so parse it before arithmetic; Integer.parseInt throws on null or
     * non-numeric text, so an absent value must be handled first.
     */
    private String no_read_cnt;

    private String activity_popup_time;

    /**
     * area_version and subway_version are strings, so equals can detect a change, but ordering
     * needs numeric parsing: "10".compareTo("9") is negative, so "10" sorts before "9".
     */
    private String area_version;

    private String subway_version;

    /**
     * This is a single header object and it is null when not set, so check it before reading its
     * color or image.
     */
    private BackgroundBean background;

    private List<CenterBanner> center_banner;

    /**
     * Holds SubMenuBtn items, the same element type as MenuBtn.btns, so both lists carry identical
     * title, image_url, web_url and module_url fields.
     */
    private List<SubMenuBtn> index_three_module;

    private String im_token;

    /**
     * Flags such as is_activity_popup and is_need_login are strings, so test them with equals on
     * the expected text; "1".equals(flag) is false for null, "", " 1" and "01" alike.
     */
    private String is_activity_popup;

    private String is_need_login;

    /**
     * main_float holds one floating entry and main_float_list holds many. HomeFloat and FloatBtn
     * have the same four fields but are different types, so one cannot be assigned to the other
     * without copying each field.
     */
    private HomeFloat main_float;

    private List<FloatBtn> main_float_list;

    /**
     * Each Module carries its own subModules list, which gives a two-level tree of Module then
     * SubModule; either level may be null or empty.
     */
    private List<Module> modules;

    /**
     * Banner entries use ShareInfo from the base entity package rather than a type nested here,
     * unlike center_banner.
     */
    private List<ShareInfo> banner_list;

    private VersionInfo version_info;

    /**
     * The codes in these trailing comments are compared as text, so any other value, including
     * null, matches none of the documented cases.
     */
    private String is_blacklist;          //1：黑名单,0 正常用户

    private String is_show_user_vip;//1显示，0不显示

    private String member_change_guide; // 1 显示

    /**
     * Per their comments, close_clue and show_take_house_exchange_55_btn use "1" and "2", not the
     * "1"/"0" pair above, so a check written as !"0".equals(value) would count both documented
     * states as on.
     */
    private String close_clue;//1-不可领取，2-可领取

    private String show_take_house_exchange_55_btn;//1正常显示，2不显示

    public String getActivity_popup_time() {
        return activity_popup_time;
    }

    public String getArea_version() {
        return area_version;
    }

    public BackgroundBean getBackground() {
        return background;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this entity.
     */
    public List<ShareInfo> getBanner_list() {
        return banner_list;
    }

    /**
     * The qualified name HomeDataEntity.CenterBanner refers to the same nested type as the field's
     * CenterBanner.
     */
    public List<HomeDataEntity.CenterBanner> getCenter_banner() {
        return center_banner;
    }

    public String getClose_clue() {
        return close_clue;
    }

    public String getIm_token() {
        return im_token;
    }

    public List<SubMenuBtn> getIndex_three_module() {
        return index_three_module;
    }

    public String getIs_activity_popup() {
        return is_activity_popup;
    }

    public String getIs_blacklist() {
        return is_blacklist;
    }

    public String getIs_need_login() {
        return is_need_login;
    }

    public String getIs_show_user_vip() {
        return is_show_user_vip;
    }

    public HomeFloat getMain_float() {
        return main_float;
    }

    public List<FloatBtn> getMain_float_list() {
        return main_float_list;
    }

    public String getMember_change_guide() {
        return member_change_guide;
    }

    public List<Module> getModules() {
        return modules;
    }

    public String getNo_read_cnt() {
        return no_read_cnt;
    }

    public String getShow_take_house_exchange_55_btn() {
        return show_take_house_exchange_55_btn;
    }

    public String getSubway_version() {
        return subway_version;
    }

    public VersionInfo getVersion_info() {
        return version_info;
    }


    /**
     * Setters assign the argument directly with no null, empty or format check, so a null list or
     * a blank flag is stored exactly as given.
     */
    public void setActivity_popup_time(String activity_popup_time) {
        this.activity_popup_time = activity_popup_time;
    }

    public void setArea_version(String area_version) {
        this.area_version = area_version;
    }

    public void setBackground(BackgroundBean background) {
        this.background = background;
    }

    public void setBanner_list(List<ShareInfo> banner_list) {
        this.banner_list = banner_list;
    }

    public void setCenter_banner(List<CenterBanner> center_banner) {
        this.center_banner = center_banner;
    }

    public void setClose_clue(String close_clue) {
        this.close_clue = close_clue;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public void setIndex_three_module(List<SubMenuBtn> index_three_module) {
        this.index_three_module = index_three_module;
    }

    public void setIs_activity_popup(String is_activity_popup) {
        this.is_activity_popup = is_activity_popup;
    }

    public void setIs_blacklist(String is_blacklist) {
        this.is_blacklist = is_blacklist;
    }

    public void setIs_need_login(String is_need_login) {
        this.is_need_login = is_need_login;
    }

    public void setMain_float(HomeFloat main_float) {
        this.main_float = main_float;
    }

    public void setMain_float_list(List<FloatBtn> main_float_list) {
        this.main_float_list = main_float_list;
    }

    public void setMember_change_guide(String member_change_guide) {
        this.member_change_guide = member_change_guide;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    public void setNo_read_cnt(String no_read_cnt) {
        this.no_read_cnt = no_read_cnt;
    }

    public void setShow_take_house_exchange_55_btn(String show_take_house_exchange_55_btn) {
        this.show_take_house_exchange_55_btn = show_take_house_exchange_55_btn;
    }

    public void setSubway_version(String subway_version) {
        this.subway_version = subway_version;
    }

    public void setVersion_info(VersionInfo version_info) {
        this.version_info = version_info;
    }

    //头部背景实体类
    public static class BackgroundBean {

        /**
         * The color is kept as text; any conversion into a numeric color happens in callers, and a
         * null or malformed value is not caught here.
         */
        private String color;

        private String image;

        private String module_url;

        private String title;

        public String getColor() {
            return color;
        }

        public String getImage() {
            return image;
        }

        public String getModule_url() {
            return module_url;
        }

        public String getTitle() {
            return title;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Holds one floating entry: a title, an image, and two alternate targets, image_web_url and
     * image_module_url; FloatBtn and CenterBanner repeat the same four-field shape.
     */
    public static class HomeFloat {

        private String title;

        private String image_url;

        private String image_web_url;

        private String image_module_url;


        public String getImage_module_url() {
            return image_module_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getImage_web_url() {
            return image_web_url;
        }

        public String getTitle() {
            return title;
        }

        public void setImage_module_url(String image_module_url) {
            this.image_module_url = image_module_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setImage_web_url(String image_web_url) {
            this.image_web_url = image_web_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Unlike HomeFloat, these fields are public, so they can be read or written directly as well
     * as through the accessors; both routes reach the same field.
     */
    public static class FloatBtn {
        public String title;
        public String image_url;
        public String image_web_url;
        public String image_module_url;

        public String getImage_module_url() {
            return image_module_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getImage_web_url() {
            return image_web_url;
        }

        public String getTitle() {
            return title;
        }

        public void setImage_module_url(String image_module_url) {
            this.image_module_url = image_module_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setImage_web_url(String image_web_url) {
            this.image_web_url = image_web_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Represents a home section: header text, an action described by action_url, action_title and
     * action_module_url, and nested SubModule items.
     */
    public static class Module {

        private String title;

        private String module_type;

        /**
         * need_login is a string flag here and again on SubModule, so a section and each of its
         * items can carry different values.
         */
        private String need_login;

        private String desc;

        private String action_url;

        private String action_title;

        private String action_module_url;

        /**
         * This is the only multi-word field in this file not written in snake_case, so anything
         * that maps by field name sees it under this exact camelCase spelling.
         */
        private List<SubModule> subModules;


        public String getAction_module_url() {
            return action_module_url;
        }

        public String getAction_title() {
            return action_title;
        }

        public String getAction_url() {
            return action_url;
        }

        public String getDesc() {
            return desc;
        }

        public String getModule_type() {
            return module_type;
        }

        public String getNeed_login() {
            return need_login;
        }

        public List<SubModule> getSubModules() {
            return subModules;
        }

        public String getTitle() {
            return title;
        }

        public void setAction_module_url(String action_module_url) {
            this.action_module_url = action_module_url;
        }

        public void setAction_title(String action_title) {
            this.action_title = action_title;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setModule_type(String module_type) {
            this.module_type = module_type;
        }

        public void setNeed_login(String need_login) {
            this.need_login = need_login;
        }

        public void setSubModules(List<SubModule> subModules) {
            this.subModules = subModules;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One item inside a Module, with display fields (show_type, image_url, image_proportion,
     * is_show_background_border), target fields (module_url, module_type) and sharing fields
     * (share_pic_url, can_share).
     */
    public static class SubModule {

        private String show_type;

        private String image_url;

        private String mark;

        private String module_url;

        private String title;

        private String desc;

        private String need_login;

        private String top_tip;

        private String module_type;

        /**
         * The proportion is text; code that sizes an image from it must parse it first, because a
         * null or non-numeric value is stored unchanged.
         */
        private String image_proportion;

        private String is_show_background_border;

        private String share_pic_url;

        private String can_share;


        public String getCan_share() {
            return can_share;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage_proportion() {
            return image_proportion;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getIs_show_background_border() {
            return is_show_background_border;
        }

        public String getMark() {
            return mark;
        }

        public String getModule_type() {
            return module_type;
        }

        public String getModule_url() {
            return module_url;
        }

        public String getNeed_login() {
            return need_login;
        }

        public String getShare_pic_url() {
            return share_pic_url;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getTitle() {
            return title;
        }

        public String getTop_tip() {
            return top_tip;
        }

        public void setCan_share(String can_share) {
            this.can_share = can_share;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImage_proportion(String image_proportion) {
            this.image_proportion = image_proportion;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setIs_show_background_border(String is_show_background_border) {
            this.is_show_background_border = is_show_background_border;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setModule_type(String module_type) {
            this.module_type = module_type;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public void setNeed_login(String need_login) {
            this.need_login = need_login;
        }

        public void setShare_pic_url(String share_pic_url) {
            this.share_pic_url = share_pic_url;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTop_tip(String top_tip) {
            this.top_tip = top_tip;
        }

    }

    //首页菜单按钮
    public static class MenuBtn {

        /**
         * bg_start and bg_end are stored as two independent public strings, and nothing makes sure
         * both are set together.
         */
        public String bg_start;

        public String bg_end;

        /**
         * btns uses SubMenuBtn, the same element type as HomeDataEntity.index_three_module.
         */
        public List<SubMenuBtn> btns;

        public String name_color;

        public String name;

        public String getBg_end() {
            return bg_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public List<SubMenuBtn> getBtns() {
            return btns;
        }

        public String getName() {
            return name;
        }

        public String getName_color() {
            return name_color;
        }

        public void setBg_end(String bg_end) {
            this.bg_end = bg_end;
        }

        public void setBg_start(String bg_start) {
            this.bg_start = bg_start;
        }

        public void setBtns(List<SubMenuBtn> btns) {
            this.btns = btns;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName_color(String name_color) {
            this.name_color = name_color;
        }
    }

    //首页子菜单按钮
    public static class SubMenuBtn {

        /**
         * These fields are public and also have accessors; web_url and module_url are separate
         * targets, and either may be null.
         */
        public String title;
        public String image_url;
        public String web_url;
        public String module_url;


        public String getImage_url() {
            return image_url;
        }

        public String getModule_url() {
            return module_url;
        }

        public String getTitle() {
            return title;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }


    }

    // 首页仲介模块
    public static class HomeIndexModule {

        /**
         * Has the same image_url, title, web_url and module_url fields as SubMenuBtn, plus desc
         * and mark, but it is a separate type, so values move between the two only by copying each
         * field.
         */
        private String image_url;

        private String title;

        private String desc;

        private String web_url;

        private String module_url;

        private String mark;

        public String getDesc() {
            return desc;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getMark() {
            return mark;
        }

        public String getModule_url() {
            return module_url;
        }

        public String getTitle() {
            return title;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }
    }

    //首页 中间轮播
    public static class CenterBanner {
        /**
         * Has the same title, image_url, image_web_url and image_module_url set as HomeFloat and
         * FloatBtn, but stays a distinct type for center_banner.
         */
        private String title;

        private String image_url;

        private String image_web_url;

        private String image_module_url;

        public String getImage_module_url() {
            return image_module_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getImage_web_url() {
            return image_web_url;
        }

        public String getTitle() {
            return title;
        }

        public void setImage_module_url(String image_module_url) {
            this.image_module_url = image_module_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setImage_web_url(String image_web_url) {
            this.image_web_url = image_web_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    //版本信息
    public static class VersionInfo {

        /**
         * The version is text. "1.10".compareTo("1.9") is negative because '1' is less than '9' at
         * the third character, so numeric version checks must split and parse the parts.
         */
        private String version_number;

        /**
         * is_key, tip and url are stored independently, so url can be set while tip is null.
         */
        private String is_key;

        private String tip;

        private String url;

        public String getIs_key() {
            return is_key;
        }

        public String getTip() {
            return tip;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion_number() {
            return version_number;
        }

        public void setIs_key(String is_key) {
            this.is_key = is_key;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
        }
    }
}
