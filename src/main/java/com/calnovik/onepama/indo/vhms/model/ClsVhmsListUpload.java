/*
 * Holds one row of a per-unit listing: text for the serial, equipment number, pid, egi, last
 * download and last location, plus Integer selisih and status values. The fields are public and
 * each accessor only reads or writes its field unchanged, so nothing converts the last download
 * text into a time or checks any value.
 */
package com.calnovik.onepama.indo.vhms.model;

public class ClsVhmsListUpload {
    public String sn_unit, equip_no, pid, egi, last_download,last_location;
    /**
     * Boxed Integers stay null until set, so code that compares or unboxes them has to allow for a
     * missing value.
     */
    public Integer selisih, status;

    public String getEgi() {
        return egi;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getLast_download() {
        return last_download;
    }

    public String getLast_location() {
        return last_location;
    }

    public String getPid() {
        return pid;
    }

    public Integer getSelisih() {
        return selisih;
    }

    public String getSn_unit() {
        return sn_unit;
    }

    public Integer getStatus() {
        return status;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setLast_download(String last_download) {
        this.last_download = last_download;
    }

    public void setLast_location(String last_location) {
        this.last_location = last_location;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSelisih(Integer selisih) {
        this.selisih = selisih;
    }

    public void setSn_unit(String sn_unit) {
        this.sn_unit = sn_unit;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
