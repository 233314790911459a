package com.calnovik.general.mtbu.wos.model;

/**
 * An operator's unit update (ServiceWos/UpdateUnitLoc): the operator's nrp and district and the
 * position of the unit the operator rides, with the time of the fix.
 */
public class ClsWosAssgOpt {
    public String nrp;
    public String district;
    public String pointlat;
    public String pointlon;
    public String updateat;

    public ClsWosAssgOpt(String nrp, String district, String pointlat, String pointlon, String updateat) {
        this.nrp = nrp;
        this.district = district;
        this.pointlat = pointlat;
        this.pointlon = pointlon;
        this.updateat = updateat;
    }
}
