/*
 * Defines a Sugar ORM record for a unit setting row. It holds a pid, nrp_gl and nrp_unit, a
 * nama_unit, a shift, a tgl, a location description, a district and a cn. All ten fields are
 * Strings, so a new instance holds only nulls. The getters and setters copy values without
 * trimming or validation, and Sugar persists the public fields as columns.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_settingan_unit extends SugarRecord
{
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * A plain String column, distinct from Sugar's numeric row id. Duplicates are not rejected
     * here.
     */
    public String pid;

    public String getNrp_gl() {
        return nrp_gl;
    }

    public void setNrp_gl(String nrp_gl) {
        this.nrp_gl = nrp_gl;
    }

    public String nrp_gl;

    public String getNrp_unit() {
        return nrp_unit;
    }

    public void setNrp_unit(String nrp_unit) {
        this.nrp_unit = nrp_unit;
    }

    public String nrp_unit;

    public String getNama_unit() {
        return nama_unit;
    }

    public void setNama_unit(String nama_unit) {
        this.nama_unit = nama_unit;
    }

    public String nama_unit;

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    /**
     * shift is free text, so any value the caller assigns is stored as is.
     */
    public String shift;

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    /**
     * tgl is stored as a String and never parsed, so comparing or sorting by it works on the
     * characters only.
     */
    public String tgl;

    public String getLocation_desc() {
        return location_desc;
    }

    public void setLocation_desc(String location_desc) {
        this.location_desc = location_desc;
    }

    public String location_desc;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String district;

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String cn;

}//End of Class
