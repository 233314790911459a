/*
 * Holds one record of twelve string fields and lets it cross Android component boundaries as a
 * Parcelable, for example inside an Intent or Bundle extra. Data can be filled in three ways: the
 * all-field constructor, the setters, or direct writes to the public fields. writeToParcel
 * flattens the fields in a fixed order, and CREATOR calls the Parcel constructor, which reads them
 * back in that same order. No field is checked. A null passes through writeString and readString
 * and comes back as null.
 */
package com.calnovik.general.adro.elvavik.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClsOutstandingBd implements Parcelable {
    /**
     * The fields are public, so other code can read or change them without the getters and
     * setters. Any change to the field list must also be made in the constructors and in both
     * parcel methods.
     */
    public String pid;
    public String district;
    public String nrp;
    public String name;
    public String dept;
    public String pos_title;
    public String tanggal;
    public String no_lambung;
    public String breakdown;
    public String posisi;
    public String kode_supplier;
    public String nama_supplier;

    public String getBreakdown() {
        return breakdown;
    }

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

    public String getPos_title() {
        return pos_title;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setBreakdown(String breakdown) {
        this.breakdown = breakdown;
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

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Android finds this by name when it unparcels. It must stay public, static, final and be
     * called CREATOR, or reading a ClsOutstandingBd from a Parcel fails at runtime.
     */
    public static final Creator<ClsOutstandingBd> CREATOR = new Creator<ClsOutstandingBd>() {
        @Override
        public ClsOutstandingBd createFromParcel(Parcel in) {
            return new ClsOutstandingBd(in);
        }

        @Override
        public ClsOutstandingBd[] newArray(int size) {
            return new ClsOutstandingBd[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors. That stays true while every
        // field is written with writeString.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a wire format shared with the Parcel constructor. All twelve values
        // are strings, so if two lines are swapped here but not there, the code still runs and
        // simply puts, say, tanggal into no_lambung.
        dest.writeString(pid);
        dest.writeString(district);
        dest.writeString(nrp);
        dest.writeString(name);
        dest.writeString(dept);
        dest.writeString(pos_title);
        dest.writeString(tanggal);
        dest.writeString(no_lambung);
        dest.writeString(breakdown);
        dest.writeString(posisi);
        dest.writeString(kode_supplier);
        dest.writeString(nama_supplier);
    }

    /**
     * Leaves every field null until setters or direct assignment fill them.
     */
    public ClsOutstandingBd() {
    }

    /**
     * The parameters follow the field order, and all twelve are Strings. Passing two arguments in
     * the wrong order compiles without error and fills the wrong fields.
     */
    public ClsOutstandingBd(String pid, String district, String nrp, String name, String dept, String pos_title, String tanggal, String no_lambung, String breakdown, String posisi, String kode_supplier, String nama_supplier) {
        this.pid = pid;
        this.district = district;
        this.nrp = nrp;
        this.name = name;
        this.dept = dept;
        this.pos_title = pos_title;
        this.tanggal = tanggal;
        this.no_lambung = no_lambung;
        this.breakdown = breakdown;
        this.posisi = posisi;
        this.kode_supplier = kode_supplier;
        this.nama_supplier = nama_supplier;
    }

    public ClsOutstandingBd(Parcel in) {
        // Reads must follow writeToParcel exactly: pid first, nama_supplier twelfth. Each
        // readString takes the next string from the Parcel's current position.
        pid = in.readString();
        district = in.readString();
        nrp = in.readString();
        name = in.readString();
        dept = in.readString();
        pos_title = in.readString();
        tanggal = in.readString();
        no_lambung = in.readString();
        breakdown = in.readString();
        posisi = in.readString();
        kode_supplier = in.readString();
        nama_supplier = in.readString();
    }
}
