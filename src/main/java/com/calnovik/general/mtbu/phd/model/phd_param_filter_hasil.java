package com.calnovik.general.mtbu.phd.model;

/**
 * Filter of the PHD results: department, district and status.
 */
public class phd_param_filter_hasil {
    public String dept;
    public String district;
    public String status;

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
