package com.calnovik.general.jiep.pertama_online.model;

import java.util.List;

/**
 * The certifiers (assessors) to pick from.
 */
public class ClsSertifikator {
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
     * One assessor: NRP and name.
     */
    public static class Datum {
        public String NRP;
        public String NAMA_ASESOR;

        public String getNRP() {
            return NRP;
        }

        public String getNAMA_ASESOR() {
            return NAMA_ASESOR;
        }
    }
}
