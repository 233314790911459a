package com.calnovik.general.adro.blast.model;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use.
 */
public class ClsJalvafenBlastcode {
    private String blastcode;
    private String tanggal;
    private String district;
    private String lokasi;
    private String validasi_lokasi;
    private String validasi_after;
    private String aksesoris_peledakan;
    private String charging_sheet;
    private String path_lokasi;
    private String path_lokasiafter;
    private String path_drillplan;
    private String path_blastdesign;

    public String getBlastcode() {
        return blastcode;
    }

    public void setBlastcode(String blastcode) {
        this.blastcode = blastcode;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getValidasi_lokasi() {
        return validasi_lokasi;
    }

    public void setValidasi_lokasi(String validasi_lokasi) {
        this.validasi_lokasi = validasi_lokasi;
    }

    public String getValidasi_after() {
        return validasi_after;
    }

    public void setValidasi_after(String validasi_after) {
        this.validasi_after = validasi_after;
    }

    public String getAksesoris_peledakan() {
        return aksesoris_peledakan;
    }

    public void setAksesoris_peledakan(String aksesoris_peledakan) {
        this.aksesoris_peledakan = aksesoris_peledakan;
    }

    public String getCharging_sheet() {
        return charging_sheet;
    }

    public void setCharging_sheet(String charging_sheet) {
        this.charging_sheet = charging_sheet;
    }

    public String getPath_lokasi() {
        return path_lokasi;
    }

    public void setPath_lokasi(String path_lokasi) {
        this.path_lokasi = path_lokasi;
    }

    public String getPath_lokasiafter() {
        return path_lokasiafter;
    }

    public void setPath_lokasiafter(String path_lokasiafter) {
        this.path_lokasiafter = path_lokasiafter;
    }

    public String getPath_drillplan() {
        return path_drillplan;
    }

    public void setPath_drillplan(String path_drillplan) {
        this.path_drillplan = path_drillplan;
    }

    public String getPath_blastdesign() {
        return path_blastdesign;
    }

    public void setPath_blastdesign(String path_blastdesign) {
        this.path_blastdesign = path_blastdesign;
    }
}
