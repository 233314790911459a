/*
 * Holds four public strings, pid, district, activity and catagory, the same names ClsAigis uses,
 * each with a plain getter and setter; the empty constructor leaves all four null.
 */
package com.calnovik.general.mtbu.aigis;

public class ClsSpinnerAigis {

    public String pid;
    public String district;
    public String activity;
    public String catagory;

    public ClsSpinnerAigis(){}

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
}
