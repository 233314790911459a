/*
 * Records one approval entry as a Sugar ORM entity, with one public field per column and accessors
 * that only read or write a single field.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_aproval extends SugarRecord {
    public String id_dw;

    /**
     * level_approval is an int, so an entry saved without setting it has level 0.
     */
    public int level_approval;
    public String district;
    public String pid;
    public String nrp;
    public String nama;
    public String pos_title;
    /**
     * tanggal is a plain string, so no date format is checked when it is set.
     */
    public String tanggal;

    /**
     * approve defaults to false, so a new entry reads as not approved until setApprove(true) is
     * called; JavaBean style gives its getter the name isApprove.
     */
    public boolean approve;

    public String getId_dw() {
        return id_dw;
    }

    public void setId_dw(String id_dw) {
        this.id_dw = id_dw;
    }

    public int getLevel_approval() {
        return level_approval;
    }

    public void setLevel_approval(int level_approval) {
        this.level_approval = level_approval;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
