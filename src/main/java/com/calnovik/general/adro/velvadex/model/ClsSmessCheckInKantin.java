package com.calnovik.general.adro.velvadex.model;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use.
 */
public class ClsSmessCheckInKantin {
    private String nrp;
    private String tanggal;
    private String kantin;
    private String jam_checkin;
    private String checkin_location;
    private String device;
    private String mac_address;
    private int rate;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getKantin() {
        return kantin;
    }

    public void setKantin(String kantin) {
        this.kantin = kantin;
    }

    public String getJam_checkin() {
        return jam_checkin;
    }

    public void setJam_checkin(String jam_checkin) {
        this.jam_checkin = jam_checkin;
    }

    public String getCheckin_location() {
        return checkin_location;
    }

    public void setCheckin_location(String checkin_location) {
        this.checkin_location = checkin_location;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
