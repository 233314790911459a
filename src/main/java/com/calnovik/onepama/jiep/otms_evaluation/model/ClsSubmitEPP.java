/*
 * Builds a submission payload from one dataHeader and a list of dataDetail rows. The header holds
 * totals, text fields and a date string. Each row pairs a pid_training_evaluation_detail_modul
 * with its float point_modul_epp. The outer class and both nested classes implement Serializable.
 * The nested classes are static, so they can be made without a ClsSubmitEPP. The caller fills
 * every field through a setter and joins the pieces with setHeader and setDetailEPP.
 */
package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.io.Serializable;
import java.util.List;

public class ClsSubmitEPP implements Serializable {
    public List<dataDetail> detailEPP;

    public void setDetailEPP(List<dataDetail> detailEPP) {
        this.detailEPP = detailEPP;
    }

    /**
     * Rows have setters only; with no constructor, point_modul_epp starts at 0f and the id starts
     * null until set.
     */
    public static class dataDetail implements Serializable {
        public String pid_training_evaluation_detail_modul;
        public float point_modul_epp;

        public void setPid_training_evaluation_detail_modul(String pid_training_evaluation_detail_modul) {
            this.pid_training_evaluation_detail_modul = pid_training_evaluation_detail_modul;
        }

        public void setPoint_modul_epp(float point_modul_epp) {
            this.point_modul_epp = point_modul_epp;
        }
    }

    public dataHeader header;

    public void setHeader(dataHeader header) {
        this.header = header;
    }

    /**
     * grand_total_epp is a field of its own; nothing here ties it to total_kk_epp, total_nt_epp
     * and total_pw_epp, so any sum has to be worked out by the caller before setting it.
     */
    public static class dataHeader implements Serializable {
        public float grand_total_epp;


        public String pid_list_data_epp;
        public String saran;

        public String predikat;
        /**
         * tgl_actual_epp is a plain String; this class imposes no date format on it.
         */
        public String tgl_actual_epp;
        public float total_kk_epp;

        public float getGrand_total_epp() {
            return grand_total_epp;
        }

        public String getTgl_actual_epp() {
            return tgl_actual_epp;
        }


        public void setGrand_total_epp(float grand_total_epp) {
            this.grand_total_epp = grand_total_epp;
        }

        public void setPid_list_data_epp(String pid_list_data_epp) {
            this.pid_list_data_epp = pid_list_data_epp;
        }

        public void setPredikat(String predikat) {
            this.predikat = predikat;
        }

        public void setSaran(String saran) {
            this.saran = saran;
        }

        public void setTgl_actual_epp(String tgl_actual_epp) {
            this.tgl_actual_epp = tgl_actual_epp;
        }

        public void setTotal_kk_epp(float total_kk_epp) {
            this.total_kk_epp = total_kk_epp;
        }

        public void setTotal_nt_epp(float total_nt_epp) {
            this.total_nt_epp = total_nt_epp;
        }

        public void setTotal_pw_epp(float total_pw_epp) {
            this.total_pw_epp = total_pw_epp;
        }

        public float total_nt_epp;
        public float total_pw_epp;
    }
}
