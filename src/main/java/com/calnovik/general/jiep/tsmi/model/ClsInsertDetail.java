package com.calnovik.general.jiep.tsmi.model;

/**
 * One checked item of a TSMI inspection as sent to the server.
 */
public class ClsInsertDetail {
    public String id_tsmi;
    public String jenis;
    public String id_pemeriksaan;
    public String nilai;
    public String deskripsi_temuan;
    public String image_1;
    public String image_2;
    public String kode_resiko;
    public String pic_perbaikan;
    public String perbaiki_sendiri;
}
