/*
 * Holds one map marker (id, name, address, city, coordinates as strings, display fields and a
 * count) and carries it between screens as a Parcelable, the way NearbyHouseListActivity receives
 * its marker list. writeToParcel and the Parcel constructor must keep the same field order,
 * fifteen strings followed by the int count, because a Parcel is read back strictly in write
 * order. equals and hashCode cover all sixteen fields with null-safe checks, so two markers are
 * equal only when every field matches.
 */
package com.velnono.homemodule.ui.housemap.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MarkListBean implements Parcelable {

    /**
     * Joined into the house search key by NearbyHouseListActivity; may be null, which equals
     * treats as matching only another null.
     */
    public String id;
    //名称
    public String name;
    //地址
    public String address;
    //所属城市
    public String city;
    //纬度
    public String lat;
    //经度
    public String lng;
    //类型
    public String type;
    public String icon;
    public String tag;
    public String code;
    public String color;
    public String zone;
    public String remark;
    public String level;
    public String label;
    /**
     * The only non-string field; written last to the parcel and compared first in equals.
     */
    public int count;

    /**
     * Leaves every string null and count 0, to be filled through the setters.
     */
    public MarkListBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field in one place
     * without the other shifts every later value.
     */
    public MarkListBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        city = in.readString();
        lat = in.readString();
        lng = in.readString();
        type = in.readString();
        icon = in.readString();
        tag = in.readString();
        code = in.readString();
        color = in.readString();
        zone = in.readString();
        remark = in.readString();
        level = in.readString();
        label = in.readString();
        count = in.readInt();
    }

    /**
     * Needed for Parcelable: the framework uses it to rebuild markers, for example from the list
     * read with getParcelableArrayList.
     */
    public static final Creator<MarkListBean> CREATOR = new Creator<MarkListBean>() {
        @Override
        public MarkListBean createFromParcel(Parcel in) {
            return new MarkListBean(in);
        }

        @Override
        public MarkListBean[] newArray(int size) {
            return new MarkListBean[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Compares getClass rather than using instanceof, so an instance of a subclass never
        // equals a MarkListBean.
        if (obj == null || getClass() != obj.getClass())
            return false;

        MarkListBean markListBean = (MarkListBean) obj;

        // count is checked first; each string after it follows one pattern, matching when both are
        // null or both are equal.
        if (count != markListBean.count)
            return false;
        if (id != null ? !id.equals(markListBean.id) : markListBean.id != null)
            return false;
        if (name != null ? !name.equals(markListBean.name) : markListBean.name != null)
            return false;
        if (address != null ? !address.equals(markListBean.address) : markListBean.address != null)
            return false;
        if (city != null ? !city.equals(markListBean.city) : markListBean.city != null)
            return false;
        if (lat != null ? !lat.equals(markListBean.lat) : markListBean.lat != null)
            return false;
        if (lng != null ? !lng.equals(markListBean.lng) : markListBean.lng != null)
            return false;
        if (type != null ? !type.equals(markListBean.type) : markListBean.type != null)
            return false;
        if (icon != null ? !icon.equals(markListBean.icon) : markListBean.icon != null)
            return false;
        if (tag != null ? !tag.equals(markListBean.tag) : markListBean.tag != null)
            return false;
        if (code != null ? !code.equals(markListBean.code) : markListBean.code != null)
            return false;
        if (color != null ? !color.equals(markListBean.color) : markListBean.color != null)
            return false;
        if (zone != null ? !zone.equals(markListBean.zone) : markListBean.zone != null)
            return false;
        if (remark != null ? !remark.equals(markListBean.remark) : markListBean.remark != null)
            return false;
        if (level != null ? !level.equals(markListBean.level) : markListBean.level != null)
            return false;
        // The last field returns its result directly instead of adding one more early false.
        return label != null ? label.equals(markListBean.label) : markListBean.label == null;
    }

    @Override
    public int hashCode() {
        // Starts from id's hash, or 0 when it is null, then folds in each field as 31 * result +
        // hash; example: with every string null and count 2, each step gives 0 and the final
        // result is 2.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (lat != null ? lat.hashCode() : 0);
        result = 31 * result + (lng != null ? lng.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (zone != null ? zone.hashCode() : 0);
        result = 31 * result + (remark != null ? remark.hashCode() : 0);
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        // int overflow wraps around silently, so the result stays in int range for any inputs.
        result = 31 * result + count;
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order defines the layout that the Parcel constructor reads back.
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(address);
        parcel.writeString(city);
        parcel.writeString(lat);
        parcel.writeString(lng);
        parcel.writeString(type);
        parcel.writeString(icon);
        parcel.writeString(tag);
        parcel.writeString(code);
        parcel.writeString(color);
        parcel.writeString(zone);
        parcel.writeString(remark);
        parcel.writeString(level);
        parcel.writeString(label);
        // count must stay last to match the constructor's final readInt.
        parcel.writeInt(count);
    }


    /**
     * The setters and getters that follow do no validation, so null strings pass through to
     * parceling and equals.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getRemark() {
        return remark;
    }

    public String getTag() {
        return tag;
    }

    public String getCity() {
        return city;
    }

    public int getCount() {
        return count;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getZone() {
        return zone;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
