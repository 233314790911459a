/*
 * Holds four String fields with plain getters and setters and no checks; a new instance has all
 * four null.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraFTW {

    public String district;
    /**
     * ftw_klass is free text, and this class defines no set of allowed values.
     */
    public String ftw_klass;
    public String pid;
    public String username;

    public String getDistrict() {
        return district;
    }

    public String getFtw_klass() {
        return ftw_klass;
    }

    public String getPid() {
        return pid;
    }

    public String getUsername() {
        return username;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFtw_klass(String ftw_klass) {
        this.ftw_klass = ftw_klass;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
