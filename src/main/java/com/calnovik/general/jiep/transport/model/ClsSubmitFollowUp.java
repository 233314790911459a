/*
 * Holds a follow-up submission: nomor_lambung, jam_start, tanggal_ganti and pid strings, an
 * ada_spare flag and a no_lambung_spare string, each with a getter and a setter.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsSubmitFollowUp {
    public String nomor_lambung;
    public String jam_start;
    public String tanggal_ganti;
    public String pid;
    /**
     * Set independently of no_lambung_spare; nothing here requires a spare number when the flag is
     * true.
     */
    public boolean ada_spare;
    public String no_lambung_spare;

    public String getJam_start() {
        return jam_start;
    }

    public String getNo_lambung_spare() {
        return no_lambung_spare;
    }

    /**
     * The accessor pair is spelled Nomer while the field is nomor_lambung, so code reading fields
     * by reflection sees nomor_lambung and bean-style tools see a property nomer_lambung.
     */
    public String getNomer_lambung() {
        return nomor_lambung;
    }

    public String getPid() {
        return pid;
    }

    public String getTanggal_ganti() {
        return tanggal_ganti;
    }

    public boolean isAda_spare() {
        return ada_spare;
    }

    public void setAda_spare(boolean ada_spare) {
        this.ada_spare = ada_spare;
    }

    public void setJam_start(String jam_start) {
        this.jam_start = jam_start;
    }

    public void setNo_lambung_spare(String no_lambung_spare) {
        this.no_lambung_spare = no_lambung_spare;
    }

    public void setNomer_lambung(String nomor_lambung) {
        this.nomor_lambung = nomor_lambung;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTanggal_ganti(String tanggal_ganti) {
        this.tanggal_ganti = tanggal_ganti;
    }
}
