package com.calnovik.general.adro.blast.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use.
 */
public class ClsJalvafenUnit implements Parcelable {
    /** The unit's id, which the charging sheet keeps on each hole it charges. */
    private String id_unit;
    private String nrp;
    private String district;
    private String blastcode;
    private String unit;
    private String jenis_unit;
    private String nrp_opt;
    private String kapasitas;
    private String sisa;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBlastcode() {
        return blastcode;
    }

    public void setBlastcode(String blastcode) {
        this.blastcode = blastcode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getJenis_unit() {
        return jenis_unit;
    }

    public void setJenis_unit(String jenis_unit) {
        this.jenis_unit = jenis_unit;
    }

    public String getNrp_opt() {
        return nrp_opt;
    }

    public void setNrp_opt(String nrp_opt) {
        this.nrp_opt = nrp_opt;
    }

    public String getKapasitas() {
        return kapasitas;
    }

    public void setKapasitas(String kapasitas) {
        this.kapasitas = kapasitas;
    }

    public String getSisa() {
        return sisa;
    }

    public void setSisa(String sisa) {
        this.sisa = sisa;
    }

    public String getId_unit() {
        return id_unit;
    }

    public ClsJalvafenUnit() {
    }

    protected ClsJalvafenUnit(Parcel in) {
        nrp = in.readString();
        district = in.readString();
        blastcode = in.readString();
        unit = in.readString();
        jenis_unit = in.readString();
        nrp_opt = in.readString();
        kapasitas = in.readString();
        sisa = in.readString();
        id_unit = in.readString();
    }

    public static final Creator<ClsJalvafenUnit> CREATOR = new Creator<ClsJalvafenUnit>() {
        @Override
        public ClsJalvafenUnit createFromParcel(Parcel in) {
            return new ClsJalvafenUnit(in);
        }

        @Override
        public ClsJalvafenUnit[] newArray(int size) {
            return new ClsJalvafenUnit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nrp);
        dest.writeString(district);
        dest.writeString(blastcode);
        dest.writeString(unit);
        dest.writeString(jenis_unit);
        dest.writeString(nrp_opt);
        dest.writeString(kapasitas);
        dest.writeString(sisa);
        dest.writeString(id_unit);
    }
}
