/*
 * Carries five string values for one record, exposed both as public fields and as bean-style
 * accessors that read and write those same fields without validation.
 */
package com.calnovik.general.model;

public class ClsMapingFleetHauler {
    /**
     * With no constructor declared, all five fields start null until something assigns them.
     */
    public String fleet, hauler, mtbu,pid,equipno;

    public String getFleet() {
        return fleet;
    }

    public String getHauler() {
        return hauler;
    }

    public String getMtbu() {
        return mtbu;
    }

    public String getPid() {
        return pid;
    }

    public String getEquipno() {
        return equipno;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public void setHauler(String hauler) {
        this.hauler = hauler;
    }

    public void setMtbu(String mtbu) {
        this.mtbu = mtbu;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }
}
