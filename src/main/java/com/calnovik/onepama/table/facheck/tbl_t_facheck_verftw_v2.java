/*
 * Holds one record as a Sugar ORM entity, with a table named after the class and a column for each
 * public field, accessed directly or through getter and setter pairs that only read or assign.
 * Apart from sync_status, which is an int, every field is a String, so answers and timestamps are
 * stored as whatever text the caller supplies. Sugar uses the implicit no-argument constructor to
 * rebuild instances from rows.
 */
package com.calnovik.onepama.table.facheck;

import com.orm.SugarRecord;

public class tbl_t_facheck_verftw_v2 extends SugarRecord {

    /**
     * Field names become column names, so renaming any of these points it at a different column
     * than rows already stored under the old name.
     */
    public String id_kimper;
    public String nrp;
    /**
     * datetime_input and jam_bangun are text, so comparing or sorting them goes by characters and
     * matches time order only for fixed-width formats with the largest unit first.
     */
    public String datetime_input;
    /**
     * pid has the same name as a field in tbl_t_facheck_v2, but nothing here links or checks the
     * two, so any relation is kept by the callers that set them.
     */
    public String pid;
    public String ada_masalah;
    public String siap_bekerja;
    public String jam_bangun;
    public String sudah_p2h;
    public String menguap;
    public String tidur_24_jam;
    public String tidur_48_jam;
    public String mata_berat;
    public String hilang_fokus;
    public String minum_obat;
    public String equip_no;
    public String alamat;
    public String kondisi_fatigue_alarm;
    /**
     * A new instance starts with 0 here and null in every String field, and save stores those
     * values unchanged if no setter was called.
     */
    public int sync_status;

    public String getId_kimper() {
        return id_kimper;
    }

    public void setId_kimper(String id_kimper) {
        this.id_kimper = id_kimper;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDatetime_input() {
        return datetime_input;
    }

    public void setDatetime_input(String datetime_input) {
        this.datetime_input = datetime_input;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAda_masalah() {
        return ada_masalah;
    }

    public void setAda_masalah(String ada_masalah) {
        this.ada_masalah = ada_masalah;
    }

    public String getSiap_bekerja() {
        return siap_bekerja;
    }

    public void setSiap_bekerja(String siap_bekerja) {
        this.siap_bekerja = siap_bekerja;
    }

    public String getJam_bangun() {
        return jam_bangun;
    }

    public void setJam_bangun(String jam_bangun) {
        this.jam_bangun = jam_bangun;
    }

    public String getSudah_p2h() {
        return sudah_p2h;
    }

    public void setSudah_p2h(String sudah_p2h) {
        this.sudah_p2h = sudah_p2h;
    }

    public String getMenguap() {
        return menguap;
    }

    public void setMenguap(String menguap) {
        this.menguap = menguap;
    }

    public String getTidur_24_jam() {
        return tidur_24_jam;
    }

    public void setTidur_24_jam(String tidur_24_jam) {
        this.tidur_24_jam = tidur_24_jam;
    }

    public String getTidur_48_jam() {
        return tidur_48_jam;
    }

    public void setTidur_48_jam(String tidur_48_jam) {
        this.tidur_48_jam = tidur_48_jam;
    }

    public String getMata_berat() {
        return mata_berat;
    }

    public void setMata_berat(String mata_berat) {
        this.mata_berat = mata_berat;
    }

    public String getHilang_fokus() {
        return hilang_fokus;
    }

    public void setHilang_fokus(String hilang_fokus) {
        this.hilang_fokus = hilang_fokus;
    }

    public String getMinum_obat() {
        return minum_obat;
    }

    public void setMinum_obat(String minum_obat) {
        this.minum_obat = minum_obat;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getKondisi_fatigue_alarm() {
        return kondisi_fatigue_alarm;
    }

    public void setKondisi_fatigue_alarm(String kondisi_fatigue_alarm) {
        this.kondisi_fatigue_alarm = kondisi_fatigue_alarm;
    }

    public int getSync_status() {
        return sync_status;
    }

    public void setSync_status(int sync_status) {
        this.sync_status = sync_status;
    }
}
