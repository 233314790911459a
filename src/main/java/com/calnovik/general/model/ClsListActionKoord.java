/*
 * Holds one row as eight public String fields and one int status, each with plain get and set
 * accessors and no logic. A new instance has every String null and status 0.
 */
package com.calnovik.general.model;

public class ClsListActionKoord {
    public String cn_loader;
    public String dstrct_code;
    public String enddate;
    public String gl_fleet_nama;
    public String gl_fleet_nrp;
    public String pid;
    public String shift;
    /**
     * startdate and enddate are plain Strings, so nothing checks their format or that enddate
     * falls on or after startdate. Comparing them as text follows date order only for a
     * fixed-width, most-significant-first format.
     */
    public String startdate;
    /**
     * status is an int here, so an unset status reads 0 and cannot be told apart from one
     * explicitly set to 0.
     */
    public int status;

    public String getCn_loader() {
        return cn_loader;
    }

    public void setCn_loader(String cn_loader) {
        this.cn_loader = cn_loader;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getGl_fleet_nama() {
        return gl_fleet_nama;
    }

    public void setGl_fleet_nama(String gl_fleet_nama) {
        this.gl_fleet_nama = gl_fleet_nama;
    }

    public String getGl_fleet_nrp() {
        return gl_fleet_nrp;
    }

    public void setGl_fleet_nrp(String gl_fleet_nrp) {
        this.gl_fleet_nrp = gl_fleet_nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
