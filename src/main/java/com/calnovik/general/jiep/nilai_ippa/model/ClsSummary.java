/*
 * Keeps four strings for a result summary: emp_name, atasan_name, score_akhir and predikat_akhir.
 * Like ClsNilaiIppa, it stores score_akhir as text rather than a number. ClsNilaiAkhir holds one
 * of these as its summary.
 */
package com.calnovik.general.jiep.nilai_ippa.model;

public class ClsSummary {
    public String emp_name, atasan_name, score_akhir, predikat_akhir;

    public String getAtasan_name() {
        return atasan_name;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public String getPredikat_akhir() {
        return predikat_akhir;
    }

    public String getScore_akhir() {
        return score_akhir;
    }

    public void setAtasan_name(String atasan_name) {
        this.atasan_name = atasan_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public void setPredikat_akhir(String predikat_akhir) {
        this.predikat_akhir = predikat_akhir;
    }

    public void setScore_akhir(String score_akhir) {
        this.score_akhir = score_akhir;
    }
}
