/*
 * Sugar ORM record with three string columns declared on one line.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_gl_tsmi extends SugarRecord {
    /**
     * Each of the three names is its own public String column and starts null; id_tsmi_lokal is
     * ordinary text, separate from the id that Sugar assigns.
     */
    public String id_tsmi_lokal,nama,nrp;

    public tbl_gl_tsmi(){}

    public String getId_tsmi_lokal() {
        return id_tsmi_lokal;
    }

    public void setId_tsmi_lokal(String id_tsmi_lokal) {
        this.id_tsmi_lokal = id_tsmi_lokal;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
}
