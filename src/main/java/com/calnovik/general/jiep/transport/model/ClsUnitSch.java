/*
 * Describes one unit with five text fields mapped to JSON keys by Gson annotations, plus an
 * in-memory selected flag. Every field has a getter and a setter, and the class is Serializable.
 */
package com.calnovik.general.jiep.transport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClsUnitSch implements Serializable {

    @Expose
    @SerializedName("dstrct_code")
    public String dstrctCode;
    @Expose
    @SerializedName("jenis")
    public String jenis;
    @Expose
    @SerializedName("merek")
    public String merek;
    @Expose
    @SerializedName("nomor_lambung")
    public String nomorLambung;
    @Expose
    @SerializedName("descriptions")
    public String descriptions;
    public boolean selected = false;

    public String getDstrctCode() {
        return dstrctCode;
    }

    public String getJenis() {
        return jenis;
    }

    public String getMerek() {
        return merek;
    }

    public String getNomorLambung() {
        return nomorLambung;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDstrctCode(String dstrctCode) {
        this.dstrctCode = dstrctCode;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public void setMerek(String merek) {
        this.merek = merek;
    }

    public void setNomorLambung(String nomorLambung) {
        this.nomorLambung = nomorLambung;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


}
