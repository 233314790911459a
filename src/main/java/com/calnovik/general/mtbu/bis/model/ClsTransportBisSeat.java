/*
 * Carries five values in public fields with plain getters and setters and does no checks. The
 * implicit constructor leaves every field null until a setter or a direct assignment fills it.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportBisSeat {
    public String pid;
    public String bis;
    public String seat;
    /**
     * Null is a third state besides true and false, so code that unboxes getIsseat has to allow
     * for it.
     */
    public Boolean isseat;
    public String district;

    public String getBis() {
        return bis;
    }

    public String getDistrict() {
        return district;
    }

    public Boolean getIsseat() {
        return isseat;
    }

    public String getPid() {
        return pid;
    }

    public String getSeat() {
        return seat;
    }

    public void setBis(String bis) {
        this.bis = bis;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIsseat(Boolean isseat) {
        this.isseat = isseat;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }
}
