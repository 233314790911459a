/*
 * Holds one record as thirteen public String fields with pass-through getters and setters.
 * Accessor pairs for nama_bus and nama_lv come first, then one-line accessors for bendera, nrp,
 * nama and password, then multi-line accessors for the rest. All of them behave the same way.
 */
package com.calnovik.general.model;

public class ClsAlter {

    public String estkeluar;
    public String tanggal;
    public String lokasi;
    /**
     * jumlahpenumpang is a String, so any count it carries must be parsed by the caller. Nothing
     * checks it against listpenumpang.
     */
    public String jumlahpenumpang;
    /**
     * listpenumpang holds the whole list as one String; any splitting happens outside this class.
     */
    public String listpenumpang;
    public String pid;
    public String tujuan;
    public String bendera;
    public String nrp;
    public String nama;
    /**
     * password is a public field that getPassword returns as-is, so any code holding the object
     * can read it.
     */
    public String password;
    public String nama_bus;
    public String nama_lv;


    public String getNama_bus() {
        return nama_bus;
    }

    public String getNama_lv() {
        return nama_lv;
    }

    public void setNama_bus(String nama_bus) {
        this.nama_bus = nama_bus;
    }

    public void setNama_lv(String nama_lv) {
        this.nama_lv = nama_lv;
    }

    public String getBendera(){return bendera;}
    public String getNrp(){return nrp;}
    public String getNama(){return nama;}
    public String getPassword(){return password;}


    public String getEstkeluar() {
        return estkeluar;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getJumlahpenumpang() {
        return jumlahpenumpang;
    }

    public String getListpenumpang() {
        return listpenumpang;
    }

    public String getPid() {
        return pid;
    }

    public String getTujuan() {
        return tujuan;
    }

    public void setEstkeluar(String estkeluar) {
        this.estkeluar = estkeluar;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setJumlahpenumpang(String jumlahpenumpang) {
        this.jumlahpenumpang = jumlahpenumpang;
    }

    public void setListpenumpang(String listpenumpang) {
        this.listpenumpang = listpenumpang;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTujuan(String tujuan) {
        this.tujuan = tujuan;
    }

    public void setBendera(String bendera){this.bendera= bendera;}
    public void setNrp(String nrp){this.nrp=nrp;}
    public void setNama(String nama){this.nama=nama;}
    public void setPassword(String password){this.password=password;}

}
