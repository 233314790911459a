/*
 * Represents one row with nrp, nama, pid, departemen, posisi, district and a click string, all
 * with plain getters and setters.
 */
package com.calnovik.general.model;

import com.orm.SugarRecord;

/**
 * Extending SugarRecord lets instances be saved and queried through Sugar ORM, which maps the
 * fields to table columns. Renaming, adding or removing a field therefore changes the stored
 * schema. The class declares no constructor, so only the implicit no-argument one exists.
 */
public class ClsAlterListPenumpang extends SugarRecord {

    public String nrp;
    public String nama;
    public String pid;
    public String departemen;
    public String posisi;
    public String district;
    public String click;

    public String getNrp() {
        return nrp;
    }

    public String getClick() {
        return click;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getDistrict() {
        return district;
    }

    public String getNama() {
        return nama;
    }

    public String getPid() {
        return pid;
    }

    public String getPosisi() {
        return posisi;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNama(String nama) {
        this.nama = nama;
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
}
