/*
 * Holds four strings per entry with getters and setters, and its fields are public as well. It has
 * no other logic.
 */
package com.calnovik.general.mtbu.sepele.model;

public class ClsSpinnerSepele {
    public String catagory, activity, pid, district;

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getCatagory() {
        return catagory;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
