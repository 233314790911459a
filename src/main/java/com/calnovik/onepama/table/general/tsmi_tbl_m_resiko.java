/*
 * Holds one Sugar ORM row of a description and an int code. kodeResiko defaults to 0 when never
 * set, and persistence comes from SugarRecord.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tsmi_tbl_m_resiko extends SugarRecord {

    public String
            deskripsi;
    public int
            kodeResiko;

    public String getDeskripsi() {
        return deskripsi;
    }

    public int getKodeResiko() {
        return kodeResiko;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setKodeResiko(int kodeResiko) {
        this.kodeResiko = kodeResiko;
    }

}
