/*
 * Maps one row of a Sugar ORM table whose columns come from the public fields below. SugarRecord
 * adds the id and the persistence calls, and the accessors are pass-through getters and setters.
 * Most columns are text, including those named as dates and times. COMPLETED, SUBMIT and
 * TEMUAN_OVERDUE are ints, and LUX_LIGHT is a float. Callers fill the fields through the setters
 * and then persist with the inherited save, and nothing in the class validates, derives or links
 * values.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;

/**
 * Sugar derives the column names from these field names, so renaming a field changes which column
 * it is stored in.
 */
public class tbl_sap extends SugarRecord {
    /**
     * BULAN and TAHUN are held as String, so comparing or sorting on them is a text comparison.
     * For example, "10" sorts before "9" unless the values are padded.
     */
    public String BULAN;
    /**
     * A new record holds 0 here until setCOMPLETED runs. Because a primitive int has no null, 0
     * cannot be told apart from never set.
     */
    public int COMPLETED;
    public String CREATED_BY;
    /**
     * CREATED_DATE, MODIFIED_DATE, PERBAIKAN_TANGGAL, TEMUAN_TANGGAL and TEMUAN_DUE_DATE are all
     * text. The class neither parses nor checks a date format, and ordering by these columns
     * follows the characters stored.
     */
    public String CREATED_DATE;
    public String DSTRCT_CODE;

    /**
     * ID_TICKET is plain text with no uniqueness declared here. The row key is the id inherited
     * from SugarRecord, so nothing in this class stops two records from sharing an ID_TICKET.
     */
    public String ID_TICKET;
    public String IS_PERBAIKAN_SENDIRI;
    public String JENIS_AKTIFITAS;
    /**
     * LUX_LIGHT is a float that defaults to 0.0 and keeps only about seven significant digits. For
     * example, 123456.789 is stored as the nearest float and prints as 123456.79.
     */
    public float LUX_LIGHT;
    public String MODIFIED_BY;
    public String MODIFIED_DATE;
    public String PERBAIKAN_DESKRIPSI;
    public String PERBAIKAN_JAM;
    public String PERBAIKAN_TANGGAL;
    public String PIC_NRP;
    public String REKOMENDASI_SANKSI;
    public String STATUS;
    /**
     * SUBMIT and TEMUAN_OVERDUE also default to 0. A query for rows where either equals 0
     * therefore also matches rows on which the setter was never called.
     */
    public int SUBMIT;
    public String TAHUN;

    public String TEMUAN_DESKRIPSI;
    public String TEMUAN_DUE_DATE;
    public String TEMUAN_JAM;
    public String TEMUAN_JENIS;
    public String TEMUAN_KATEGORI;
    public String TEMUAN_KETERANGAN_LOKASI;
    public String TEMUAN_KODE_BAHAYA;
    /**
     * TEMUAN_KOORDINAT_GPS is a single String rather than numeric fields, so any parsing of its
     * content happens in the code that reads it.
     */
    public String TEMUAN_KOORDINAT_GPS;
    public String TEMUAN_LOKASI_ID;
    public int TEMUAN_OVERDUE;
    public String TEMUAN_PELAKU_NRP;
    public String TEMUAN_PIC_DEPT;
    public String TEMUAN_TANGGAL;

    public String getBULAN() {
        return BULAN;
    }

    public int getCOMPLETED() {
        return COMPLETED;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getID_TICKET() {
        return ID_TICKET;
    }

    public String getIS_PERBAIKAN_SENDIRI() {
        return IS_PERBAIKAN_SENDIRI;
    }

    public String getJENIS_AKTIFITAS() {
        return JENIS_AKTIFITAS;
    }

    public float getLUX_LIGHT() {
        return LUX_LIGHT;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public String getPERBAIKAN_DESKRIPSI() {
        return PERBAIKAN_DESKRIPSI;
    }

    public String getPERBAIKAN_JAM() {
        return PERBAIKAN_JAM;
    }

    public String getPERBAIKAN_TANGGAL() {
        return PERBAIKAN_TANGGAL;
    }

    public String getPIC_NRP() {
        return PIC_NRP;
    }

    public String getREKOMENDASI_SANKSI() {
        return REKOMENDASI_SANKSI;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public int getSUBMIT() {
        return SUBMIT;
    }

    public String getTAHUN() {
        return TAHUN;
    }

    public String getTEMUAN_DESKRIPSI() {
        return TEMUAN_DESKRIPSI;
    }

    public String getTEMUAN_DUE_DATE() {
        return TEMUAN_DUE_DATE;
    }

    public String getTEMUAN_JAM() {
        return TEMUAN_JAM;
    }

    public String getTEMUAN_JENIS() {
        return TEMUAN_JENIS;
    }

    public String getTEMUAN_KATEGORI() {
        return TEMUAN_KATEGORI;
    }

    public String getTEMUAN_KETERANGAN_LOKASI() {
        return TEMUAN_KETERANGAN_LOKASI;
    }

    public String getTEMUAN_KODE_BAHAYA() {
        return TEMUAN_KODE_BAHAYA;
    }

    public String getTEMUAN_KOORDINAT_GPS() {
        return TEMUAN_KOORDINAT_GPS;
    }

    public String getTEMUAN_LOKASI_ID() {
        return TEMUAN_LOKASI_ID;
    }

    public int getTEMUAN_OVERDUE() {
        return TEMUAN_OVERDUE;
    }

    public String getTEMUAN_PELAKU_NRP() {
        return TEMUAN_PELAKU_NRP;
    }

    public String getTEMUAN_PIC_DEPT() {
        return TEMUAN_PIC_DEPT;
    }

    public String getTEMUAN_TANGGAL() {
        return TEMUAN_TANGGAL;
    }

    public void setBULAN(String BULAN) {
        this.BULAN = BULAN;
    }

    public void setCOMPLETED(int COMPLETED) {
        this.COMPLETED = COMPLETED;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
    }

    public void setIS_PERBAIKAN_SENDIRI(String IS_PERBAIKAN_SENDIRI) {
        this.IS_PERBAIKAN_SENDIRI = IS_PERBAIKAN_SENDIRI;
    }

    public void setJENIS_AKTIFITAS(String JENIS_AKTIFITAS) {
        this.JENIS_AKTIFITAS = JENIS_AKTIFITAS;
    }

    /**
     * The parameter is a float, so a double held by a caller must be cast down before the call,
     * which can drop digits as shown at the field.
     */
    public void setLUX_LIGHT(float LUX_LIGHT) {
        this.LUX_LIGHT = LUX_LIGHT;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public void setPERBAIKAN_DESKRIPSI(String PERBAIKAN_DESKRIPSI) {
        this.PERBAIKAN_DESKRIPSI = PERBAIKAN_DESKRIPSI;
    }

    public void setPERBAIKAN_JAM(String PERBAIKAN_JAM) {
        this.PERBAIKAN_JAM = PERBAIKAN_JAM;
    }

    public void setPERBAIKAN_TANGGAL(String PERBAIKAN_TANGGAL) {
        this.PERBAIKAN_TANGGAL = PERBAIKAN_TANGGAL;
    }

    public void setPIC_NRP(String PIC_NRP) {
        this.PIC_NRP = PIC_NRP;
    }

    public void setREKOMENDASI_SANKSI(String REKOMENDASI_SANKSI) {
        this.REKOMENDASI_SANKSI = REKOMENDASI_SANKSI;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setSUBMIT(int SUBMIT) {
        this.SUBMIT = SUBMIT;
    }

    public void setTAHUN(String TAHUN) {
        this.TAHUN = TAHUN;
    }

    public void setTEMUAN_DESKRIPSI(String TEMUAN_DESKRIPSI) {
        this.TEMUAN_DESKRIPSI = TEMUAN_DESKRIPSI;
    }

    public void setTEMUAN_DUE_DATE(String TEMUAN_DUE_DATE) {
        this.TEMUAN_DUE_DATE = TEMUAN_DUE_DATE;
    }

    public void setTEMUAN_JAM(String TEMUAN_JAM) {
        this.TEMUAN_JAM = TEMUAN_JAM;
    }

    public void setTEMUAN_JENIS(String TEMUAN_JENIS) {
        this.TEMUAN_JENIS = TEMUAN_JENIS;
    }

    public void setTEMUAN_KATEGORI(String TEMUAN_KATEGORI) {
        this.TEMUAN_KATEGORI = TEMUAN_KATEGORI;
    }

    public void setTEMUAN_KETERANGAN_LOKASI(String TEMUAN_KETERANGAN_LOKASI) {
        this.TEMUAN_KETERANGAN_LOKASI = TEMUAN_KETERANGAN_LOKASI;
    }

    public void setTEMUAN_KODE_BAHAYA(String TEMUAN_KODE_BAHAYA) {
        this.TEMUAN_KODE_BAHAYA = TEMUAN_KODE_BAHAYA;
    }

    public void setTEMUAN_KOORDINAT_GPS(String TEMUAN_KOORDINAT_GPS) {
        this.TEMUAN_KOORDINAT_GPS = TEMUAN_KOORDINAT_GPS;
    }

    public void setTEMUAN_LOKASI_ID(String TEMUAN_LOKASI_ID) {
        this.TEMUAN_LOKASI_ID = TEMUAN_LOKASI_ID;
    }

    /**
     * The int is stored as given, with no range check, so a negative value is kept as it is.
     */
    public void setTEMUAN_OVERDUE(int TEMUAN_OVERDUE) {
        this.TEMUAN_OVERDUE = TEMUAN_OVERDUE;
    }

    public void setTEMUAN_PELAKU_NRP(String TEMUAN_PELAKU_NRP) {
        this.TEMUAN_PELAKU_NRP = TEMUAN_PELAKU_NRP;
    }

    public void setTEMUAN_PIC_DEPT(String TEMUAN_PIC_DEPT) {
        this.TEMUAN_PIC_DEPT = TEMUAN_PIC_DEPT;
    }

    public void setTEMUAN_TANGGAL(String TEMUAN_TANGGAL) {
        this.TEMUAN_TANGGAL = TEMUAN_TANGGAL;
    }
}
