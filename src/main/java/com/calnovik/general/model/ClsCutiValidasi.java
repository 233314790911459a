/*
 * Holds String, int and boolean fields with plain getters and setters, plus a field of its own
 * type, so one instance can carry another nested inside it. No method reads across fields or
 * computes a value.
 */
package com.calnovik.general.model;

public class ClsCutiValidasi {
    public String nama;
    public String alamat;
    public String periodeDinas;
    public int perjalanan;
    /**
     * Self-referential: the nested object has its own cuti_validasi, so a chain of any depth is
     * possible, ending where a link is null. Code walking the chain must stop at null, and nothing
     * prevents an object from pointing back to itself.
     */
    public ClsCutiValidasi cuti_validasi;
    public String remarks;
    public String status_request_tiket;
    public String status_sc;
    public boolean status;
    /**
     * The int counts default to 0 and status defaults to false. An instance whose setters were
     * never called therefore reads as zero and false rather than as missing.
     */
    public int sisa_cuti;
    public int sisa_cuti_besar;

    public ClsCutiValidasi() {
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getPeriodeDinas() {
        return periodeDinas;
    }

    public void setPeriodeDinas(String periodeDinas) {
        this.periodeDinas = periodeDinas;
    }

    public int getPerjalanan() {
        return perjalanan;
    }

    public void setPerjalanan(int perjalanan) {
        this.perjalanan = perjalanan;
    }

    public ClsCutiValidasi getCuti_validasi() {
        return cuti_validasi;
    }

    public void setCuti_validasi(ClsCutiValidasi cuti_validasi) {
        this.cuti_validasi = cuti_validasi;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus_request_tiket() {
        return status_request_tiket;
    }

    public void setStatus_request_tiket(String status_request_tiket) {
        this.status_request_tiket = status_request_tiket;
    }

    public String getStatus_sc() {
        return status_sc;
    }

    public void setStatus_sc(String status_sc) {
        this.status_sc = status_sc;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getSisa_cuti() {
        return sisa_cuti;
    }

    public void setSisa_cuti(int sisa_cuti) {
        this.sisa_cuti = sisa_cuti;
    }

    public int getSisa_cuti_besar() {
        return sisa_cuti_besar;
    }

    public void setSisa_cuti_besar(int sisa_cuti_besar) {
        this.sisa_cuti_besar = sisa_cuti_besar;
    }
}
