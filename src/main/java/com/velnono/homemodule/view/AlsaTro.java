/*
 * Holds one entry of the house card stack: a house id, its position, a selection flag and a nested
 * AlsaTroInfo record with the strings a card shows, such as title, price, district, area, cover
 * and a tag list. TinderStackLayout hands each entry to a card's bindData. Every field is public
 * and also reachable through plain getters and setters, so both ways of access read and write the
 * same state.
 */
package com.velnono.homemodule.view;

import java.util.List;

public class AlsaTro {

    public int position;
    public int houseId;
    /**
     * Defaults to false, because the constructor leaves it unset. Only setSelected or a direct
     * field write changes it.
     */
    public boolean selected;

    /**
     * Stored exactly as passed, with no null check, so a null argument leaves info null for every
     * caller of getInfo.
     */
    public AlsaTroInfo info;

    public AlsaTro(int houseId, int position, AlsaTroInfo info) {
        this.houseId = houseId;
        this.position = position;
        this.info = info;
    }

    public int getPosition() {
        return position;
    }

    public AlsaTroInfo getInfo() {
        return info;
    }

    public int getHouseId() {
        return houseId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class AlsaTroInfo {

        public String tag;
        public String subtitle;
        /**
         * setTags keeps the caller's list reference rather than a copy, so later changes to that
         * list show up here.
         */
        public List<String> tags;
        public String cover;
        public String price;
        public String district;
        public String url;
        public String title;
        public String area;
        /**
         * Defaults to false until setVisible or a direct field write sets it.
         */
        public boolean visible;

        public String getArea() {
            return area;
        }

        public String getTag() {
            return tag;
        }

        public String getPrice() {
            return price;
        }

        public String getDistrict() {
            return district;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getCover() {
            return cover;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
