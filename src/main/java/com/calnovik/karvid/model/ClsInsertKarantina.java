/*
 * Holds one detail row, the element type of the list from getDashKarantinaDetail. All eighteen
 * fields are Strings, including the dates, pid values and statuses. The accessors only read and
 * write the public fields.
 */
package com.calnovik.karvid.model;

public class ClsInsertKarantina {
    /**
     * Because every field is a String, Gson does no date or number parsing, and a missing key
     * leaves its field null. checkin_date and checkout_date keep whatever text the server sends,
     * so any date logic must parse them first. status_checl and status_checl_out must keep this
     * exact spelling because Gson matches field names to JSON keys.
     */
    public String checkin_by,checkout_by,checkout_date,checkin_date,kategori_rapid,no_kamar,distrik,company,nama,nrp,departemen,jabatan,phone,status_checl,status_checl_out,pid,pid_lokasi,keterangan;

    public String getCheckin_by() {
        return checkin_by;
    }

    public String getCheckin_date() {
        return checkin_date;
    }

    public String getCheckout_by() {
        return checkout_by;
    }

    public String getCheckout_date() {
        return checkout_date;
    }

    public String getCompany() {
        return company;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getKategori_rapid() {
        return kategori_rapid;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getNama() {
        return nama;
    }

    public String getNo_kamar() {
        return no_kamar;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * pid and pid_lokasi are text here, while ClsLokasiKarantina stores its pid as an int.
     * Comparing the two needs a conversion on one side.
     */
    public String getPid() {
        return pid;
    }

    public String getPid_lokasi() {
        return pid_lokasi;
    }

    public String getStatus_checl() {
        return status_checl;
    }

    /**
     * Read alongside getStatus_checl as the check-out counterpart. Both hold the server's status
     * text unchanged.
     */
    public String getStatus_checl_out() {
        return status_checl_out;
    }

    public void setCheckin_by(String checkin_by) {
        this.checkin_by = checkin_by;
    }

    public void setCheckin_date(String checkin_date) {
        this.checkin_date = checkin_date;
    }

    public void setCheckout_by(String checkout_by) {
        this.checkout_by = checkout_by;
    }

    public void setCheckout_date(String checkout_date) {
        this.checkout_date = checkout_date;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setKategori_rapid(String kategori_rapid) {
        this.kategori_rapid = kategori_rapid;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNo_kamar(String no_kamar) {
        this.no_kamar = no_kamar;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_lokasi(String pid_lokasi) {
        this.pid_lokasi = pid_lokasi;
    }

    public void setStatus_checl(String status_checl) {
        this.status_checl = status_checl;
    }

    public void setStatus_checl_out(String status_checl_out) {
        this.status_checl_out = status_checl_out;
    }
}
