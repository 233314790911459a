/*
 * Carries one record on top of BaseReturn, made of five lists of poin_modul (kk, mto, nt, ph and
 * pw) and one grand_total summary. Each poin_modul keeps a String point_modul beside a float
 * point_modul_epp. Among the accessors only point_modul_epp has a setter, although every field is
 * public and can be written directly. The getters hand back the stored lists and objects
 * themselves, so callers share them with this record.
 */
package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.util.List;

public class ClsHistoryEpp extends BaseReturn {
    public List<poin_modul> kk;

    public List<poin_modul> getKk() {
        return kk;
    }

    public List<poin_modul> getMto() {
        return mto;
    }

    public grand_total getNilai_total() {
        return nilai_total;
    }

    public List<poin_modul> getNt() {
        return nt;
    }

    public List<poin_modul> getPh() {
        return ph;
    }

    public List<poin_modul> getPw() {
        return pw;
    }

    public List<poin_modul> mto;
    public grand_total nilai_total;
    public List<poin_modul> nt;
    public List<poin_modul> ph;
    public List<poin_modul> pw;

    /**
     * This is an inner (non-static) class, so each instance is bound to a ClsHistoryEpp, and code
     * outside must create one as record.new poin_modul().
     */
    public class poin_modul {
        public String getModul_name() {
            return modul_name;
        }

        public String getPid_kategori_modul() {
            return pid_kategori_modul;
        }

        public String getPid_list_data_eep() {
            return pid_list_data_eep;
        }

        public String getPid_modul() {
            return pid_modul;
        }

        public String getPid_training_evaluation_detail_modul() {
            return pid_training_evaluation_detail_modul;
        }

        /**
         * point_modul is held as a String while point_modul_epp is a float, so turning one into
         * the other takes a parse, and that parse fails on text that is not a number.
         */
        public String getPoint_modul() {
            return point_modul;
        }

        public float getPoint_modul_epp() {
            return point_modul_epp;
        }

        /**
         * Changes the score in place; because the lists hold these same objects, the new value
         * shows through getKk() and the other list getters.
         */
        public void setPoint_modul_epp(float point_modul_epp) {
            this.point_modul_epp = point_modul_epp;
        }

        public String modul_name;
        public String pid_kategori_modul;
        public String pid_list_data_eep;
        public String pid_modul;
        public String pid_training_evaluation_detail_modul;
        public String point_modul;
        public float point_modul_epp;
    }

    /**
     * Summary for the whole record: grand_total plus three float totals, and each of them is 0f
     * until written. A field may share its class's name because Java keeps types and fields in
     * separate namespaces.
     */
    public class grand_total {
        public String getEgi_desc() {
            return egi_desc;
        }

        public float getGrand_total() {
            return grand_total;
        }

        public String getNo_unit() {
            return no_unit;
        }

        public String getPid_list_data_eep() {
            return pid_list_data_eep;
        }

        public String getPid_training_evaluation_detail() {
            return pid_training_evaluation_detail;
        }

        public float getTotal_ket_kemampuan() {
            return total_ket_kemampuan;
        }

        public float getTotal_non_teknis() {
            return total_non_teknis;
        }

        public float getTotal_pengambangan_wawasan() {
            return total_pengambangan_wawasan;
        }

        public String egi_desc;
        public float grand_total;
        public String no_unit;
        public String pid_list_data_eep;
        public String pid_training_evaluation_detail;
        public float total_ket_kemampuan;
        public float total_non_teknis;
        public float total_pengambangan_wawasan;

    }
}
