/*
 * Holds one element of the get_data_evnetra_listgl response: four string fields filled by Gson
 * from matching JSON keys, each null when its key is absent.
 */
package com.calnovik.evnetra.model;

public class ClsOjipdcalistgl {
    public String NRP;
    public String NAMA;
    public String JABATAN;
    public String DEPT_HRGA;

    public String getNRP() {
        return NRP;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getNAMA() {
        return NAMA;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public String getJABATAN() {
        return JABATAN;
    }

    public void setJABATAN(String JABATAN) {
        this.JABATAN = JABATAN;
    }

    public String getDEPT_HRGA() {
        return DEPT_HRGA;
    }

    public void setDEPT_HRGA(String DEPT_HRGA) {
        this.DEPT_HRGA = DEPT_HRGA;
    }
}
