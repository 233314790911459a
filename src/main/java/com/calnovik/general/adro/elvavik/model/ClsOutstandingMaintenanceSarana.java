/*
 * Holds one record of eleven string fields and makes it Parcelable so it can be passed between
 * Android components. writeToParcel writes the fields in a fixed sequence, and CREATOR rebuilds
 * the object through the Parcel constructor, which reads them in the same sequence. Values go in
 * through the constructor, the setters, or the public fields. The department value is stored only
 * in dept_sarana, though its accessors are named getDept and setDept. Nothing is validated, and
 * null strings survive a parcel round trip as null.
 */
package com.calnovik.general.adro.elvavik.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClsOutstandingMaintenanceSarana implements Parcelable {
    /**
     * Public fields can be written directly, which skips the setters. Keep both constructors and
     * writeToParcel in step with this list.
     */
    public String pid;
    public String pid_takeup;
    public String district;
    public String nrp;
    public String no_lambung;
    public String tanggal_plan;
    public String tanggal_aktual;
    public String time_start;
    public String status;
    public String dept_sarana;
    public String duedate;

    /**
     * Returns dept_sarana, because the class has no field called dept. Code that calls getDept and
     * code that reads dept_sarana see the same value.
     */
    public String getDept() {
        return dept_sarana;
    }

    public String getDistrict() {
        return district;
    }

    public String getDuedate() {
        return duedate;
    }

    public String getNo_lambung() {
        return no_lambung;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_takeup() {
        return pid_takeup;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal_aktual() {
        return tanggal_aktual;
    }

    public String getTanggal_plan() {
        return tanggal_plan;
    }

    public String getTime_start() {
        return time_start;
    }

    /**
     * Writes to dept_sarana. A later getDept call or a direct read of dept_sarana returns this
     * value.
     */
    public void setDept(String dept) {
        this.dept_sarana = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }

    public void setNo_lambung(String no_lambung) {
        this.no_lambung = no_lambung;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_takeup(String pid_takeup) {
        this.pid_takeup = pid_takeup;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal_aktual(String tanggal_aktual) {
        this.tanggal_aktual = tanggal_aktual;
    }

    public void setTanggal_plan(String tanggal_plan) {
        this.tanggal_plan = tanggal_plan;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    /**
     * Android looks this up by name during unparceling, so its name and its public static final
     * modifiers must not change.
     */
    public static final Creator<ClsOutstandingMaintenanceSarana> CREATOR = new Creator<ClsOutstandingMaintenanceSarana>() {
        @Override
        public ClsOutstandingMaintenanceSarana createFromParcel(Parcel in) {
            return new ClsOutstandingMaintenanceSarana(in);
        }

        @Override
        public ClsOutstandingMaintenanceSarana[] newArray(int size) {
            return new ClsOutstandingMaintenanceSarana[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is pid, pid_takeup, district, nrp, no_lambung, tanggal_plan, tanggal_aktual,
        // time_start, status, dept_sarana, duedate. The Parcel constructor must read in exactly
        // this order. With all eleven being strings, a mismatch puts values into the wrong fields
        // without any error.
        dest.writeString(pid);
        dest.writeString(pid_takeup);
        dest.writeString(district);
        dest.writeString(nrp);
        dest.writeString(no_lambung);
        dest.writeString(tanggal_plan);
        dest.writeString(tanggal_aktual);
        dest.writeString(time_start);
        dest.writeString(status);
        dest.writeString(dept_sarana);
        dest.writeString(duedate);
    }

    /**
     * All eleven fields start null.
     */
    public ClsOutstandingMaintenanceSarana() {
    }

    /**
     * The order of the eleven String parameters matches the field order. Swapped arguments compile
     * and go into the wrong fields unnoticed.
     */
    public ClsOutstandingMaintenanceSarana(String pid, String pid_takeup, String district, String nrp, String no_lambung, String tanggal_plan, String tanggal_aktual, String time_start, String status, String dept_sarana, String duedate) {
        this.pid = pid;
        this.pid_takeup = pid_takeup;
        this.district = district;
        this.nrp = nrp;
        this.no_lambung = no_lambung;
        this.tanggal_plan = tanggal_plan;
        this.tanggal_aktual = tanggal_aktual;
        this.time_start = time_start;
        this.status = status;
        this.dept_sarana = dept_sarana;
        this.duedate = duedate;
    }

    public ClsOutstandingMaintenanceSarana(Parcel in) {
        // Mirrors writeToParcel one read per write. Here dept_sarana is the tenth value read, just
        // before duedate.
        pid = in.readString();
        pid_takeup = in.readString();
        district = in.readString();
        nrp = in.readString();
        no_lambung = in.readString();
        tanggal_plan = in.readString();
        tanggal_aktual = in.readString();
        time_start = in.readString();
        status = in.readString();
        dept_sarana = in.readString();
        duedate = in.readString();
    }
}
