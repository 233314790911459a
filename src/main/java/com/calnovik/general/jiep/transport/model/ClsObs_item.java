/*
 * A Parcelable observation item holding pid, id, items text, id_update, a boolean result and an
 * int result_int, with getters and setters for each. The Parcel constructor and writeToParcel
 * carry pid, id, items, id_update and result, in that order.
 */
package com.calnovik.general.jiep.transport.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClsObs_item implements Parcelable {
    public String pid;
    public String id;
    public String items;
    public String id_update;
    public boolean result;
    public int result_int;

    public String getId() {
        return id;
    }

    public String getId_update() {
        return id_update;
    }

    public String getItems() {
        return items;
    }

    public String getPid() {
        return pid;
    }

    public int getResult_int() {
        return result_int;
    }

    public boolean isResult() {
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_update(String id_update) {
        this.id_update = id_update;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResult_int(int result_int) {
        this.result_int = result_int;
    }

    /**
     * Reads in the same order writeToParcel writes; both methods must change together if a
     * parcelled field is added or moved.
     */
    public ClsObs_item(Parcel in) {
        pid = in.readString();
        id = in.readString();
        items = in.readString();
        id_update = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        result = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(id);
        dest.writeString(items);
        dest.writeString(id_update);
        // The boolean is written as a single byte: 1 for true, 0 for false.
        dest.writeByte((byte) (result ? 1 : 0));
    }

    /**
     * Android's Parcelable mechanism looks this field up by the name CREATOR, so it must stay
     * public, static and named this way.
     */
    @SuppressWarnings("unused")
    public static final Creator<ClsObs_item> CREATOR = new Creator<ClsObs_item>() {
        @Override
        public ClsObs_item createFromParcel(Parcel in) {
            return new ClsObs_item(in);
        }

        @Override
        public ClsObs_item[] newArray(int size) {
            return new ClsObs_item[size];
        }
    };
}
