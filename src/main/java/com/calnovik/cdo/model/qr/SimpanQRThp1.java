/*
 * Holds one save payload for the first stage of a quick-response record: a nested HEADER, five
 * lists, two strings named error and remarks, and a status flag. Every field is public and each
 * accessor only reads or writes its own field, so direct field access and the getters and setters
 * reach the same storage, with no checks or copying. No method depends on another, so calls can
 * come in any order. Anything left unset stays null, except status, which stays false.
 */
package com.calnovik.cdo.model.qr;

import java.util.List;

public class SimpanQRThp1 {
    /**
     * The field and the nested type share the name HEADER. Java tells them apart by context, which
     * is why `HEADER HEADER` compiles, but renaming one does not rename the other.
     */
    public HEADER HEADER;
    public List<AnggotaQR> OBJEK;
    public List<MampuStep1> DEVIASI_MAMPU;
    public List<Deviasi> DEVIASI;
    public List<MauStep1> DEVIASI_MAU;
    public List<TahuStep1> DEVIASI_TAHU;
    /**
     * Both start as null, and nothing in the class ties them to the value of status.
     */
    public String error, remarks;
    /**
     * This is a primitive boolean, so an object that was never given a status reads false rather
     * than null. The Boolean status in the registrasi response classes can be null instead.
     */
    public boolean status;

    public SimpanQRThp1(){}

    public List<Deviasi> getDEVIASI() {
        return DEVIASI;
    }

    public List<MampuStep1> getDEVIASI_MAMPU() {
        return DEVIASI_MAMPU;
    }

    public List<MauStep1> getDEVIASI_MAU() {
        return DEVIASI_MAU;
    }

    public List<TahuStep1> getDEVIASI_TAHU() {
        return DEVIASI_TAHU;
    }

    public String getError() {
        return error;
    }

    public HEADER getHEADER() {
        return HEADER;
    }

    public List<AnggotaQR> getOBJEK() {
        return OBJEK;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Each list setter stores the caller's list reference itself, so later changes the caller
     * makes to that list also show through the matching getter.
     */
    public void setDEVIASI(List<Deviasi> DEVIASI) {
        this.DEVIASI = DEVIASI;
    }

    public void setDEVIASI_MAMPU(List<MampuStep1> DEVIASI_MAMPU) {
        this.DEVIASI_MAMPU = DEVIASI_MAMPU;
    }

    public void setDEVIASI_MAU(List<MauStep1> DEVIASI_MAU) {
        this.DEVIASI_MAU = DEVIASI_MAU;
    }

    public void setDEVIASI_TAHU(List<TahuStep1> DEVIASI_TAHU) {
        this.DEVIASI_TAHU = DEVIASI_TAHU;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setHEADER(HEADER HEADER) {
        this.HEADER = HEADER;
    }

    public void setOBJEK(List<AnggotaQR> OBJEK) {
        this.OBJEK = OBJEK;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * HEADER is an inner (non-static) class, so each instance needs an enclosing SimpanQRThp1, as
     * in `outer.new HEADER()`. Its no-argument constructor really takes that enclosing instance as
     * a hidden parameter.
     */
    public class HEADER {
        public String KODE_POSISI_OBJEK_PERUBAHAN;
        public String LOKASI_INSIDEN;
        public String NRP_ATASAN;
        public String PID_CATEGORY_QR_INSIDEN;
        public String PROBLEM_INSIDEN;
        /**
         * All six header values are raw strings. TANGGAL_AWAL_PROGRAM in particular is never
         * parsed or format-checked here.
         */
        public String TANGGAL_AWAL_PROGRAM;

        public HEADER(){}

        public String getKODE_POSISI_OBJEK_PERUBAHAN() {
            return KODE_POSISI_OBJEK_PERUBAHAN;
        }

        public String getLOKASI_INSIDEN() {
            return LOKASI_INSIDEN;
        }

        public String getNRP_ATASAN() {
            return NRP_ATASAN;
        }

        public String getPID_CATEGORY_QR_INSIDEN() {
            return PID_CATEGORY_QR_INSIDEN;
        }

        public String getPROBLEM_INSIDEN() {
            return PROBLEM_INSIDEN;
        }

        public String getTANGGAL_AWAL_PROGRAM() {
            return TANGGAL_AWAL_PROGRAM;
        }

        public void setKODE_POSISI_OBJEK_PERUBAHAN(String KODE_POSISI_OBJEK_PERUBAHAN) {
            this.KODE_POSISI_OBJEK_PERUBAHAN = KODE_POSISI_OBJEK_PERUBAHAN;
        }

        public void setLOKASI_INSIDEN(String LOKASI_INSIDEN) {
            this.LOKASI_INSIDEN = LOKASI_INSIDEN;
        }

        public void setNRP_ATASAN(String NRP_ATASAN) {
            this.NRP_ATASAN = NRP_ATASAN;
        }

        public void setPID_CATEGORY_QR_INSIDEN(String PID_CATEGORY_QR_INSIDEN) {
            this.PID_CATEGORY_QR_INSIDEN = PID_CATEGORY_QR_INSIDEN;
        }

        public void setPROBLEM_INSIDEN(String PROBLEM_INSIDEN) {
            this.PROBLEM_INSIDEN = PROBLEM_INSIDEN;
        }

        public void setTANGGAL_AWAL_PROGRAM(String TANGGAL_AWAL_PROGRAM) {
            this.TANGGAL_AWAL_PROGRAM = TANGGAL_AWAL_PROGRAM;
        }
    }
}
