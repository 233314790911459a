package com.calnovik.general.jiep.flus.model;

/**
 * One task-list row: pid, district code, nrp, driver name and company, plus a deviation count and
 * a status.
 */
public class Tasklist {
    public String pid;
    public String dstrct_code;
    public String nrp;
    public String driver_name;
    public String company;
    /**
     * An int count that defaults to 0, so a row built without it reads as no deviations.
     */
    public int total_deviasi;
    /**
     * An int here, unlike the boolean status flags in the wrapper classes, so it can take more
     * than two values.
     */
    public int status;

    public String getCompany() {
        return company;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_deviasi() {
        return total_deviasi;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_deviasi(int total_deviasi) {
        this.total_deviasi = total_deviasi;
    }
}
