/*
 * Holds one row of the list returned by ob_produksi_hour_exa. Gson sets its public fields by JSON
 * key, and the getters and setters only pass values through. tgl and shift are Strings kept as
 * sent, jam, rit and urut are ints, and produksi, down, prodty and ready are Doubles.
 */
package com.calnovik.onepama.kide.dashboard.model;

public class ClsDalsavioTblObProduction {
    public String     id;
    public String     tgl;
    /**
     * jam, rit and urut read as 0 when the key is missing or null. A fractional value such as 3.5
     * makes Gson throw, failing the whole list.
     */
    public int     jam;
    public String     distrik;
    public String     equipment;
    public String     egi;
    public String     shift;
    public int     rit;
    /**
     * produksi, down, prodty and ready stay null when absent, so unboxing them, as when summing
     * produksi across rows, needs a null check first.
     */
    public Double     produksi;
    public Double     down;
    public Double     prodty;
    public Double     ready;
    public String     lokasi;
    public int     urut;
    public String     region;


    public String getDistrik() {
        return distrik;
    }

    public Double getDown() {
        return down;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getId() {
        return id;
    }

    public int getJam() {
        return jam;
    }

    public String getLokasi() {
        return lokasi;
    }

    public Double getProdty() {
        return prodty;
    }

    public Double getProduksi() {
        return produksi;
    }

    public Double getReady() {
        return ready;
    }

    public String getRegion() {
        return region;
    }

    public int getRit() {
        return rit;
    }

    public String getShift() {
        return shift;
    }

    public String getTgl() {
        return tgl;
    }

    public int getUrut() {
        return urut;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDown(Double down) {
        this.down = down;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJam(int jam) {
        this.jam = jam;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setProdty(Double prodty) {
        this.prodty = prodty;
    }

    public void setProduksi(Double produksi) {
        this.produksi = produksi;
    }

    public void setReady(Double ready) {
        this.ready = ready;
    }

    public void setRit(int rit) {
        this.rit = rit;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }

    public void setUrut(int urut) {
        this.urut = urut;
    }

    public void setregion(String region) {
        this.region = region;
    }
}
