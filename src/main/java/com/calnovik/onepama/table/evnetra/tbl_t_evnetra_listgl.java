/*
 * Sugar ORM record holding one person's identifier, name, department and job title as text. Its
 * accessors only read or assign each public field.
 */
package com.calnovik.onepama.table.evnetra;

import com.orm.SugarRecord;

public class tbl_t_evnetra_listgl extends SugarRecord {

    /**
     * NRP has no uniqueness rule here; SugarRecord's id is the only generated key.
     */
    public String NRP;
    public String NAMA;
    public String DEPT_HRGA;
    public String JABATAN;

    public String getDEPT_HRGA() {
        return DEPT_HRGA;
    }

    public String getJABATAN() {
        return JABATAN;
    }

    public String getNAMA() {
        return NAMA;
    }

    public String getNRP() {
        return NRP;
    }

    public void setDEPT_HRGA(String DEPT_HRGA) {
        this.DEPT_HRGA = DEPT_HRGA;
    }

    public void setJABATAN(String JABATAN) {
        this.JABATAN = JABATAN;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }
}
