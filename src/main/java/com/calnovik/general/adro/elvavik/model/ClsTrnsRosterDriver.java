/*
 * A plain data holder for one roster row: nineteen public fields, each with a getter and setter,
 * that can be passed between Android components as a Parcelable. writeToParcel writes the fields
 * in a fixed order and the Parcel constructor reads them back in the same order. CREATOR is the
 * entry point Android uses to rebuild an instance, and it does so through that constructor. A
 * Parcel stores no field names, so the two sequences must stay aligned position for position.
 * Adding, removing or reordering a field in only one of them shifts every value after it into the
 * wrong field.
 */
package com.calnovik.general.adro.elvavik.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClsTrnsRosterDriver implements Parcelable {

    /**
     * Android reads this static field when unparceling; createFromParcel delegates to the Parcel
     * constructor, and newArray returns a ClsTrnsRosterDriver array of the requested length with
     * every slot null.
     */
    public static final Creator<ClsTrnsRosterDriver> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) { return new ClsTrnsRosterDriver(source); }

        @Override
        public Object[] newArray(int size) { return new ClsTrnsRosterDriver[size]; }
    };

    /**
     * Callers can change the fields directly or through the getters and setters, and both routes
     * reach the same state; any String field may be null, and writeString and readString carry
     * null through a Parcel unchanged.
     */
    public String pid;
    public String district;
    public String nrp;
    public String driver;
    public String nama;
    public String no_pintu_sarana;
    public String kode_supplier;
    public String nama_supplier;
    public String dept_name;
    public String dept_sarana;
    /**
     * The only primitive field, so it is written with writeInt and read with readInt; when never
     * set it stays 0 and round-trips as 0.
     */
    public int grp_shift;
    public String roster_code;
    public String tanggal_awal;
    public String tanggal_akhir;
    public String master;
    public String nama_master;
    public String telp_master;
    public String inserted_date;
    public String method;

    public String getDept_name() { return dept_name; }
    public String getDept_sarana() { return dept_sarana; }
    public String getDistrict() { return district; }
    public String getDriver() { return driver; }
    public int getGrp_shift() { return grp_shift; }
    public String getInserted_date() { return inserted_date; }
    public String getKode_supplier() { return kode_supplier; }
    public String getMaster() { return master; }
    public String getMethod() { return method; }
    public String getNama() { return nama; }
    public String getNama_master() { return nama_master; }
    public String getNama_supplier() { return nama_supplier; }
    public String getNo_pintu_sarana() { return no_pintu_sarana; }
    public String getNrp() { return nrp; }
    public String getPid() { return pid; }
    public String getRoster_code() { return roster_code; }
    public String getTanggal_akhir() { return tanggal_akhir; }
    public String getTanggal_awal() { return tanggal_awal; }
    public String getTelp_master() { return telp_master; }
    /**
     * Setters only assign and do no checking, so null or empty values are stored as given.
     */
    public void setDept_name(String dept_name) { this.dept_name = dept_name; }
    public void setDept_sarana(String dept_sarana) { this.dept_sarana = dept_sarana; }
    public void setDistrict(String district) { this.district = district; }
    public void setDriver(String driver) { this.driver = driver; }
    public void setGrp_shift(int grp_shift) { this.grp_shift = grp_shift; }
    public void setInserted_date(String inserted_date) { this.inserted_date = inserted_date; }
    public void setKode_supplier(String kode_supplier) { this.kode_supplier = kode_supplier; }
    public void setMaster(String master) { this.master = master; }
    public void setMethod(String method) { this.method = method; }
    public void setNama(String nama) { this.nama = nama; }
    public void setNama_master(String nama_master) { this.nama_master = nama_master; }
    public void setNama_supplier(String nama_supplier) { this.nama_supplier = nama_supplier; }
    public void setNo_pintu_sarana(String no_pintu_sarana) { this.no_pintu_sarana = no_pintu_sarana; }
    public void setNrp(String nrp) { this.nrp = nrp; }
    public void setPid(String pid) { this.pid = pid; }
    public void setRoster_code(String roster_code) { this.roster_code = roster_code; }
    public void setTanggal_akhir(String tanggal_akhir) { this.tanggal_akhir = tanggal_akhir; }
    public void setTanggal_awal(String tanggal_awal) { this.tanggal_awal = tanggal_awal; }
    public void setTelp_master(String telp_master) { this.telp_master = telp_master; }

    /**
     * Leaves every String null and grp_shift at 0; callers then fill fields through the setters or
     * by direct assignment.
     */
    public ClsTrnsRosterDriver() {

    }

    /**
     * Returns 0 because no fields need special Parcel handling such as file descriptors.
     */
    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.district);
        dest.writeString(this.nrp);
        dest.writeString(this.driver);
        dest.writeString(this.nama);
        dest.writeString(this.no_pintu_sarana);
        dest.writeString(this.kode_supplier);
        dest.writeString(this.nama_supplier);
        dest.writeString(this.dept_name);
        dest.writeString(this.dept_sarana);
        // The int sits between dept_sarana and roster_code; the constructor must read it at this
        // same position with readInt, or every later field gets the wrong value.
        dest.writeInt(this.grp_shift);
        dest.writeString(this.roster_code);
        dest.writeString(this.tanggal_awal);
        dest.writeString(this.tanggal_akhir);
        dest.writeString(this.master);
        dest.writeString(this.nama_master);
        dest.writeString(this.telp_master);
        dest.writeString(this.inserted_date);
        dest.writeString(this.method);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; a new field must be
     * inserted at the same position in both methods.
     */
    public ClsTrnsRosterDriver(Parcel in) {
        this.pid = in.readString();
        this.district = in.readString();
        this.nrp = in.readString();
        this.driver = in.readString();
        this.nama = in.readString();
        this.no_pintu_sarana = in.readString();
        this.kode_supplier = in.readString();
        this.nama_supplier = in.readString();
        this.dept_name = in.readString();
        this.dept_sarana = in.readString();
        this.grp_shift = in.readInt();
        this.roster_code = in.readString();
        this.tanggal_awal = in.readString();
        this.tanggal_akhir = in.readString();
        this.master = in.readString();
        this.nama_master = in.readString();
        this.telp_master = in.readString();
        this.inserted_date = in.readString();
        this.method = in.readString();
    }

}
