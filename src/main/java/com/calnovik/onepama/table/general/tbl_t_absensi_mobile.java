/*
 * Stores one record per object in a Sugar ORM table with eleven text columns and no numeric ones.
 * An object is built either empty, for the ORM, or all at once through the eleven-argument
 * constructor, and is then saved through SugarRecord. The getters and setters pass values through
 * unchanged. Dates and flags are plain strings, so their format is whatever the caller writes.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_absensi_mobile extends SugarRecord {
    public String pid, district, nrp, tanggal, kode_absen, device_id, mac_address, modified_date, modified_by, sync_flag, sync_date;

    /**
     * Sugar ORM builds objects through a no-arg constructor when it reads rows. Declaring the
     * eleven-argument constructor removes Java's implicit one, so this empty constructor must
     * stay.
     */
    public tbl_t_absensi_mobile() {
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDistrict() {
        return district;
    }

    public String getKode_absen() {
        return kode_absen;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getSync_date() {
        return sync_date;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKode_absen(String kode_absen) {
        this.kode_absen = kode_absen;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Copies each argument straight into its field in declared order. All eleven parameters are
     * Strings, so swapping two arguments, for example passing device_id where mac_address belongs,
     * compiles silently and stores each value in the other's column.
     */
    public tbl_t_absensi_mobile(String pid, String district, String nrp, String tanggal, String kode_absen, String device_id, String mac_address, String modified_date, String modified_by, String sync_flag, String sync_date) {
        this.pid = pid;
        this.district = district;
        this.nrp = nrp;
        this.tanggal = tanggal;
        this.kode_absen = kode_absen;
        this.device_id = device_id;
        this.mac_address = mac_address;
        this.modified_date = modified_date;
        this.modified_by = modified_by;
        this.sync_flag = sync_flag;
        this.sync_date = sync_date;
    }
}
