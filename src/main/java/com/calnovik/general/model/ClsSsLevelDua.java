/*
 * Carries four string values as public fields with matching getters and setters; no field is
 * checked, converted or defaulted, so each stays null until set.
 */
package com.calnovik.general.model;

public class ClsSsLevelDua {
    public String ssid;
    public String manfaat;
    public String uraian_proses;
    public String nip;

    public String getManfaat() {
        return manfaat;
    }
    public void setManfaat(String manfaat) {
        this.manfaat = manfaat;
    }

    public String getNip() {
        return nip;
    }
    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getSsid() {
        return ssid;
    }
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Accessor names keep the field's underscore, so the JavaBeans property name is uraian_proses,
     * matching the field.
     */
    public String getUraian_proses() {
        return uraian_proses;
    }
    public void setUraian_proses(String uraian_proses) {
        this.uraian_proses = uraian_proses;
    }
}
