/*
 * Carries one quota record as public fields, twelve Strings, seven ints and a boolean, with a
 * getter and a setter for each that return or assign the field and do nothing more. No annotations
 * are present, so if Gson maps this class, the field names themselves, underscores included, are
 * the JSON keys. No accessor derives one value from another: sisa_kuota, jumlah_kursi and
 * request_jumlah_kursi are each set on their own, and nothing here recomputes one when another
 * changes.
 */
package com.calnovik.omas.model;

public class ClsPageKuotaBusOmas {

    /**
     * Values such as kuotaopt, kuotamk and kuotanonom are Strings while the limit_ fields are
     * ints, so arithmetic that mixes them needs Integer.parseInt, which throws
     * NumberFormatException on empty or non-numeric text.
     */
    public String sdate, keperluan, kuotaopt, spare, kuotamk, remarks, pid_kuota, distrik, updateby, tanggal, site, kuotanonom;
    /**
     * Primitive ints default to 0, so a seat count that was never set reads the same as a real
     * zero; for example, an unset sisa_kuota and a used-up one both return 0.
     */
    public int jumlah_kursi, request_jumlah_kursi, sisa_kuota;
    /**
     * The same zero default applies here, so a limit of 0 cannot be told apart from one that was
     * never supplied.
     */
    public int limit_kursi_opt, limit_kursi_nonom, limit_kursi_mkn, limit_spare;
    /**
     * Defaults to false when never set. It is read through isStatus() rather than getStatus(), the
     * form bean-style tools expect for a primitive boolean.
     */
    public boolean status;

    public String getDistrik() {
        return distrik;
    }

    public int getJumlah_kursi() {
        return jumlah_kursi;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getKuotamk() {
        return kuotamk;
    }

    public String getKuotanonom() {
        return kuotanonom;
    }

    public String getKuotaopt() {
        return kuotaopt;
    }

    public int getLimit_kursi_mkn() {
        return limit_kursi_mkn;
    }

    public int getLimit_kursi_nonom() {
        return limit_kursi_nonom;
    }

    public int getLimit_kursi_opt() {
        return limit_kursi_opt;
    }

    public int getLimit_spare() {
        return limit_spare;
    }

    public String getPid_kuota() {
        return pid_kuota;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getRequest_jumlah_kursi() {
        return request_jumlah_kursi;
    }

    public String getSdate() {
        return sdate;
    }

    public int getSisa_kuota() {
        return sisa_kuota;
    }

    public String getSite() {
        return site;
    }

    public String getSpare() {
        return spare;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdateby() {
        return updateby;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setJumlah_kursi(int jumlah_kursi) {
        this.jumlah_kursi = jumlah_kursi;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setKuotamk(String kuotamk) {
        this.kuotamk = kuotamk;
    }

    public void setKuotanonom(String kuotanonom) {
        this.kuotanonom = kuotanonom;
    }

    public void setKuotaopt(String kuotaopt) {
        this.kuotaopt = kuotaopt;
    }

    public void setLimit_kursi_mkn(int limit_kursi_mkn) {
        this.limit_kursi_mkn = limit_kursi_mkn;
    }

    public void setLimit_kursi_nonom(int limit_kursi_nonom) {
        this.limit_kursi_nonom = limit_kursi_nonom;
    }

    public void setLimit_kursi_opt(int limit_kursi_opt) {
        this.limit_kursi_opt = limit_kursi_opt;
    }

    public void setLimit_spare(int limit_spare) {
        this.limit_spare = limit_spare;
    }

    public void setPid_kuota(String pid_kuota) {
        this.pid_kuota = pid_kuota;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRequest_jumlah_kursi(int request_jumlah_kursi) {
        this.request_jumlah_kursi = request_jumlah_kursi;
    }

    public void setSdate(String sdate) {
        this.sdate = sdate;
    }

    public void setSisa_kuota(int sisa_kuota) {
        this.sisa_kuota = sisa_kuota;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSpare(String spare) {
        this.spare = spare;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
