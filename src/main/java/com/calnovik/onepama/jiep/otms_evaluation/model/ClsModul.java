/*
 * Groups modules into five lists. kk, nt, ph and pw hold modelModul, while mto holds modelEgi,
 * which carries EGI_CODE where modelModul carries PID_KATEGORI_MODUL. modelModul has setters for
 * all three of its fields; modelEgi has only getters, but its fields are public. Both are inner
 * classes, so creating one needs a ClsModul instance.
 */
package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.util.List;

public class ClsModul extends BaseReturn {


    public List<modelModul> getKk() {
        return kk;
    }

    public List<modelEgi> getMto() {
        return mto;
    }

    public List<modelModul> getNt() {
        return nt;
    }

    public List<modelModul> getPh() {
        return ph;
    }

    public List<modelModul> getPw() {
        return pw;
    }

    public List<modelModul> kk;
    public List<modelEgi> mto;
    public List<modelModul> nt;
    public List<modelModul> ph;
    public List<modelModul> pw;

    /**
     * Each entry holds a module id, its name and PID_KATEGORI_MODUL; the setters let a caller
     * build or change entries after the lists are filled.
     */
    public class modelModul {
        public String getMODUL_NAME() {
            return MODUL_NAME;
        }

        public String getPID_KATEGORI_MODUL() {
            return PID_KATEGORI_MODUL;
        }

        public String getPID_MODUL() {
            return PID_MODUL;
        }

        public void setMODUL_NAME(String MODUL_NAME) {
            this.MODUL_NAME = MODUL_NAME;
        }

        public void setPID_KATEGORI_MODUL(String PID_KATEGORI_MODUL) {
            this.PID_KATEGORI_MODUL = PID_KATEGORI_MODUL;
        }

        public void setPID_MODUL(String PID_MODUL) {
            this.PID_MODUL = PID_MODUL;
        }

        public String MODUL_NAME;
        public String PID_KATEGORI_MODUL;
        public String PID_MODUL;
    }

    /**
     * This modelEgi is a separate type from ClsMasterInput.modelEgi even though the simple name is
     * the same, so an import or a qualified name decides which one a caller gets.
     */
    public class modelEgi {
        public String getEGI_CODE() {
            return EGI_CODE;
        }

        public String getMODUL_NAME() {
            return MODUL_NAME;
        }

        public String getPID_MODUL() {
            return PID_MODUL;
        }

        public String EGI_CODE;
        public String MODUL_NAME;
        public String PID_MODUL;
    }
}
