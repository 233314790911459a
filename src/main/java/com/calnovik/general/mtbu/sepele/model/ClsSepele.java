/*
 * Plain data holder for one record, with public fields and a getter/setter pair for most of them.
 * AdapterSepeleReviewJob reads status to pick an indicator colour and matches its filter query
 * against activity. It also copies category, pid, link, deskripsi, closedesc, validasidesc and
 * activity into extras when a row is tapped. Holds no logic beyond storing values.
 */
package com.calnovik.general.mtbu.sepele.model;

public class ClsSepele {
    /**
     * Fields are public as well as exposed through accessors, so callers can bypass the setters.
     * All start as null until set.
     */
    public String catagory, activity, pid, lokasi, deskripsi, status, closedesc, validasidesc,
            nama, district, link_regulasi, link, link_form_acara, nrp, posisi, jabatan,
            nomorsp, departemen, tanggal, wo_number, closedby, validasiby;
    /**
     * Wrapper type, so it stays null when unset. Unboxing it into a boolean then throws
     * NullPointerException.
     */
    public Boolean isanggotasp;
    /**
     * Nullable like isanggotasp; unboxing it to int while it is unset throws NullPointerException.
     */
    public Integer priority;

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getClosedby() {
        return closedby;
    }


    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public String getDepartemen() {
        return departemen;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setClosedby(String closedby) {
        this.closedby = closedby;
    }


    public String getValidasiby() {
        return validasiby;
    }

    public void setValidasiby(String validasiby) {
        this.validasiby = validasiby;
    }

    public String getWo_number() {
        return wo_number;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }


    public String getLink_form_acara() {
        return link_form_acara;
    }

    public void setLink_form_acara(String link_form_acara) {
        this.link_form_acara = link_form_acara;
    }

    /**
     * Sent as the "foto" extra when the adapter opens Sepele.
     */
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * The field that the adapter's filter searches, case-insensitively.
     */
    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getCatagory() {
        return catagory;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
    }

    /**
     * The adapter maps "OPEN" and "REJECT" to merah and "WAITING" to kuning, and any other
     * non-null value to hijau.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    /**
     * Passed under the extra key "closeddesc", which is spelled differently from the field.
     */
    public String getClosedesc() {
        return closedesc;
    }

    public void setClosedesc(String closedesc) {
        this.closedesc = closedesc;
    }

    public String getValidasidesc() {
        return validasidesc;
    }

    public void setValidasidesc(String validasidesc) {
        this.validasidesc = validasidesc;
    }

    public Boolean getIsanggotasp() {
        return isanggotasp;
    }

    public void setIsanggotasp(Boolean isanggotasp) {
        this.isanggotasp = isanggotasp;
    }

    public String getLink_regulasi() {
        return link_regulasi;
    }

    public void setLink_regulasi(String link_regulasi) {
        this.link_regulasi = link_regulasi;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getPosisi() {
        return posisi;
    }

    public void setPosisi(String posisi) {
        this.posisi = posisi;
    }

    public String getNomorsp() {
        return nomorsp;
    }

    public void setNomorsp(String nomorsp) {
        this.nomorsp = nomorsp;
    }
}
