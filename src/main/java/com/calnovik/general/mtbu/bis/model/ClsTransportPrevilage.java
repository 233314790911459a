/*
 * Holds a pid, an nrp, a district and five Boolean flags in public fields with plain getters and
 * setters. The flags are independent: setting one never changes another, and no method combines
 * them or decides anything from them.
 */
package com.calnovik.general.mtbu.bis.model;

public class ClsTransportPrevilage {
    public String pid;
    public String nrp;
    /**
     * Each of the five flags is a Boolean wrapper, so an unset flag reads as null rather than
     * false. Code that unboxes it, as in an if test, throws NullPointerException on null.
     */
    public Boolean managecs;
    public Boolean managebis;
    public Boolean managebiscs;
    public Boolean bookingbis;
    public Boolean dashboardreview;
    public String district;

    public Boolean getBookingbis() {
        return bookingbis;
    }

    public Boolean getDashboardreview() {
        return dashboardreview;
    }

    public String getDistrict() {
        return district;
    }

    public Boolean getManagebis() {
        return managebis;
    }

    public Boolean getManagebiscs() {
        return managebiscs;
    }

    public Boolean getManagecs() {
        return managecs;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setBookingbis(Boolean bookingbis) {
        this.bookingbis = bookingbis;
    }

    public void setDashboardreview(Boolean dashboardreview) {
        this.dashboardreview = dashboardreview;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setManagebis(Boolean managebis) {
        this.managebis = managebis;
    }

    public void setManagebiscs(Boolean managebiscs) {
        this.managebiscs = managebiscs;
    }

    public void setManagecs(Boolean managecs) {
        this.managecs = managecs;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
