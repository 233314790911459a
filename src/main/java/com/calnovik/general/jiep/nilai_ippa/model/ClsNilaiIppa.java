/*
 * Holds one entry keyed by pid_ippa with periode, score_akhir and predikat_akhir, all kept as
 * strings. score_akhir is therefore not numeric here, and any code that compares or sums scores
 * has to parse it first.
 */
package com.calnovik.general.jiep.nilai_ippa.model;

public class ClsNilaiIppa {
    public String pid_ippa, periode, score_akhir, predikat_akhir;

    public String getPeriode() {
        return periode;
    }

    public String getPid_ippa() {
        return pid_ippa;
    }

    public String getPredikat_akhir() {
        return predikat_akhir;
    }

    public String getScore_akhir() {
        return score_akhir;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPid_ippa(String pid_ippa) {
        this.pid_ippa = pid_ippa;
    }

    public void setPredikat_akhir(String predikat_akhir) {
        this.predikat_akhir = predikat_akhir;
    }

    public void setScore_akhir(String score_akhir) {
        this.score_akhir = score_akhir;
    }
}
