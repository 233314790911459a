/*
 * Holds one user row from GetPengguna, filled by Gson field-by-name. Every field is a String
 * except qty_access. The getters and setters only read and write the fields.
 */
package com.calnovik.expro.model;

public class ClsVhmsUser {
    public String dates;
    public String dept_code;
    public String district;
    public String last_update;
    public String nama;
    public String nrp;
    public String pid;
    public String pos_title;
    /**
     * Boxed, so a missing count is null rather than 0; check it before unboxing.
     */
    public Integer qty_access;

    public String getDates() {
        return this.dates;
    }

    public String getDept_code() {
        return this.dept_code;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getLast_update() {
        return this.last_update;
    }

    public String getNama() {
        return this.nama;
    }

    public String getNrp() {
        return this.nrp;
    }

    public String getPid() {
        return this.pid;
    }

    public String getPos_title() {
        return this.pos_title;
    }

    public Integer getQty_access() {
        return this.qty_access;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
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

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setQty_access(Integer qty_access) {
        this.qty_access = qty_access;
    }
}
