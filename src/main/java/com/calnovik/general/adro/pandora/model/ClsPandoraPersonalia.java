/*
 * Carries one object_title and object_value pair with an integer position, alongside pid, district
 * and nrp strings; the accessors read and write the public fields directly without validation.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsPandoraPersonalia {
    public String pid;
    public String district;
    public String nrp;
    public String object_title;
    public String object_value;
    /**
     * Defaults to 0 when never set, so several unset entries share the same position and any
     * ordering by it leaves them tied.
     */
    public int position;

    public String getDistrict() {
        return district;
    }

    public String getNrp() {
        return nrp;
    }

    public String getObject_title() {
        return object_title;
    }

    public String getObject_value() {
        return object_value;
    }

    public String getPid() {
        return pid;
    }

    public int getPosition() {
        return position;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setObject_title(String object_title) {
        this.object_title = object_title;
    }

    public void setObject_value(String object_value) {
        this.object_value = object_value;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
