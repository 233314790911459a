package com.calnovik.general.mtbu.ftw.model;

/**
 * An employee without JKP and a monthly JKP-zero entry (reason, date, status).
 */
public class ClsFTWJKPNol {
    public String nrp;
    public String name;
    public String is_pama;
    public String dept_code;
    public String div_code;
    public String pos_title;
    public String periode;
    public String tanggal;
    public String alasan;
    public String alasan_jkp;
    public String status;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getName() {
        return name;
    }

    public String getIs_pama() {
        return is_pama;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getPeriode() {
        return periode;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getAlasan() {
        return alasan;
    }

    public void setAlasan(String alasan) {
        this.alasan = alasan;
    }

    public String getAlasan_jkp() {
        return alasan_jkp;
    }

    public String getStatus() {
        return status;
    }
}
