/*
 * Persists one row of six strings, an active flag, a sync flag and a sync date through Sugar ORM's
 * SugarRecord. The getters and setters, grouped with getters first, only read or write the
 * matching public field.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.Date;

public class tbl_times_r_karyawan extends SugarRecord {
    public String pid, district, nrp, nama, posisi, lvl;
    /**
     * isactive is a boxed Boolean with three states: true, false, and null when never set. A test
     * such as if (row.isactive) throws NullPointerException on null, while
     * Boolean.TRUE.equals(row.isactive) treats null as false.
     */
    public Boolean isactive;
    /**
     * sync_flag also starts null, so the same unboxing rule applies to it.
     */
    public Integer sync_flag;
    public Date sync_date;

    public String getDistrict() {
        return district;
    }

    public Boolean getIsactive() {
        return isactive;
    }

    public String getLvl() {
        return lvl;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPosisi() {
        return posisi;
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

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    public void setLvl(String lvl) {
        this.lvl = lvl;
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

    public void setSync_date(Date sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }
}
