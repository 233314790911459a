/*
 * Holds eleven descriptive strings for one entry of a QIResponse list, with public fields and
 * matching accessors that store and return values unchanged. Field names mix casing:
 * Atasan_Pendamping and MD_Officer start upper case while the rest are lower case, so any code
 * that matches these fields by exact name must keep that casing.
 */
package com.calnovik.cdo.model.registrasi;

public class QI_Correlation {
    public String Atasan_Pendamping;
    public String MD_Officer;
    public String distrik;
    public String fasilisator;
    public String judul;
    public String leader;
    public String management;
    public String namagroup;
    public String notulis;
    public String qcid;
    /**
     * tahun is kept as text, so comparing or sorting it numerically requires parsing by the
     * caller.
     */
    public String tahun;

    public String getAtasan_Pendamping() {
        return Atasan_Pendamping;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getFasilisator() {
        return fasilisator;
    }

    public String getJudul() {
        return judul;
    }

    public String getLeader() {
        return leader;
    }

    public String getMD_Officer() {
        return MD_Officer;
    }

    public String getManagement() {
        return management;
    }

    public String getNamagroup() {
        return namagroup;
    }

    public String getNotulis() {
        return notulis;
    }

    public String getQcid() {
        return qcid;
    }

    public String getTahun() {
        return tahun;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, and Java names
     * are case-sensitive, so this assignment writes the field without needing this.
     */
    public void setAtasan_Pendamping(String atasan_Pendamping) {
        Atasan_Pendamping = atasan_Pendamping;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setFasilisator(String fasilisator) {
        this.fasilisator = fasilisator;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public void setMD_Officer(String MD_Officer) {
        this.MD_Officer = MD_Officer;
    }

    public void setManagement(String management) {
        this.management = management;
    }

    public void setNamagroup(String namagroup) {
        this.namagroup = namagroup;
    }

    public void setNotulis(String notulis) {
        this.notulis = notulis;
    }

    public void setQcid(String qcid) {
        this.qcid = qcid;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }
}
