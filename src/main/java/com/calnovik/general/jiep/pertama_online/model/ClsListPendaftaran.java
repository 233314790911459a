package com.calnovik.general.jiep.pertama_online.model;

import java.util.List;

/**
 * Registrations the PIC has to handle.
 */
public class ClsListPendaftaran {
    public boolean status;
    public String remarks;
    public List<Datum> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * One registration: the expert's name and the recommendation id.
     */
    public static class Datum {
        public String PID_IDP_REKOMENDASI_KOMPETENSI;
        public String NAMA;

        public String getPID_IDP_REKOMENDASI_KOMPETENSI() {
            return PID_IDP_REKOMENDASI_KOMPETENSI;
        }

        public String getNAMA() {
            return NAMA;
        }
    }
}
