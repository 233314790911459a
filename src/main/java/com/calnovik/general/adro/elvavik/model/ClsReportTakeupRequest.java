/*
 * Holds one request record in public fields and lets Android pass it between components by
 * flattening it into a Parcel. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The two lists must
 * stay in lockstep, because a Parcel carries no field names. Instances can also be built empty or
 * from all fields at once, then adjusted through the getters and setters.
 */
package com.calnovik.general.adro.elvavik.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets an instance travel in an Intent extra or a Bundle; Android rebuilds
 * it through the CREATOR field below.
 */
public class ClsReportTakeupRequest implements Parcelable {
    public String pid;
    public String district;
    public String nrp;
    public String tujuan;
    public String tanggal;
    public String est_time_from;
    public String est_time_to;
    /**
     * penumpang, istakeup and isapprove are the only int fields. They default to 0 and go through
     * writeInt/readInt, not the String calls.
     */
    public int penumpang;
    public String jam_support;
    public String titik_jemput;
    public String keperluan;
    public int istakeup;
    public String district_takeup;
    public String nrp_takeup;
    public int isapprove;
    public String no_lambung;
    public String driver;
    public String no_telp;
    public String titik_jemput_takeup;
    public String keterangan;
    public String status;

    public String getDistrict() {
        return district;
    }

    public String getDistrict_takeup() {
        return district_takeup;
    }

    public String getDriver() {
        return driver;
    }

    public String getEst_time_from() {
        return est_time_from;
    }

    public String getEst_time_to() {
        return est_time_to;
    }

    public int getIsapprove() {
        return isapprove;
    }

    public int getIstakeup() {
        return istakeup;
    }

    public String getJam_support() {
        return jam_support;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNo_lambung() {
        return no_lambung;
    }

    public String getNo_telp() {
        return no_telp;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_takeup() {
        return nrp_takeup;
    }

    public int getPenumpang() {
        return penumpang;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTitik_jemput() {
        return titik_jemput;
    }

    public String getTitik_jemput_takeup() {
        return titik_jemput_takeup;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_takeup(String district_takeup) {
        this.district_takeup = district_takeup;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public void setEst_time_from(String est_time_from) {
        this.est_time_from = est_time_from;
    }

    public void setEst_time_to(String est_time_to) {
        this.est_time_to = est_time_to;
    }

    public void setIsapprove(int isapprove) {
        this.isapprove = isapprove;
    }

    public void setIstakeup(int istakeup) {
        this.istakeup = istakeup;
    }

    public void setJam_support(String jam_support) {
        this.jam_support = jam_support;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNo_lambung(String no_lambung) {
        this.no_lambung = no_lambung;
    }

    public void setNo_telp(String no_telp) {
        this.no_telp = no_telp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_takeup(String nrp_takeup) {
        this.nrp_takeup = nrp_takeup;
    }

    public void setPenumpang(int penumpang) {
        this.penumpang = penumpang;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTitik_jemput(String titik_jemput) {
        this.titik_jemput = titik_jemput;
    }

    public void setTitik_jemput_takeup(String titik_jemput_takeup) {
        this.titik_jemput_takeup = titik_jemput_takeup;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    /**
     * Assigns each argument to the same-named field in parameter order. Because most parameters
     * are Strings, swapping two adjacent String arguments at a call site still compiles and
     * silently stores values in the wrong fields.
     */
    public ClsReportTakeupRequest(String pid, String district, String nrp, String tujuan, String tanggal, String est_time_from, String est_time_to, int penumpang, String jam_support, String titik_jemput, String keperluan, int istakeup, String district_takeup, String nrp_takeup, int isapprove, String no_lambung, String driver, String no_telp, String titik_jemput_takeup, String keterangan, String status) {
        this.pid = pid;
        this.district = district;
        this.nrp = nrp;
        this.tujuan = tujuan;
        this.tanggal = tanggal;
        this.est_time_from = est_time_from;
        this.est_time_to = est_time_to;
        this.penumpang = penumpang;
        this.jam_support = jam_support;
        this.titik_jemput = titik_jemput;
        this.keperluan = keperluan;
        this.istakeup = istakeup;
        this.district_takeup = district_takeup;
        this.nrp_takeup = nrp_takeup;
        this.isapprove = isapprove;
        this.no_lambung = no_lambung;
        this.driver = driver;
        this.no_telp = no_telp;
        this.titik_jemput_takeup = titik_jemput_takeup;
        this.keterangan = keterangan;
        this.status = status;
    }

    /**
     * Leaves every String field null and every int field 0, to be filled afterwards by the setters
     * or by direct assignment.
     */
    public ClsReportTakeupRequest(){

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. For example, if writeToParcel
     * wrote penumpang before est_time_to, this constructor would read that int's bytes as a
     * String, and every later field would shift, giving wrong values or an exception.
     */
    public ClsReportTakeupRequest(Parcel in) {
        // A null written with writeString comes back as null from readString, so unset String
        // fields survive the round trip.
        pid = in.readString();
        district = in.readString();
        nrp = in.readString();
        tujuan = in.readString();
        tanggal = in.readString();
        est_time_from = in.readString();
        est_time_to = in.readString();
        penumpang = in.readInt();
        jam_support = in.readString();
        titik_jemput = in.readString();
        keperluan = in.readString();
        istakeup = in.readInt();
        district_takeup = in.readString();
        nrp_takeup = in.readString();
        isapprove = in.readInt();
        no_lambung = in.readString();
        driver = in.readString();
        no_telp = in.readString();
        titik_jemput_takeup = in.readString();
        keterangan = in.readString();
        status = in.readString();
    }

    /**
     * Android finds this field by name, so it must stay public, static, final and named CREATOR;
     * createFromParcel hands the Parcel to the constructor above.
     */
    public static final Creator<ClsReportTakeupRequest> CREATOR = new Creator<ClsReportTakeupRequest>() {
        @Override
        public ClsReportTakeupRequest createFromParcel(Parcel in) {
            return new ClsReportTakeupRequest(in);
        }

        @Override
        public ClsReportTakeupRequest[] newArray(int size) {
            return new ClsReportTakeupRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(district);
        dest.writeString(nrp);
        dest.writeString(tujuan);
        dest.writeString(tanggal);
        dest.writeString(est_time_from);
        dest.writeString(est_time_to);
        dest.writeInt(penumpang);
        dest.writeString(jam_support);
        dest.writeString(titik_jemput);
        dest.writeString(keperluan);
        dest.writeInt(istakeup);
        dest.writeString(district_takeup);
        dest.writeString(nrp_takeup);
        dest.writeInt(isapprove);
        dest.writeString(no_lambung);
        dest.writeString(driver);
        dest.writeString(no_telp);
        dest.writeString(titik_jemput_takeup);
        dest.writeString(keterangan);
        dest.writeString(status);
    }
}
