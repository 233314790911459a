/*
 * Sugar ORM record storing the text pair distrik and lokasi as two columns; both stay null until
 * set, and the setters store any value unchecked.
 */
package com.calnovik.onepama.table.ids;

import com.orm.SugarRecord;

public class tbl_lokasi_ph extends SugarRecord {
    public String distrik;
    public String lokasi;

    public String getDistrik() {
        return distrik;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }
}
