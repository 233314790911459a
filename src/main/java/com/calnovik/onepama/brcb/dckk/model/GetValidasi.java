/*
 * Holds one P2H validation record, used both as the getValidasi response and as an element of the
 * list body for validasiData. Gson maps each public field to the JSON key of the same name. A
 * record can nest further records through listDataValid, and Gson walks these recursively in both
 * directions.
 */
package com.calnovik.onepama.brcb.dckk.model;

import java.util.Date;
import java.util.List;

public class GetValidasi {
    public String pid_p2h;
    public String validasi_by;
    /**
     * Both Date fields, validasi_date and tanggal, are read and written in Gson's configured date
     * format, so client and server must agree on it.
     */
    public Date validasi_date;
    public String validasi_status;
    public String remarks;
    /**
     * hm, jam and periode are kept as text, and no parsing happens here.
     */
    public String hm;
    public String tgl_str;
    public String periode;
    public String unit;
    public String jam;
    public String lokasi;
    public String status;
    public String district;
    public String created_by;
    public String jenis;
    public String shift;
    public Date tanggal;
    /**
     * A self-typed list, so one response can carry a header record together with its rows; it
     * stays null when the key is absent.
     */
    public List<GetValidasi> listDataValid;
    /**
     * A primitive, so it is false unless the JSON sets it.
     */
    public boolean istatus;

    public GetValidasi() {
    }

    public String getPid_p2h() {
        return pid_p2h;
    }

    public String getValidasi_by() {
        return validasi_by;
    }

    public Date getValidasi_date() {
        return validasi_date;
    }

    public String getValidasi_status() {
        return validasi_status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getHm() {
        return hm;
    }

    public String getTgl_str() {
        return tgl_str;
    }

    public String getPeriode() {
        return periode;
    }

    public String getUnit() {
        return unit;
    }

    public String getJam() {
        return jam;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getStatus() {
        return status;
    }

    public String getDistrict() {
        return district;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getJenis() {
        return jenis;
    }

    public String getShift() {
        return shift;
    }

    public Date getTanggal() {
        return tanggal;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<GetValidasi> getListDataValid() {
        return listDataValid;
    }

    public boolean isIstatus() {
        return istatus;
    }

    public void setPid_p2h(String pid_p2h) {
        this.pid_p2h = pid_p2h;
    }

    public void setValidasi_by(String validasi_by) {
        this.validasi_by = validasi_by;
    }

    public void setValidasi_date(Date validasi_date) {
        this.validasi_date = validasi_date;
    }

    public void setValidasi_status(String validasi_status) {
        this.validasi_status = validasi_status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public void setTgl_str(String tgl_str) {
        this.tgl_str = tgl_str;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setJam(String jam) {
        this.jam = jam;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(Date tanggal) {
        this.tanggal = tanggal;
    }

    public void setListDataValid(List<GetValidasi> listDataValid) {
        this.listDataValid = listDataValid;
    }

    public void setIstatus(boolean istatus) {
        this.istatus = istatus;
    }
}
