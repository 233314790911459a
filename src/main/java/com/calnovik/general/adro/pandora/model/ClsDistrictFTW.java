/*
 * Carries five public fields with plain getters and setters that only read or assign. A fresh
 * instance has null strings and isactive false.
 */
package com.calnovik.general.adro.pandora.model;

public class ClsDistrictFTW {

    public String district;
    public String modified_by;
    public String modified_date;
    /**
     * This field is a primitive boolean, so it defaults to false and cannot hold null. Its getter
     * is named isIsactive under the bean pattern because the field name already starts with "is".
     */
    public boolean isactive;
    public String pid;

    public String getDistrict() {
        return district;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getPid() {
        return pid;
    }

    public boolean isIsactive() {
        return isactive;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIsactive(boolean isactive) {
        this.isactive = isactive;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
