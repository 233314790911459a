/*
 * Combines scalar values such as active_line, total_line and actual_debit with a nested list of
 * ClsDashDetailPump in allewacs. One JSON object therefore decodes into this object plus one child
 * object per array element.
 */
package com.calnovik.reids.model;

import java.util.List;

public class ClsDashDetailPumpAll {
    /**
     * active_line and total_line are set separately, and neither setter checks the other.
     */
    public int active_line;
    public double actual_debit;
    /**
     * Stays null when the JSON has no allewacs key, and becomes an empty list for [], so callers
     * iterating it must handle both cases.
     */
    public List<ClsDashDetailPump> allewacs;
    public String district;
    public String equipment_id;
    public String line_code;
    public String line_sump_name;
    public String pid;
    public String status_sensor;
    public int total_line;

    public int getActive_line() {
        return active_line;
    }

    public void setActive_line(int active_line) {
        this.active_line = active_line;
    }

    public double getActual_debit() {
        return actual_debit;
    }

    public void setActual_debit(double actual_debit) {
        this.actual_debit = actual_debit;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object.
     */
    public List<ClsDashDetailPump> getAllewacs() {
        return allewacs;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setAllewacs(List<ClsDashDetailPump> allewacs) {
        this.allewacs = allewacs;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public String getLine_code() {
        return line_code;
    }

    public void setLine_code(String line_code) {
        this.line_code = line_code;
    }

    public String getLine_sump_name() {
        return line_sump_name;
    }

    public void setLine_sump_name(String line_sump_name) {
        this.line_sump_name = line_sump_name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getStatus_sensor() {
        return status_sensor;
    }

    public void setStatus_sensor(String status_sensor) {
        this.status_sensor = status_sensor;
    }

    public int getTotal_line() {
        return total_line;
    }

    public void setTotal_line(int total_line) {
        this.total_line = total_line;
    }
}
