/*
 * Holds a named point with numeric latitude and longitude and passes it between components as a
 * Parcelable; unlike MarkListBean, the coordinates are doubles. The Parcel constructor reads
 * values back in the order writeToParcel writes them: lat, lng, then name.
 */
package com.velnono.homemodule.ui.housemap.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubBusBean implements Parcelable {

    public double lat;
    public double lng;
    public String name;

    /**
     * Leaves both coordinates at 0 and name null until they are set.
     */
    public SubBusBean() {
    }

    /**
     * Must mirror the order in writeToParcel; any mismatch shifts the values read.
     */
    public SubBusBean(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        name = in.readString();
    }

    public static final Creator<SubBusBean> CREATOR = new Creator<SubBusBean>() {
        @Override
        public SubBusBean createFromParcel(Parcel in) {
            return new SubBusBean(in);
        }

        @Override
        public SubBusBean[] newArray(int size) {
            return new SubBusBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(lat);
        parcel.writeDouble(lng);
        parcel.writeString(name);
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }
}
