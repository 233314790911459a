/*
 * Holds counts, status strings, a status flag, remarks and a nested instance of the same type in
 * data, each behind a pass-through accessor. The data field is reachable under two names:
 * getData/setData and getCuti_validasi/setCuti_validasi all read or write that one field.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsCutiValidasi {
    /**
     * Setting it through either setter replaces what both getters return, because both pairs share
     * this field. It stays null until set.
     */
    public ClsCutiValidasi data;
    /**
     * These four ints start at 0 and are stored as given, negatives included.
     */
    public int sisa_cuti,sisa_cuti_besar,perjalanan,hari_req_sebelum_cuti;
    public String status_sc,alamat,status_request_tiket;
    /**
     * A primitive boolean, so it reads false until set and can't express an unknown state.
     */
    public boolean status;
    public String remarks, nama,periodeDinas;

    public String getAlamat() {
        return alamat;
    }

    /**
     * Returns the same reference as getData. A serializer that walks getters may emit the nested
     * object under both names.
     */
    public ClsCutiValidasi getCuti_validasi() {
        return data;
    }

    public ClsCutiValidasi getData() {
        return data;
    }

    public int getHari_req_sebelum_cuti() {
        return hari_req_sebelum_cuti;
    }

    public String getNama() {
        return nama;
    }

    public String getPeriodeDinas() {
        return periodeDinas;
    }

    public int getPerjalanan() {
        return perjalanan;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getSisa_cuti() {
        return sisa_cuti;
    }

    public int getSisa_cuti_besar() {
        return sisa_cuti_besar;
    }

    public String getStatus_request_tiket() {
        return status_request_tiket;
    }

    public String getStatus_sc() {
        return status_sc;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setCuti_validasi(ClsCutiValidasi data) {
        this.data = data;
    }

    public void setData(ClsCutiValidasi data) {
        this.data = data;
    }

    public void setHari_req_sebelum_cuti(int hari_req_sebelum_cuti) {
        this.hari_req_sebelum_cuti = hari_req_sebelum_cuti;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setPeriodeDinas(String periodeDinas) {
        this.periodeDinas = periodeDinas;
    }

    public void setPerjalanan(int perjalanan) {
        this.perjalanan = perjalanan;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSisa_cuti(int sisa_cuti) {
        this.sisa_cuti = sisa_cuti;
    }

    public void setSisa_cuti_besar(int sisa_cuti_besar) {
        this.sisa_cuti_besar = sisa_cuti_besar;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatus_request_tiket(String status_request_tiket) {
        this.status_request_tiket = status_request_tiket;
    }

    public void setStatus_sc(String status_sc) {
        this.status_sc = status_sc;
    }
}
