package com.calnovik.general.jiep.pertama_online.model;

import java.util.List;

/**
 * The user's subordinates with a non-technical IDP.
 */
public class ClsIdpNonTeknikal {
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
     * One subordinate: IDP year, name, position and field of expertise.
     */
    public static class Datum {
        public String IDP_YEAR;
        public String NAMA;
        public String POSITION_DESC;
        public String KELOMPOK_KEAHLIAN;
        public String NRP;

        public String getIDP_YEAR() {
            return IDP_YEAR;
        }

        public String getNAMA() {
            return NAMA;
        }

        public String getPOSITION_DESC() {
            return POSITION_DESC;
        }

        public String getKELOMPOK_KEAHLIAN() {
            return KELOMPOK_KEAHLIAN;
        }

        public String getNRP() {
            return NRP;
        }
    }
}
