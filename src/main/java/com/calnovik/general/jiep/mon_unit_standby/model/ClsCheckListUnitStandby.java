/*
 * Describes one checklist line: header and detail ids, a number, the monitoring activity text, a
 * result, audit dates and names, and an int urutan. Being Parcelable, it can be passed between
 * Android components, provided writeToParcel and the Parcel constructor use the same field order.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClsCheckListUnitStandby implements Parcelable {
    /**
     * Every text field stays null until it is set or read from a parcel.
     */
    public String pid_detail, pid_header, no, activity_monitoring, created_date, created_by, modified_date, modified_by;
    public String result;

    public String getPid_detail() {
        return pid_detail;
    }

    public void setPid_detail(String pid_detail) {
        this.pid_detail = pid_detail;
    }

    public String getPid_header() {
        return pid_header;
    }

    public void setPid_header(String pid_header) {
        this.pid_header = pid_header;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getActivity_monitoring() {
        return activity_monitoring;
    }

    public void setActivity_monitoring(String activity_monitoring) {
        this.activity_monitoring = activity_monitoring;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    //parcelable
    public ClsCheckListUnitStandby(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them, with urutan as an int
        // between activity_monitoring and result. Moving or adding a field on one side only shifts
        // every later value. This is the only constructor declared, so new instances in code need
        // a Parcel.
        this.pid_detail = in.readString();
        this.pid_header = in.readString();
        this.no = in.readString();
        this.activity_monitoring = in.readString();
        this.urutan = in.readInt();
        this.result = in.readString();
        this.created_date = in.readString();
        this.created_by = in.readString();
        this.modified_date = in.readString();
        this.modified_by = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid_detail);
        dest.writeString(pid_header);
        dest.writeString(no);
        dest.writeString(activity_monitoring);
        // urutan takes the fifth slot as an int, matching the read in the constructor.
        dest.writeInt(urutan);
        dest.writeString(result);
        dest.writeString(created_date);
        dest.writeString(created_by);
        dest.writeString(modified_date);
        dest.writeString(modified_by);
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<ClsCheckListUnitStandby> CREATOR =
            new Creator<ClsCheckListUnitStandby>() {
                public ClsCheckListUnitStandby createFromParcel(Parcel in) {
                    return new ClsCheckListUnitStandby(in);
                }
                public ClsCheckListUnitStandby[] newArray(int size) {
                    return new ClsCheckListUnitStandby[size];
                }
            };
    /**
     * Although declared after CREATOR, urutan is still the fifth value in the parcel order.
     */
    public int urutan;

    public int getUrutan() {
        return urutan;
    }

    public void setUrutan(int urutan) {
        this.urutan = urutan;
    }
}
