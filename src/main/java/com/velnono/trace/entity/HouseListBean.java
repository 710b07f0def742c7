/*
 * Serializable holder for one page of house results: the main list, a recommendation list with its
 * description, a search id, banner entries and an optional greeting. Java serialization succeeds
 * only if HouseResBean and ShareInfo are serializable too, since both appear in its lists.
 */
package com.velnono.trace.entity;

import com.velnono.base.entity.ShareInfo;
import com.velnono.homemodule.bean.HouseResBean;

import java.io.Serializable;
import java.util.List;

public class HouseListBean implements Serializable {

    private List<HouseResBean> list;
    private String rec_desc;
    private String search_id;
    /**
     * Recommended houses are kept apart from list, with rec_desc as their accompanying text.
     */
    private List<HouseResBean> rec_list;
    private List<ShareInfo> banner;
    /**
     * This stays null when no greeting is set, so callers must check it first.
     */
    private Greet greet;

    /**
     * Greet is an inner class rather than a static one, so each instance holds a reference to its
     * enclosing HouseListBean and is serialized together with it.
     */
    public class Greet implements Serializable {
        private String greet_text;
        private String has_not_read;
        private String house_id;
        private String jump_type;

        public String getGreet_text() {
            return greet_text;
        }

        public void setGreet_text(String greet_text) {
            this.greet_text = greet_text;
        }

        public String getHas_not_read() {
            return has_not_read;
        }

        public void setHas_not_read(String has_not_read) {
            this.has_not_read = has_not_read;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }
    }

    public Greet getGreet() {
        return greet;
    }

    public void setGreet(Greet greet) {
        this.greet = greet;
    }

    public List<ShareInfo> getBanner() {
        return banner;
    }

    public void setBanner(List<ShareInfo> banner) {
        this.banner = banner;
    }

    public String getSearch_id() {
        return search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }

    public List<HouseResBean> getRec_list() {
        return rec_list;
    }

    public void setRec_list(List<HouseResBean> rec_list) {
        this.rec_list = rec_list;
    }

    public List<HouseResBean> getList() {
        return list;
    }

    public void setList(List<HouseResBean> list) {
        this.list = list;
    }

    public String getRec_desc() {
        return rec_desc;
    }

    public void setRec_desc(String rec_desc) {
        this.rec_desc = rec_desc;
    }
}
