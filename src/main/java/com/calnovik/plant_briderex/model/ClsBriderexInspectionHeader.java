/*
 * Describes one inspection header: plant GL, pit, unit, inspection and refueling start and stop
 * times, and the unit's hour meter. insertHeaderAsync posts it, and the today and yesterday
 * queries return it in lists. Implementing Serializable lets it be placed in an Intent or Bundle
 * as a Serializable extra.
 */
package com.calnovik.plant_briderex.model;

import java.io.Serializable;

public class ClsBriderexInspectionHeader implements Serializable{
    /**
     * Identifier of the header, which the detail calls refer to through pid_header. It has no
     * setter, so it is filled by Gson or by writing the public field directly.
     */
    public String pid;
    public String plant_gl;
    public String plant_gl_name;
    public String pit_location;
    public String cn_unit;
    public String start_inspection;
    public String stop_inspection;
    public String start_refueling;
    public String stop_refueling;
    /**
     * Primitive int, so an absent hour meter reads as 0.
     */
    public int hm_unit;

    public String getCn_unit() {
        return cn_unit;
    }

    public int getHm_unit() {
        return hm_unit;
    }

    public String getPid() {
        return pid;
    }

    public String getPit_location() {
        return pit_location;
    }

    public String getPlant_gl() {
        return plant_gl;
    }

    public String getPlant_gl_name() {
        return plant_gl_name;
    }

    public String getStart_inspection() {
        return start_inspection;
    }

    public String getStart_refueling() {
        return start_refueling;
    }

    public String getStop_inspection() {
        return stop_inspection;
    }

    public String getStop_refueling() {
        return stop_refueling;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public void setHm_unit(int hm_unit) {
        this.hm_unit = hm_unit;
    }

    public void setPit_location(String pit_location) {
        this.pit_location = pit_location;
    }

    public void setPlant_gl(String plant_gl) {
        this.plant_gl = plant_gl;
    }

    public void setPlant_gl_name(String plant_gl_name) {
        this.plant_gl_name = plant_gl_name;
    }

    public void setStart_inspection(String start_inspection) {
        this.start_inspection = start_inspection;
    }

    public void setStart_refueling(String start_refueling) {
        this.start_refueling = start_refueling;
    }

    public void setStop_inspection(String stop_inspection) {
        this.stop_inspection = stop_inspection;
    }

    public void setStop_refueling(String stop_refueling) {
        this.stop_refueling = stop_refueling;
    }
}
