/*
 * Data holder for the string and number fields of one ClsSKL record, plus two nested types:
 * ClsJenisClaim, three strings, and ClsPengganti, two flags with a list of ClsJenisClaim. Every
 * field is public and has a plain getter and setter; no method checks or converts a value. Both
 * nested classes are inner, not static, so each of their instances is tied to an enclosing ClsSKL
 * object.
 */
package com.calnovik.general.jiep.lembur.model;

import java.util.List;

public class ClsSKL {
    /**
     * absensi_in and absensi_out, like the lembur_ fields below, are kept as raw strings with no
     * parsing or format check.
     */
    public String absensi_in;
    public String absensi_out;
    public String jenis_klaim;
    public String jenis_skl_desc;
    public String lembur_dari_jam;
    public String lembur_sampai_jam;
    public String lembur_tgl;
    public String nrp;
    public String pid_skl;
    public String reason;
    /**
     * Unlike the other fields, status_documen is a primitive int, so an unset value reads as 0
     * rather than null.
     */
    public int status_documen;
    public String tgl_create_skl;

    /**
     * As a non-static inner class it can only be created through an existing ClsSKL, as in skl.new
     * ClsPengganti().
     */
    public class ClsPengganti{
        public boolean status;
        public boolean showPengganti;
        /**
         * Written with the qualified name ClsSKL.ClsJenisClaim, which is the same type the getter
         * and setter name unqualified; it stays null until set.
         */
        public List<ClsSKL.ClsJenisClaim> jenisClaim;

        public ClsPengganti() {
        }

        public List<ClsJenisClaim> getJenisClaim() {
            return jenisClaim;
        }

        public boolean isShowPengganti() {
            return showPengganti;
        }

        public boolean isStatus() {
            return status;
        }

        public void setJenisClaim(List<ClsJenisClaim> jenisClaim) {
            this.jenisClaim = jenisClaim;
        }

        public void setShowPengganti(boolean showPengganti) {
            this.showPengganti = showPengganti;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Also an inner class, so each instance needs an enclosing ClsSKL. All three fields are
     * strings, NOMINAL included, so any numeric use must parse it first.
     */
    public class ClsJenisClaim{
        public String JENIS_KLAIM;
        public String KLAIM_DESC;
        public String NOMINAL;

        public ClsJenisClaim() {
        }

        public String getJENIS_KLAIM() {
            return JENIS_KLAIM;
        }

        public String getKLAIM_DESC() {
            return KLAIM_DESC;
        }

        public String getNOMINAL() {
            return NOMINAL;
        }

        public void setJENIS_KLAIM(String JENIS_KLAIM) {
            this.JENIS_KLAIM = JENIS_KLAIM;
        }

        public void setKLAIM_DESC(String KLAIM_DESC) {
            this.KLAIM_DESC = KLAIM_DESC;
        }

        public void setNOMINAL(String NOMINAL) {
            this.NOMINAL = NOMINAL;
        }
    }

    /**
     * Every field starts as null, or 0 for the int.
     */
    public ClsSKL() {
    }

    public String getAbsensi_in() {
        return absensi_in;
    }

    public String getAbsensi_out() {
        return absensi_out;
    }

    public String getJenis_klaim() {
        return jenis_klaim;
    }

    public String getJenis_skl_desc() {
        return jenis_skl_desc;
    }

    public String getLembur_dari_jam() {
        return lembur_dari_jam;
    }

    public String getLembur_sampai_jam() {
        return lembur_sampai_jam;
    }

    public String getLembur_tgl() {
        return lembur_tgl;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_skl() {
        return pid_skl;
    }

    public String getReason() {
        return reason;
    }

    public int getStatus_documen() {
        return status_documen;
    }

    public String getTgl_create_skl() {
        return tgl_create_skl;
    }

    public void setAbsensi_in(String absensi_in) {
        this.absensi_in = absensi_in;
    }

    public void setAbsensi_out(String absensi_out) {
        this.absensi_out = absensi_out;
    }

    public void setJenis_klaim(String jenis_klaim) {
        this.jenis_klaim = jenis_klaim;
    }

    public void setJenis_skl_desc(String jenis_skl_desc) {
        this.jenis_skl_desc = jenis_skl_desc;
    }

    public void setLembur_dari_jam(String lembur_dari_jam) {
        this.lembur_dari_jam = lembur_dari_jam;
    }

    public void setLembur_sampai_jam(String lembur_sampai_jam) {
        this.lembur_sampai_jam = lembur_sampai_jam;
    }

    public void setLembur_tgl(String lembur_tgl) {
        this.lembur_tgl = lembur_tgl;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_skl(String pid_skl) {
        this.pid_skl = pid_skl;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus_documen(int status_documen) {
        this.status_documen = status_documen;
    }

    public void setTgl_create_skl(String tgl_create_skl) {
        this.tgl_create_skl = tgl_create_skl;
    }
}
