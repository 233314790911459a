/*
 * Plain data holder for one seat row: the bus and trip it belongs to, and the person seated there
 * with their company, dept and jabatan. Every field is a public String that also has a getter and
 * a setter, so values can be read or replaced either way without any checking.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsVwTransportListSeat {

    public String district ;
    public String bis;
    /**
     * seat and kursi_no are kept as two separate fields; nothing in this class ties one to the
     * other.
     */
    public String seat;
    public String tanggal;
    /**
     * kursi_no is a String, so any caller that sorts by it compares text unless it parses first:
     * "10" sorts before "9".
     */
    public String kursi_no ;
    public String pid ;
    public String shift ;
    public String nrp;
    public String nama;
    public String company;
    public String dept;
    public String jabatan;
    public String dari ;
    public String tujuan ;
    /**
     * kode is stored and returned unchanged; its meaning comes from whoever fills the row.
     */
    public String kode;

    /**
     * The accessors below neither copy nor validate, and a null set through a setter is returned
     * as null.
     */
    public String getDistrict() {
        return district;
    }

    public String getBis() {
        return bis;
    }

    public String getSeat() {
        return seat;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getKursi_no() {
        return kursi_no;
    }

    public String getPid() {
        return pid;
    }

    public String getShift() {
        return shift;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getCompany() {
        return company;
    }

    public String getDept() {
        return dept;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getDari() {
        return dari;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getKode() {
        return kode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setBis(String bis) {
        this.bis = bis;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setKursi_no(String kursi_no) {
        this.kursi_no = kursi_no;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setDari(String dari) {
        this.dari = dari;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }
}
