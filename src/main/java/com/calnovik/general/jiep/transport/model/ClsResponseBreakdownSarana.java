package com.calnovik.general.jiep.transport.model;

import java.util.List;

/**
 * Breakdowns of transport units.
 */
public class ClsResponseBreakdownSarana {
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One breakdown, passed to the follow-up screens as Gson JSON.
     */
    public static class Datum {
        public String pid;
        public String tanggal;
        public String distrik;
        public String nomor_lambung;
        public String nopol;
        public String jenis_unit;
        public String supplier;
        public String spare_status;
        public String tanggal_ganti;
        public String durationBdAll;
        public String durationBdSpare;
        public String durationBdNoSpare;

        public String getPid() {
            return pid;
        }

        public String getTanggal() {
            return tanggal;
        }

        public String getDistrik() {
            return distrik;
        }

        public String getNomor_lambung() {
            return nomor_lambung;
        }

        public String getNopol() {
            return nopol;
        }

        public String getJenis_unit() {
            return jenis_unit;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getSpare_status() {
            return spare_status;
        }

        public String getTanggal_ganti() {
            return tanggal_ganti;
        }

        public String getDurationBdAll() {
            return durationBdAll;
        }

        public String getDurationBdSpare() {
            return durationBdSpare;
        }

        public String getDurationBdNoSpare() {
            return durationBdNoSpare;
        }
    }
}
