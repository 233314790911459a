/*
 * Wraps a list of ClsCheckinArea so Android can carry it in a Parcel. writeToParcel writes the
 * list with writeList, and CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.calnovik.general.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClsCheckinAreaList implements Parcelable {
    public List<ClsCheckinArea> area;

    public ClsCheckinAreaList() {
    }

    public List<ClsCheckinArea> getArea() {
        return area;
    }

    public void setArea(List<ClsCheckinArea> area) {
        this.area = area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(area);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order. ClsCheckinArea's class loader
     * is supplied so readList can resolve the element type.
     */
    public ClsCheckinAreaList(Parcel in) {
        area = new ArrayList();
        in.readList(area,ClsCheckinArea.class.getClassLoader());
    }

    /**
     * Android looks up this field by the name CREATOR when unparceling, so it must stay public
     * static final under that name.
     */
    public static final Creator<ClsCheckinAreaList> CREATOR = new Creator<ClsCheckinAreaList>() {
        @Override
        public ClsCheckinAreaList createFromParcel(Parcel source) {
            return new ClsCheckinAreaList(source);
        }

        @Override
        public ClsCheckinAreaList[] newArray(int size) {
            return new ClsCheckinAreaList[size];
        }
    };
}
