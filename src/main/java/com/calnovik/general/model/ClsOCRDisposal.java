/*
 * Carries pid, distrik, lokasi and areatype as Strings with pass-through accessors. No field is
 * checked, so null or empty values reach callers as given.
 */
package com.calnovik.general.model;

public class ClsOCRDisposal {
    public String pid, distrik, lokasi, areatype;

    public String getAreatype() {
        return areatype;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPid() {
        return pid;
    }

    public void setAreatype(String areatype) {
        this.areatype = areatype;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
