package com.calnovik.general.mtbu.ftw.model;

/**
 * IFC fatigue check data: the IFC mapping of a fleet or GL and its plan/actual counts.
 */
public class ClsFTWIFC {
    public String tanggal;
    public String district;
    public String ifc;
    public String shift;
    public String fleet;
    public String gl_nrp;
    public String gl_name;
    public String pic;
    public String disposal;
    public Integer plan;
    public Integer act;
    public String persentase;

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getIfc() {
        return ifc;
    }

    public void setIfc(String ifc) {
        this.ifc = ifc;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getGl_nrp() {
        return gl_nrp;
    }

    public void setGl_nrp(String gl_nrp) {
        this.gl_nrp = gl_nrp;
    }

    public String getGl_name() {
        return gl_name;
    }

    public void setGl_name(String gl_name) {
        this.gl_name = gl_name;
    }

    public String getPic() {
        return pic;
    }

    public String getDisposal() {
        return disposal;
    }

    public Integer getPlan() {
        return plan;
    }

    public Integer getAct() {
        return act;
    }

    public String getPersentase() {
        return persentase;
    }
}
