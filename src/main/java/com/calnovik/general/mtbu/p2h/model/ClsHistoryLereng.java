package com.calnovik.general.mtbu.p2h.model;

/**
 * One row of the P2H Lereng history (HistoryLereng, HistoryAdapter): a locally stored inspection
 * with its date, kind, location and sync status (1 = synchronized).
 */
public class ClsHistoryLereng {
    private String pid;
    private String tanggal;
    private String location;
    private String jenis;
    private int status;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
