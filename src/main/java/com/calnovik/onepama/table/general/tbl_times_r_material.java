/*
 * Persists one row of six strings, a sync date and an Integer sync flag through Sugar ORM's
 * SugarRecord. The accessors only copy values into and out of the public fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.Date;

public class tbl_times_r_material extends SugarRecord {
    /**
     * faktor is a String, so the caller must parse it for any arithmetic. A null or non-numeric
     * value fails at that point, not here.
     */
    public String pid, district, nama, faktor, grup;
    public Date sync_date;
    public Integer sync_flag;
    /**
     * material is declared apart from the other strings but is stored as a column in the same way.
     */
    public String material;

    public String getDistrict() {
        return district;
    }

    public String getFaktor() {
        return faktor;
    }

    public String getGrup() {
        return grup;
    }

    public String getMaterial() {
        return material;
    }

    public String getNama() {
        return nama;
    }

    public String getPid() {
        return pid;
    }

    public Date getSync_date() {
        return sync_date;
    }

    public Integer getSync_flag() {
        return sync_flag;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFaktor(String faktor) {
        this.faktor = faktor;
    }

    public void setGrup(String grup) {
        this.grup = grup;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSync_date(Date sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }
}
