/*
 * Holds the home-screen payload: blacklist and login flags, an unread count, a banner list, a list
 * of sub-modules and version-update info, with Modules and VersionInfo as nested static holders.
 * Every scalar, flags and counts included, is a String, so callers compare or parse the values
 * themselves. No method does more than get or set a field, and nothing is validated, so any field
 * that is never set stays null.
 */
package com.velnono.trace.entity;

import com.velnono.base.entity.ShareInfo;

import java.util.List;

/**
 * 首页数据
 */
public class HomeDataEntity {
    /**
     * This flag is stored as a String, and nothing in this class interprets its values.
     */
    private String is_blacklist;

    /**
     * Banner entries reuse ShareInfo from the base module rather than a type of their own.
     */
    private List<ShareInfo> banner_list;
    /**
     * 未读消息数量
     */
    private String no_read_cnt;

    /**
     * Its camel-case name differs from the snake-case fields around it, so any name-based
     * deserializer must find that exact key.
     */
    private List<Modules> subModules;

    /**
     * 是否需要登录
     */
    private String is_need_login;

    /**
     * Stays null when no version block is set, so callers must check it before reading it.
     */
    private VersionInfo version_info;

    /**
     * Describes one entry of subModules; each field is a String with no default, so an absent
     * value reads as null.
     */
    public static class Modules {
        private String image_url;
        private String title;
        private String desc;
        private String module_type;
        private String module_url;
        // 标签内容
        private String top_tip;
        /**
         * 配图比例
         */
        private String image_proportion;

        /**
         * 是否显示背景色及边框
         */
        private String is_show_background_border;
        /**
         * show_type, mark, need_login and can_share are raw String codes, and this class attaches
         * no meaning to their values.
         */
        private String show_type;

        private String mark;

        private String need_login;

        private String can_share;

        //分享图
        private String share_pic_url;

        public String getCan_share() {
            return can_share;
        }

        public void setCan_share(String can_share) {
            this.can_share = can_share;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getModule_type() {
            return module_type;
        }

        public String getModule_url() {
            return module_url;
        }

        public String getTop_tip() {
            return top_tip;
        }

        public String getImage_proportion() {
            return image_proportion;
        }

        public String getIs_show_background_border() {
            return is_show_background_border;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getMark() {
            return mark;
        }

        public String getNeed_login() {
            return need_login;
        }

        public String getShare_pic_url() {
            return share_pic_url;
        }

        public void setShare_pic_url(String share_pic_url) {
            this.share_pic_url = share_pic_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setModule_type(String module_type) {
            this.module_type = module_type;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public void setTop_tip(String top_tip) {
            this.top_tip = top_tip;
        }

        public void setImage_proportion(String image_proportion) {
            this.image_proportion = image_proportion;
        }

        public void setIs_show_background_border(String is_show_background_border) {
            this.is_show_background_border = is_show_background_border;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setNeed_login(String need_login) {
            this.need_login = need_login;
        }
    }

    /**
     * Update details; version_number and is_key stay Strings, so any version comparison or
     * forced-update test happens in the caller.
     */
    public static class VersionInfo {
        /**
         * 版本号
         */
        private String version_number;
        /**
         * 是否强制更新
         */
        private String is_key;
        /**
         * 版本更新提示
         */
        private String tip;
        /**
         * 跳转地址
         */
        private String url;

        public String getVersion_number() {
            return version_number;
        }

        public String getIs_key() {
            return is_key;
        }

        public String getTip() {
            return tip;
        }

        public String getUrl() {
            return url;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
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
    }

    public String getIs_blacklist() {
        return is_blacklist;
    }

    public void setIs_blacklist(String is_blacklist) {
        this.is_blacklist = is_blacklist;
    }

    public String getNo_read_cnt() {
        return no_read_cnt;
    }

    public void setNo_read_cnt(String no_read_cnt) {
        this.no_read_cnt = no_read_cnt;
    }

    /**
     * The getters return the stored list itself rather than a copy, so a caller's changes to it
     * show up in this object.
     */
    public List<ShareInfo> getBanner_list() {
        return banner_list;
    }

    public VersionInfo getVersion_info() {
        return version_info;
    }

    public List<Modules> getSubModules() {
        return subModules;
    }

    public String getIs_need_login() {
        return is_need_login;
    }

    public void setIs_need_login(String is_need_login) {
        this.is_need_login = is_need_login;
    }

    public void setBanner_list(List<ShareInfo> banner_list) {
        this.banner_list = banner_list;
    }

    public void setSubModules(List<Modules> subModules) {
        this.subModules = subModules;
    }

    public void setVersion_info(VersionInfo version_info) {
        this.version_info = version_info;
    }
}
