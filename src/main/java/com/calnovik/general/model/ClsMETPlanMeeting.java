/*
 * Holds one row of ten String fields with plain accessors. Judul, PIC and Issue start with a
 * capital letter, while their getters and setters follow the usual bean form.
 */
package com.calnovik.general.model;

public class ClsMETPlanMeeting {
    public String pid;
    public String pidruang;
    public String kode;
    public String type;
    /**
     * The field is Judul, but the bean property from getJudul and setJudul is judul, so mapping by
     * field and mapping by accessor give keys that differ in case. The same applies to Issue,
     * while PIC keeps its case either way.
     */
    public String Judul;
    /**
     * start and stop are separate text fields, and no check keeps stop after start.
     */
    public String start;
    public String stop;
    public String PIC;
    public String tanggal;
    public String Issue;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPidruang() {
        return pidruang;
    }

    public void setPidruang(String pidruang) {
        this.pidruang = pidruang;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJudul() {
        return Judul;
    }

    public void setJudul(String judul) {
        Judul = judul;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getPIC() {
        return PIC;
    }

    public void setPIC(String PIC) {
        this.PIC = PIC;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getIssue() {
        return Issue;
    }

    public void setIssue(String issue) {
        Issue = issue;
    }
}
