/*
 * Holds one fatigue check record and lets Android pass it between components as a Parcel.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor reads them back
 * in that same sequence. CREATOR is the entry point the platform calls to rebuild instances, so
 * those three must stay in step. Apart from that, the fields are public with plain getters and
 * setters.
 */
package com.calnovik.general.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClsFatigueCheck implements Parcelable {
    public String pid;
    public String district;
    public String tanggal;
    public String nrp;
    public String nama;
    public String dept;
    public String dept_ellipse;
    public String shift;
    public String jam_fatigue;
    public String result;
    public String unit;
    public String fleet;
    /**
     * urut is an int, so it defaults to 0, is written with writeInt and can never travel as null.
     */
    public int urut;
    public String updated_date;
    public String updated_by;
    public String lokasi;
    public String nrp_gl;
    public String keterangan;
    /**
     * obat and masalah are primitive booleans that default to false, and they cross the parcel as
     * single bytes rather than as booleans.
     */
    public boolean obat;
    public boolean masalah;


    /**
     * Parcelable requires a public static field with exactly this name. The platform uses it to
     * rebuild objects, so renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<ClsFatigueCheck> CREATOR = new Creator<ClsFatigueCheck>() {
        @Override
        public ClsFatigueCheck createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields back in write order.
            return new ClsFatigueCheck(in);
        }

        @Override
        public ClsFatigueCheck[] newArray(int size) {
            // Returns an array whose slots are all null; no records are created here.
            return new ClsFatigueCheck[size];
        }
    };

    public ClsFatigueCheck() {}

    public String getDept() {
        return dept;
    }

    public String getDept_ellipse() {
        return dept_ellipse;
    }

    public String getDistrict() {
        return district;
    }

    public String getFleet() {
        return fleet;
    }

    public String getJam_fatigue() {
        return jam_fatigue;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_gl() {
        return nrp_gl;
    }

    public String getPid() {
        return pid;
    }

    public String getResult() {
        return result;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public int getUrut() {
        return urut;
    }

    public boolean isMasalah() {
        return masalah;
    }

    public boolean isObat() {
        return obat;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDept_ellipse(String dept_ellipse) {
        this.dept_ellipse = dept_ellipse;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public void setJam_fatigue(String jam_fatigue) {
        this.jam_fatigue = jam_fatigue;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setMasalah(boolean masalah) {
        this.masalah = masalah;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_gl(String nrp_gl) {
        this.nrp_gl = nrp_gl;
    }

    public void setObat(boolean obat) {
        this.obat = obat;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public void setUrut(int urut) {
        this.urut = urut;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors, which matches the
        // strings, the int and the bytes that writeToParcel writes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor. Adding, removing
        // or reordering a field in only one of them shifts every later read; for example, a string
        // would be read where the int urut was written.
        dest.writeString(pid);
        dest.writeString(district);
        dest.writeString(tanggal);
        dest.writeString(nrp);
        dest.writeString(nama);
        dest.writeString(dept);
        dest.writeString(dept_ellipse);
        dest.writeString(shift);
        dest.writeString(jam_fatigue);
        dest.writeString(result);
        dest.writeString(unit);
        dest.writeString(fleet);
        dest.writeInt(urut);
        dest.writeString(updated_date);
        dest.writeString(updated_by);
        dest.writeString(lokasi);
        dest.writeString(nrp_gl);
        dest.writeString(keterangan);
        // Each boolean is stored as one byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (obat ? 1 : 0));
        dest.writeByte((byte) (masalah ? 1 : 0));
    }

    /**
     * Reads each value in the same sequence that writeToParcel wrote it; a string written as null
     * comes back as null.
     */
    public ClsFatigueCheck(Parcel in) {
        pid = in.readString();
        district = in.readString();
        tanggal = in.readString();
        nrp = in.readString();
        nama = in.readString();
        dept = in.readString();
        dept_ellipse = in.readString();
        shift = in.readString();
        jam_fatigue = in.readString();
        result = in.readString();
        unit = in.readString();
        fleet = in.readString();
        urut = in.readInt();
        updated_date = in.readString();
        updated_by = in.readString();
        lokasi = in.readString();
        nrp_gl = in.readString();
        keterangan = in.readString();
        // Any non-zero byte becomes true, so the 1 written for true reads back as true and the 0
        // reads back as false.
        obat = in.readByte() != 0;
        masalah = in.readByte() != 0;
    }
}
