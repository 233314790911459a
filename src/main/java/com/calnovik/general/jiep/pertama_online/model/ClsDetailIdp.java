package com.calnovik.general.jiep.pertama_online.model;

import java.util.List;

/**
 * An expert's IDP detail of one year (GetDetail); the table rows are its Datum entries.
 */
public class ClsDetailIdp {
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
     * One non-technical competency of the IDP, its EKI score and whether the IDP is filled in (1).
     */
    public static class Datum {
        public String pid_kompetensi_non_teknikal;
        public String pid_eki_tenaga_ahli_detail;
        public String kompetensi_non_teknikal_nama;
        public double score_eki;
        public int is_isi_idp;

        public String getPid_kompetensi_non_teknikal() {
            return pid_kompetensi_non_teknikal;
        }

        public String getPid_eki_tenaga_ahli_detail() {
            return pid_eki_tenaga_ahli_detail;
        }

        public String getKompetensi_non_teknikal_nama() {
            return kompetensi_non_teknikal_nama;
        }

        public double getScore_eki() {
            return score_eki;
        }

        public int getIs_isi_idp() {
            return is_isi_idp;
        }
    }
}
