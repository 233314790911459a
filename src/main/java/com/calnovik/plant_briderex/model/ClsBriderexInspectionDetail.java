/*
 * Plain Gson data object: each public field maps to a JSON key of the same name, and the getters
 * and setters only read and write those fields without checks, so any int, including a negative
 * one, is stored as given.
 */
package com.calnovik.plant_briderex.model;

/**
 * Fluid level readings for one inspection, sent and received as part of ClsBriderexSubmitDetail.
 */
public class ClsBriderexInspectionDetail {
    /**
     * Ties these readings to the pid of their inspection header.
     */
    public String pid_header;
    /**
     * Readings are primitive ints, so a reading absent from the JSON comes back as 0 and cannot be
     * told apart from a real zero.
     */
    public int grease_tank;
    public int engine_oli;
    public int hydraulic_oil;
    public int transmission_oil;
    public int oil_brake_subtank;
    public int suspension_oil;
    public int coolant_oli ;

    public int getCoolant_oli() {
        return coolant_oli;
    }

    public int getEngine_oli() {
        return engine_oli;
    }

    public int getGrease_tank() {
        return grease_tank;
    }

    public int getHydraulic_oil() {
        return hydraulic_oil;
    }

    public int getOil_brake_subtank() {
        return oil_brake_subtank;
    }

    public int getSuspension_oil() {
        return suspension_oil;
    }

    public int getTransmission_oil() {
        return transmission_oil;
    }

    public String getPid_header() {
        return pid_header;
    }

    public void setCoolant_oli(int coolant_oli) {
        this.coolant_oli = coolant_oli;
    }

    public void setEngine_oli(int engine_oli) {
        this.engine_oli = engine_oli;
    }

    public void setGrease_tank(int grease_tank) {
        this.grease_tank = grease_tank;
    }

    public void setHydraulic_oil(int hydraulic_oil) {
        this.hydraulic_oil = hydraulic_oil;
    }

    public void setOil_brake_subtank(int oil_brake_subtank) {
        this.oil_brake_subtank = oil_brake_subtank;
    }

    public void setPid_header(String pid_header) {
        this.pid_header = pid_header;
    }

    public void setSuspension_oil(int suspension_oil) {
        this.suspension_oil = suspension_oil;
    }

    public void setTransmission_oil(int transmission_oil) {
        this.transmission_oil = transmission_oil;
    }
}
