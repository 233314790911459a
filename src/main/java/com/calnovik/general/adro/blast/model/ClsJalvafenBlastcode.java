package com.calnovik.general.adro.blast.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use. The four step flags are 1 (done) or 0; the task dialog hands the whole
 * blast code on to the unit and report screens, so it is Parcelable.
 */
public class ClsJalvafenBlastcode implements Parcelable {
    private String blastcode;
    private String tanggal;
    private String district;
    private String lokasi;
    private Integer validasi_lokasi;
    private Integer validasi_after;
    private Integer aksesoris_peledakan;
    private Integer charging_sheet;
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

    public Integer getValidasi_lokasi() {
        return validasi_lokasi;
    }

    public void setValidasi_lokasi(Integer validasi_lokasi) {
        this.validasi_lokasi = validasi_lokasi;
    }

    public Integer getValidasi_after() {
        return validasi_after;
    }

    public void setValidasi_after(Integer validasi_after) {
        this.validasi_after = validasi_after;
    }

    public Integer getAksesoris_peledakan() {
        return aksesoris_peledakan;
    }

    public void setAksesoris_peledakan(Integer aksesoris_peledakan) {
        this.aksesoris_peledakan = aksesoris_peledakan;
    }

    public Integer getCharging_sheet() {
        return charging_sheet;
    }

    public void setCharging_sheet(Integer charging_sheet) {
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

    public ClsJalvafenBlastcode() {
    }

    protected ClsJalvafenBlastcode(Parcel in) {
        blastcode = in.readString();
        tanggal = in.readString();
        district = in.readString();
        lokasi = in.readString();
        path_lokasi = in.readString();
        path_lokasiafter = in.readString();
        path_drillplan = in.readString();
        path_blastdesign = in.readString();
        validasi_lokasi = (Integer) in.readValue(Integer.class.getClassLoader());
        validasi_after = (Integer) in.readValue(Integer.class.getClassLoader());
        aksesoris_peledakan = (Integer) in.readValue(Integer.class.getClassLoader());
        charging_sheet = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<ClsJalvafenBlastcode> CREATOR = new Creator<ClsJalvafenBlastcode>() {
        @Override
        public ClsJalvafenBlastcode createFromParcel(Parcel in) {
            return new ClsJalvafenBlastcode(in);
        }

        @Override
        public ClsJalvafenBlastcode[] newArray(int size) {
            return new ClsJalvafenBlastcode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(blastcode);
        dest.writeString(tanggal);
        dest.writeString(district);
        dest.writeString(lokasi);
        dest.writeString(path_lokasi);
        dest.writeString(path_lokasiafter);
        dest.writeString(path_drillplan);
        dest.writeString(path_blastdesign);
        dest.writeValue(validasi_lokasi);
        dest.writeValue(validasi_after);
        dest.writeValue(aksesoris_peledakan);
        dest.writeValue(charging_sheet);
    }
}
