/*
 * Groups one set of counts for a periode, tagged with dstrct_code, div_code and dept_code. It
 * holds whole-number counts (hadir, cuti, ijin, sakit, mangkir, tugas, hari_off, hari_efektif and
 * hari_kalender) plus ar as a double. The class does no arithmetic, so nothing here ties ar to the
 * counts or makes the counts add up to hari_kalender. Any such rule must be kept by whoever fills
 * the object.
 */
package com.calnovik.general.jiep.atr_pribadi.model;

public class ClsRatioAtr {
    /**
     * ar is the only fractional field. It is 0.0 when never set, which cannot be told apart from a
     * real zero.
     */
    public double ar;
    /**
     * The int counts are 0 when absent, unlike the String fields, which stay null, so a missing
     * count reads as zero.
     */
    public int cuti;
    public String dept_code;
    public String div_code;
    public String dstrct_code;
    public int hadir;
    public int hari_efektif;
    public int hari_kalender;
    public int hari_off;
    public int ijin;
    public int mangkir;
    /**
     * Kept as text; nothing parses it or checks its form.
     */
    public String periode;
    public int sakit;
    public int tugas;

    public double getAr() {
        return ar;
    }

    public int getCuti() {
        return cuti;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public int getHadir() {
        return hadir;
    }

    public int getHari_efektif() {
        return hari_efektif;
    }

    public int getHari_kalender() {
        return hari_kalender;
    }

    public int getHari_off() {
        return hari_off;
    }

    public int getIjin() {
        return ijin;
    }

    public int getMangkir() {
        return mangkir;
    }

    public String getPeriode() {
        return periode;
    }

    public int getSakit() {
        return sakit;
    }

    public int getTugas() {
        return tugas;
    }

    public void setAr(double ar) {
        this.ar = ar;
    }

    public void setCuti(int cuti) {
        this.cuti = cuti;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setHadir(int hadir) {
        this.hadir = hadir;
    }

    public void setHari_efektif(int hari_efektif) {
        this.hari_efektif = hari_efektif;
    }

    public void setHari_kalender(int hari_kalender) {
        this.hari_kalender = hari_kalender;
    }

    public void setHari_off(int hari_off) {
        this.hari_off = hari_off;
    }

    public void setIjin(int ijin) {
        this.ijin = ijin;
    }

    public void setMangkir(int mangkir) {
        this.mangkir = mangkir;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setSakit(int sakit) {
        this.sakit = sakit;
    }

    public void setTugas(int tugas) {
        this.tugas = tugas;
    }

}
