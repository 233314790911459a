/*
 * Holds one row of ten String fields with plain accessors. It shares pid, kode, start, stop, type,
 * tanggal and a capitalized Judul with ClsMETPlanMeeting, but spells issue and pic in lower case
 * and has descruang where that class has pidruang.
 */
package com.calnovik.general.model;

public class ClsMETPlanRuangan {
    public String pid;
    public String kode;
    public String issue;
    /**
     * Only Judul is capitalized here. Its bean property from getJudul is judul, so field-based and
     * accessor-based mapping differ in key case for this field alone.
     */
    public String Judul;
    /**
     * start and stop are independent strings, and nothing keeps them ordered or requires both to
     * be set.
     */
    public String start;
    public String stop;
    public String pic;
    public String descruang;
    public String type;
    public String tanggal;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDescruang() {
        return descruang;
    }

    public void setDescruang(String descruang) {
        this.descruang = descruang;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
