/*
 * Holds one row of the get_list_absen response, which ServiceOptrack returns as a list of these
 * objects. Gson fills the public fields by matching JSON keys to field names exactly, case
 * included. Renaming a field therefore leaves it null after parsing. The getters and setters only
 * read and write those same fields.
 */
package com.calnovik.optrack.model;

public class ClsOptrackListAbs {
    public String NRP;
    public String NAMA;
    public String DEPT;
    public String JABATAN;
    /**
     * TANGGAL, JAM and every other field are Strings, so dates and times arrive as text, and any
     * parsing or comparison is left to the caller.
     */
    public String TANGGAL;
    public String JAM;
    public String SHIFT;
    public String BARCODE;
    public String KODE;
    public String KETERANGAN;
    public String LOKASI;
    public String INSERT_BY;

    public String getNRP() {
        return NRP;
    }

    public String getNAMA() {
        return NAMA;
    }

    public String getDEPT() {
        return DEPT;
    }

    public String getJABATAN() {
        return JABATAN;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public String getJAM() {
        return JAM;
    }

    public String getSHIFT() {
        return SHIFT;
    }

    public String getBARCODE() {
        return BARCODE;
    }

    public String getKODE() {
        return KODE;
    }

    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public String getLOKASI() {
        return LOKASI;
    }

    public String getINSERT_BY() {
        return INSERT_BY;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public void setDEPT(String DEPT) {
        this.DEPT = DEPT;
    }

    public void setJABATAN(String JABATAN) {
        this.JABATAN = JABATAN;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setJAM(String JAM) {
        this.JAM = JAM;
    }

    public void setSHIFT(String SHIFT) {
        this.SHIFT = SHIFT;
    }

    public void setBARCODE(String BARCODE) {
        this.BARCODE = BARCODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
    }

    public void setINSERT_BY(String INSERT_BY) {
        this.INSERT_BY = INSERT_BY;
    }
}
