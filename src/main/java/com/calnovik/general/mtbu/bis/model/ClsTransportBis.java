/*
 * Plain data holder for four values, kept in public fields with matching getters and setters.
 * Nothing is validated or derived, and the implicit no-arg constructor leaves every field null.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportBis {
    public String pid;
    public String bis;
    /**
     * This is a Boolean wrapper, so getIsactive can return null, and unboxing that null in a
     * condition throws NullPointerException.
     */
    public Boolean isactive;
    public String district;

    public String getBis() {
        return bis;
    }

    public String getDistrict() {
        return district;
    }

    public Boolean getIsactive() {
        return isactive;
    }

    public String getPid() {
        return pid;
    }

    public void setBis(String bis) {
        this.bis = bis;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIsactive(Boolean isactive) {
        this.isactive = isactive;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
