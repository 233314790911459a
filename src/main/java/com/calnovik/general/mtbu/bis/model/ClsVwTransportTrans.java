/*
 * Plain data holder for a row that joins trip data (bus, driver, date, departure time, shift,
 * route, seat counts) with one passenger's nama, nrp, seat and kursi_no. Every field is a public
 * String with a matching getter and setter that store and return it unchanged. No derived values
 * are kept in step.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsVwTransportTrans {
    public  String district;
    public String pid;
    public  String bis;
    public  String driver_nama;
    public  String driver_nrp;
    public  String tanggal;
    /**
     * Only jamberangkat is held here; this row has no jamtiba field, unlike ClsVwTransportListBis.
     */
    public String jamberangkat;
    public  String shift;
    public  String tujuan;
    public String dari;
    /**
     * kapasitas, terisi and sisa are Strings here, while ClsVwTransportListBis holds them as
     * Integer. Copying between the two therefore needs a conversion such as
     * Integer.parseInt("40"), which throws NumberFormatException on null or non-numeric text.
     */
    public String kapasitas;
    public String terisi;
    public String sisa;
    /**
     * From here on the fields describe the passenger on this trip rather than the driver, who is
     * held in driver_nama and driver_nrp.
     */
    public  String nama;
    public  String nrp;
    public  String seat;
    public String kursi_no;

    /**
     * The accessors below pass values straight through, with no copying or checks.
     */
    public String getDistrict() {
        return district;
    }

    public String getPid() {
        return pid;
    }

    public String getBis() {
        return bis;
    }

    public String getDriver_nama() {
        return driver_nama;
    }

    public String getDriver_nrp() {
        return driver_nrp;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getJamberangkat() {
        return jamberangkat;
    }

    public String getShift() {
        return shift;
    }

    public String getTujuan() {
        return tujuan;
    }

    public String getDari() {
        return dari;
    }

    public String getKapasitas() {
        return kapasitas;
    }

    public String getTerisi() {
        return terisi;
    }

    public String getSisa() {
        return sisa;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getSeat() {
        return seat;
    }

    public String getKursi_no() {
        return kursi_no;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setBis(String bis) {
        this.bis = bis;
    }

    public void setDriver_nama(String driver_nama) {
        this.driver_nama = driver_nama;
    }

    public void setDriver_nrp(String driver_nrp) {
        this.driver_nrp = driver_nrp;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setJamberangkat(String jamberangkat) {
        this.jamberangkat = jamberangkat;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setDari(String dari) {
        this.dari = dari;
    }

    public void setKapasitas(String kapasitas) {
        this.kapasitas = kapasitas;
    }

    public void setTerisi(String terisi) {
        this.terisi = terisi;
    }

    public void setSisa(String sisa) {
        this.sisa = sisa;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public void setKursi_no(String kursi_no) {
        this.kursi_no = kursi_no;
    }
}
