/*
 * Mutable record with eight String fields, three Date fields and one boolean flag. Each field has
 * a plain getter and setter, and none of them validates or converts anything.
 */
package com.calnovik.general.aria.mesio.model;

import java.util.Date;

public class ClsEmpDetailMesio {
    /**
     * The fields are public, so code can read or write them directly and bypass the accessors; the
     * accessors add no checks, so the result is the same either way.
     */
    public String nama,nrp,dstrct_code, mac_address, dari, tujuan, update_by, insert_by;
    /**
     * Date is mutable and is stored by reference, so changing a Date that was passed in, or one
     * returned by a getter, also changes this record.
     */
    public Date waktu_in, waktu_out, update_date;
    /**
     * Primitive boolean, so it can't be null: it is false unless set, and "unknown" can't be told
     * apart from false.
     */
    public boolean aproval_atasan;

    /**
     * All eight Strings come first, then the three Dates, then the flag. Two swapped String or
     * Date arguments still compile, so check the order at call sites.
     */
    public ClsEmpDetailMesio(String nama, String nrp, String dstrct_code, String mac_address, String dari, String tujuan, String update_by, String insert_by, Date waktu_in, Date waktu_out, Date update_date, boolean aproval_atasan) {
        this.nama = nama;
        this.nrp = nrp;
        this.dstrct_code = dstrct_code;
        this.mac_address = mac_address;
        this.dari = dari;
        this.tujuan = tujuan;
        this.update_by = update_by;
        this.insert_by = insert_by;
        this.waktu_in = waktu_in;
        this.waktu_out = waktu_out;
        this.update_date = update_date;
        this.aproval_atasan = aproval_atasan;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getDari() {
        return dari;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public String getInsert_by() {
        return insert_by;
    }

    public Date getWaktu_in() {
        return waktu_in;
    }

    public Date getWaktu_out() {
        return waktu_out;
    }

    public Date getUpdate_date() {
        return update_date;
    }

    /**
     * The is-prefix follows the JavaBeans convention for boolean getters, which bean-style mappers
     * rely on to find the property.
     */
    public boolean isAproval_atasan() {
        return aproval_atasan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setDari(String dari) {
        this.dari = dari;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setInsert_by(String insert_by) {
        this.insert_by = insert_by;
    }

    public void setWaktu_in(Date waktu_in) {
        this.waktu_in = waktu_in;
    }

    public void setWaktu_out(Date waktu_out) {
        this.waktu_out = waktu_out;
    }

    public void setUpdate_date(Date update_date) {
        this.update_date = update_date;
    }

    public void setAproval_atasan(boolean aproval_atasan) {
        this.aproval_atasan = aproval_atasan;
    }
}
