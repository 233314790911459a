package com.calnovik.general.jiep.tsmi.model;

/**
 * One check of the TSMI master data.
 */
public class ClsPemeriksaan {
    public String ID;
    public String JENIS;
    public String AREA;
    public String KATEGORI;
    public String DESKRIPSI;
}
