/*
 * Holds one record of eleven strings and one int, and implements Parcelable so it can be passed
 * between Android components. writeToParcel writes the values in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that order. Unlike the other
 * outstanding records, this one mixes types: penumpang is an int, written with writeInt and read
 * with readInt. Keeping its position is therefore part of the format. Strings may be null.
 * penumpang defaults to 0 when nothing sets it.
 */
package com.calnovik.general.adro.elvavik.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClsOutstandingTakeup implements Parcelable {
    public String pid;
    public String district;
    public String nrp;
    public String name;
    public String dept;
    public String tujuan;
    public String tanggal;
    public String est_time_from;
    public String est_time_to;
    /**
     * A primitive int, so it can never be null. A freshly built instance holds 0 here.
     */
    public int penumpang;
    public String titik_jemput;
    public String keperluan;

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getEst_time_from() {
        return est_time_from;
    }

    public String getEst_time_to() {
        return est_time_to;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    /**
     * Returns 0 when neither the constructor nor the setter has set a value.
     */
    public int getPenumpang() {
        return penumpang;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTitik_jemput() {
        return titik_jemput;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEst_time_from(String est_time_from) {
        this.est_time_from = est_time_from;
    }

    public void setEst_time_to(String est_time_to) {
        this.est_time_to = est_time_to;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    /**
     * No range check, so negative values are stored as given.
     */
    public void setPenumpang(int penumpang) {
        this.penumpang = penumpang;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTitik_jemput(String titik_jemput) {
        this.titik_jemput = titik_jemput;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    /**
     * Android finds this by name during unparceling, so keep it public static final and named
     * CREATOR.
     */
    public static final Creator<ClsOutstandingTakeup> CREATOR = new Creator<ClsOutstandingTakeup>() {
        @Override
        public ClsOutstandingTakeup createFromParcel(Parcel in) {
            return new ClsOutstandingTakeup(in);
        }

        @Override
        public ClsOutstandingTakeup[] newArray(int size) {
            return new ClsOutstandingTakeup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is nine strings, then penumpang as an int, then two more strings. Because of
        // the mixed types, reading in a different order than this does not just swap values. A
        // readString at the int's position misreads the rest of the parcel.
        dest.writeString(pid);
        dest.writeString(district);
        dest.writeString(nrp);
        dest.writeString(name);
        dest.writeString(dept);
        dest.writeString(tujuan);
        dest.writeString(tanggal);
        dest.writeString(est_time_from);
        dest.writeString(est_time_to);
        // This is the only non-string write. It must stay tenth so that readInt in the Parcel
        // constructor lines up with it.
        dest.writeInt(penumpang);
        dest.writeString(titik_jemput);
        dest.writeString(keperluan);
    }

    /**
     * The strings start null and penumpang starts at 0.
     */
    public ClsOutstandingTakeup() {
    }

    /**
     * penumpang is the tenth argument and the only int. The other eleven Strings compile fine even
     * if passed in the wrong order.
     */
    public ClsOutstandingTakeup(String pid, String district, String nrp, String name, String dept, String tujuan, String tanggal, String est_time_from, String est_time_to, int penumpang, String titik_jemput, String keperluan) {
        this.pid = pid;
        this.district = district;
        this.nrp = nrp;
        this.name = name;
        this.dept = dept;
        this.tujuan = tujuan;
        this.tanggal = tanggal;
        this.est_time_from = est_time_from;
        this.est_time_to = est_time_to;
        this.penumpang = penumpang;
        this.titik_jemput = titik_jemput;
        this.keperluan = keperluan;
    }

    public ClsOutstandingTakeup(Parcel in) {
        // Reads in the same order as writeToParcel: pid first, keperluan last.
        pid = in.readString();
        district = in.readString();
        nrp = in.readString();
        name = in.readString();
        dept = in.readString();
        tujuan = in.readString();
        tanggal = in.readString();
        est_time_from = in.readString();
        est_time_to = in.readString();
        // Reads penumpang as an int at the same position writeToParcel wrote it. If the write and
        // the read drift apart, the int and string values that follow get misaligned.
        penumpang = in.readInt();
        titik_jemput = in.readString();
        keperluan = in.readString();
    }
}
