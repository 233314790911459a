/*
 * Holds the inputs for one record as public fields: seven Strings, including a date and start and
 * stop times kept as text, and four Integer approval fields. Nothing here parses the time strings
 * or checks that stop follows start, so callers own those rules.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsInsertSkl {
    public String kode_lembur;
    public String nrp_lembur;
    public String tanggal_lembur;
    public String pid;
    public String start;
    public String stop;
    public String uraian_pekerjaan;
    /**
     * The approval fields are Integer, so null (never set) is distinct from 0. Auto-unboxing a
     * null one into an int throws NullPointerException.
     */
    public Integer pm_approve;
    public Integer dh_approve;
    public Integer gl_approve;
    public Integer hr_approve;

    public String getKode_lembur() {
        return kode_lembur;
    }

    public String getNrp_lembur() {
        return nrp_lembur;
    }

    public String getTanggal_lembur() {
        return tanggal_lembur;
    }

    public String getPid() {
        return pid;
    }

    public String getStart() {
        return start;
    }

    public String getStop() {
        return stop;
    }

    public String getUraian_pekerjaan() {
        return uraian_pekerjaan;
    }

    public Integer getPm_approve() {
        return pm_approve;
    }

    public Integer getDh_approve() {
        return dh_approve;
    }

    public Integer getGl_approve() {
        return gl_approve;
    }

    public Integer getHr_approve() {
        return hr_approve;
    }

    public void setKode_lembur(String kode_lembur) {
        this.kode_lembur = kode_lembur;
    }

    public void setNrp_lembur(String nrp_lembur) {
        this.nrp_lembur = nrp_lembur;
    }

    public void setTanggal_lembur(String tanggal_lembur) {
        this.tanggal_lembur = tanggal_lembur;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public void setUraian_pekerjaan(String uraian_pekerjaan) {
        this.uraian_pekerjaan = uraian_pekerjaan;
    }

    public void setPm_approve(Integer pm_approve) {
        this.pm_approve = pm_approve;
    }

    public void setDh_approve(Integer dh_approve) {
        this.dh_approve = dh_approve;
    }

    public void setGl_approve(Integer gl_approve) {
        this.gl_approve = gl_approve;
    }

    public void setHr_approve(Integer hr_approve) {
        this.hr_approve = hr_approve;
    }
}
