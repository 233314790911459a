/*
 * Holds one Mellatra summary row as eleven public String fields, each with a matching getter and
 * setter; the summary screen receives a list of these from its request.
 */
package com.calnovik.general.mtbu.mellatra.model;

public class ClsMellatraSummary {
    /**
     * The fields are public as well as wrapped by accessors, so a value can change without going
     * through its setter.
     */
    public String deskripsi;
    public String jabatan;
    public String lokasi;
    public String mobileid;
    public String nama;
    public String nrp;
    public String pid;
    /**
     * Both time-related values are kept as Strings, so any comparison or arithmetic on them needs
     * the caller to parse them first.
     */
    public String realtime_minute;
    public String reporttime;
    public String shift;
    public String status;

    /**
     * Leaves every field null until a setter or a direct assignment fills it, so any getter can
     * return null.
     */
    public ClsMellatraSummary() {
    }



    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getMobileid() {
        return mobileid;
    }

    public void setMobileid(String mobileid) {
        this.mobileid = mobileid;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRealtime_minute() {
        return realtime_minute;
    }

    public void setRealtime_minute(String realtime_minute) {
        this.realtime_minute = realtime_minute;
    }

    public String getReporttime() {
        return reporttime;
    }

    public void setReporttime(String reporttime) {
        this.reporttime = reporttime;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
