/*
 * Sugar ORM record of four string columns, pid, aksesoris, tipe and supplier, each set and read
 * through plain accessors.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so the implicit empty one serves Sugar; all four fields start null
 * until assigned.
 */
public class tbl_m_jalvafen_item_aksesoris extends SugarRecord {
    public String pid;
    public String aksesoris;
    public String tipe;
    public String supplier;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAksesoris() {
        return aksesoris;
    }

    public void setAksesoris(String aksesoris) {
        this.aksesoris = aksesoris;
    }

    public String getTipe() {
        return tipe;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }
}
