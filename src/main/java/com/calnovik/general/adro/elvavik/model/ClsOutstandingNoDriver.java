/*
 * Holds one record of ten string fields and implements Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor share one field order, and CREATOR
 * joins them when the framework rebuilds an instance. The field set is close to the breakdown
 * record, but it has no pos_title or breakdown, and here posisi comes before tanggal in the
 * parcel. Nulls survive the round trip, and no value is checked.
 */
package com.calnovik.general.adro.elvavik.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClsOutstandingNoDriver implements Parcelable {
    /**
     * Because the fields are public, they can be changed without going through the setters.
     */
    public String pid;
    public String district;
    public String nrp;
    public String name;
    public String dept;
    public String no_lambung;
    public String posisi;
    public String tanggal;
    public String kode_supplier;
    public String nama_supplier;

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getKode_supplier() {
        return kode_supplier;
    }

    public String getNama_supplier() {
        return nama_supplier;
    }

    public String getName() {
        return name;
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

    public String getPosisi() {
        return posisi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKode_supplier(String kode_supplier) {
        this.kode_supplier = kode_supplier;
    }

    public void setNama_supplier(String nama_supplier) {
        this.nama_supplier = nama_supplier;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Android needs this public static final field named CREATOR to unparcel the class.
     */
    public static final Creator<ClsOutstandingNoDriver> CREATOR = new Creator<ClsOutstandingNoDriver>() {
        @Override
        public ClsOutstandingNoDriver createFromParcel(Parcel in) {
            return new ClsOutstandingNoDriver(in);
        }

        @Override
        public ClsOutstandingNoDriver[] newArray(int size) {
            return new ClsOutstandingNoDriver[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order (posisi seventh, tanggal eighth) is the format that the Parcel constructor
        // reads back. Do not copy the order from the breakdown record, where tanggal comes
        // earlier.
        dest.writeString(pid);
        dest.writeString(district);
        dest.writeString(nrp);
        dest.writeString(name);
        dest.writeString(dept);
        dest.writeString(no_lambung);
        dest.writeString(posisi);
        dest.writeString(tanggal);
        dest.writeString(kode_supplier);
        dest.writeString(nama_supplier);
    }

    /**
     * Every field starts null.
     */
    public ClsOutstandingNoDriver() {
    }

    /**
     * There are ten String parameters in field order. Any two can be swapped by mistake without a
     * compile error.
     */
    public ClsOutstandingNoDriver(String pid, String district, String nrp, String name, String dept, String no_lambung, String posisi, String tanggal, String kode_supplier, String nama_supplier) {
        this.pid = pid;
        this.district = district;
        this.nrp = nrp;
        this.name = name;
        this.dept = dept;
        this.no_lambung = no_lambung;
        this.posisi = posisi;
        this.tanggal = tanggal;
        this.kode_supplier = kode_supplier;
        this.nama_supplier = nama_supplier;
    }

    public ClsOutstandingNoDriver(Parcel in) {
        // Must read in the same order that writeToParcel writes, or values end up in the wrong
        // fields.
        pid = in.readString();
        district = in.readString();
        nrp = in.readString();
        name = in.readString();
        dept = in.readString();
        no_lambung = in.readString();
        posisi = in.readString();
        tanggal = in.readString();
        kode_supplier = in.readString();
        nama_supplier = in.readString();
    }
}
