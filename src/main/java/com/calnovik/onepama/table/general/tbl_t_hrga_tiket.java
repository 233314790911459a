/*
 * Keeps one record of nineteen string columns that Sugar ORM stores through SugarRecord. It is
 * created empty, either by Sugar when loading or by callers who then use setters, or filled at
 * once by the positional constructor. Values such as umur and berangkat are text, so parsing and
 * checking fall to whoever reads them. sync_flag and sync_date are only stored and returned by the
 * accessors. Nothing here changes them.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_hrga_tiket extends SugarRecord {

    public String pid;
    public String district;
    public String nomor_st;
    public String nrp;
    public String nama;
    /**
     * umur is held as text, so a comparison such as umur greater than 60 needs Integer.parseInt
     * first. That call throws NumberFormatException on null, an empty string or a value like "60
     * th".
     */
    public String umur;
    public String tanggal;
    public String dari;
    public String tujuan;
    public String maskapai;
    /**
     * berangkat and tanggal are separate strings. Nothing keeps them consistent or checks their
     * format.
     */
    public String berangkat;
    public String keterangan;
    /**
     * ga_non_ga, area and for_tiket accept any string. No set of allowed values is enforced, so a
     * typo is stored exactly as given.
     */
    public String ga_non_ga;
    public String area;
    public String for_tiket;
    public String modified_by;
    public String modified_date;
    public String sync_flag;
    public String sync_date;

    /**
     * Sugar ORM needs this no-argument constructor to create instances when it reads rows; every
     * field starts as null.
     */
    public tbl_t_hrga_tiket() {
    }

    /**
     * Takes nineteen Strings in field order. Because all share one type, swapping dari and tujuan
     * compiles and stores the journey reversed, with nothing to catch it.
     */
    public tbl_t_hrga_tiket(String pid, String district, String nomor_st, String nrp, String nama, String umur, String tanggal, String dari, String tujuan, String maskapai, String berangkat, String keterangan, String ga_non_ga, String area, String for_tiket, String modified_by, String modified_date, String sync_flag, String sync_date) {
        this.pid = pid;
        this.district = district;
        this.nomor_st = nomor_st;
        this.nrp = nrp;
        this.nama = nama;
        this.umur = umur;
        this.tanggal = tanggal;
        this.dari = dari;
        this.tujuan = tujuan;
        this.maskapai = maskapai;
        this.berangkat = berangkat;
        this.keterangan = keterangan;
        this.ga_non_ga = ga_non_ga;
        this.area = area;
        this.for_tiket = for_tiket;
        this.modified_by = modified_by;
        this.modified_date = modified_date;
        this.sync_flag = sync_flag;
        this.sync_date = sync_date;
    }

    /**
     * Getters and setters pass values straight through. Since the fields are public, callers may
     * bypass them entirely.
     */
    public String getArea() {
        return area;
    }

    public String getBerangkat() {
        return berangkat;
    }

    public String getDari() {
        return dari;
    }

    public String getDistrict() {
        return district;
    }

    public String getFor_tiket() {
        return for_tiket;
    }

    public String getGa_non_ga() {
        return ga_non_ga;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getMaskapai() {
        return maskapai;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNama() {
        return nama;
    }

    public String getNomor_st() {
        return nomor_st;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getSync_date() {
        return sync_date;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getUmur() {
        return umur;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBerangkat(String berangkat) {
        this.berangkat = berangkat;
    }

    public void setDari(String dari) {
        this.dari = dari;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFor_tiket(String for_tiket) {
        this.for_tiket = for_tiket;
    }

    public void setGa_non_ga(String ga_non_ga) {
        this.ga_non_ga = ga_non_ga;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setMaskapai(String maskapai) {
        this.maskapai = maskapai;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNomor_st(String nomor_st) {
        this.nomor_st = nomor_st;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setUmur(String umur) {
        this.umur = umur;
    }
}
