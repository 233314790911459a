/*
 * Holds one follow-up action entry as five plain String fields, reachable both directly as public
 * fields and through matching getters and setters, with no validation or conversion.
 */
package com.calnovik.general.mtbu.ftw.model;

public class ClsSpinnerTindakanFollowUpBandara {

    /**
     * isactive is a String, not a boolean. Any active check has to compare its text.
     */
    public String pid, district, tindakan_id, tindakan, isactive;

    /**
     * Each getter returns null until its field is assigned, because no field has an initial value.
     */
    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTindakan_id() {
        return tindakan_id;
    }

    public void setTindakan_id(String tindakan_id) {
        this.tindakan_id = tindakan_id;
    }

    public String getTindakan() {
        return tindakan;
    }

    public void setTindakan(String tindakan) {
        this.tindakan = tindakan;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

}
