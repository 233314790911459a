/*
 * Maps a JSON object through Gson. Five String fields carry @SerializedName and @Expose and bind
 * to the keys named in those annotations, while terjaga_selama_36, is_terjaga_36 and data carry
 * neither. A Gson built with excludeFieldsWithoutExposeAnnotation reads and writes only the five
 * annotated fields; otherwise Gson also binds the other three under their field names.
 */
package com.calnovik.general.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsJamTidur {

    @SerializedName("pid")
    @Expose
    public String pid;

    @SerializedName("nrp")
    @Expose
    public String nrp;

    @SerializedName("jamtidur_36")
    @Expose
    public String jamtidur_36;

    @SerializedName("jambangun")
    @Expose
    public String jambangun;

    @SerializedName("jambangun_36")
    @Expose
    public String jambangun_36;

    public String terjaga_selama_36;

    public String getTerjaga_selama_36() {
        return terjaga_selama_36;
    }

    public void setTerjaga_selama_36(String terjaga_selama_36) {
        this.terjaga_selama_36 = terjaga_selama_36;
    }

    /**
     * A boxed Boolean, so it has three states: true, false, and null when never set.
     */
    public Boolean is_terjaga_36;

    public Boolean getIs_terjaga_36() {
        return is_terjaga_36;
    }

    public void setIs_terjaga_36(Boolean is_terjaga_36) {
        this.is_terjaga_36 = is_terjaga_36;
    }

    /**
     * A list of this same type, so one instance can wrap nested entries. It has a getter but no
     * setter, and stays null until assigned through the field or by deserialization.
     */
    public List<ClsJamTidur> data;

    public List<ClsJamTidur> getData() {
        return data;
    }

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getJamtidur_36() {
        return jamtidur_36;
    }

    public String getJambangun() {
        return jambangun;
    }

    public String getJambangun_36() {
        return jambangun_36;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setJamtidur_36(String jamtidur_36) {
        this.jamtidur_36 = jamtidur_36;
    }

    public void setJambangun(String jambangun) {
        this.jambangun = jambangun;
    }

    public void setJambangun_36(String jambangun_36) {
        this.jambangun_36 = jambangun_36;
    }
}
