/*
 * Groups the values for one sidak entry as String fields, TANGGAL and JAM included.
 * optrack_submit_sidak in ServiceOptrack takes a Map<String, String>, not this class. To send an
 * entry through that method, a caller must copy each field into the map under the key the server
 * expects.
 */
package com.calnovik.optrack.model;

public class ClsSidameInput {

    public String BARAK;
    public String KATEGORI;
    public String TANGGAL;
    public String KETERANGAN;
    public String BARCODE;
    public String JAM;
    public String NRP;
    /**
     * Each field, INSERT_BY included, stays null until its setter is called, so a map built from
     * an untouched instance carries null values.
     */
    public String INSERT_BY;

    public String getBARAK() {
        return BARAK;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public String getBARCODE() {
        return BARCODE;
    }

    public String getJAM() {
        return JAM;
    }

    public String getNRP() {
        return NRP;
    }

    public String getINSERT_BY() {
        return INSERT_BY;
    }

    public void setBARAK(String BARAK) {
        this.BARAK = BARAK;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }

    public void setBARCODE(String BARCODE) {
        this.BARCODE = BARCODE;
    }

    public void setJAM(String JAM) {
        this.JAM = JAM;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setINSERT_BY(String INSERT_BY) {
        this.INSERT_BY = INSERT_BY;
    }
}
