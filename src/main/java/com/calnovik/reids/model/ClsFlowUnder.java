/*
 * Holds one record of the listed fields as public fields with getters and setters that pass values
 * through unchanged; actual_debit is the only numeric value.
 */
package com.calnovik.reids.model;

/**
 * Shares the district, equipment_id, line_code, line_sump_name, pid and status_sensor key names
 * with ClsDashDetailPumpAll, so JSON with those keys binds to either class. This class has no
 * nested list, and it adds line_booster, pump_name and the two modified fields.
 */
public class ClsFlowUnder {
    /**
     * A missing actual_debit key leaves 0.0, which reads the same as a real reading of zero.
     */
    public double actual_debit;
    public String district;
    public String equipment_id;
    public String line_booster;
    public String line_code;
    public String line_sump_name;
    public String modified_by;
    /**
     * modified_by and modified_date are plain Strings copied from the JSON; nothing here fills
     * them in when a setter is called.
     */
    public String modified_date;
    public String pid;
    public String pump_name;
    public String status_sensor;

    public double getActual_debit() {
        return actual_debit;
    }

    public void setActual_debit(double actual_debit) {
        this.actual_debit = actual_debit;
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

    public String getLine_booster() {
        return line_booster;
    }

    public void setLine_booster(String line_booster) {
        this.line_booster = line_booster;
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

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPump_name() {
        return pump_name;
    }

    public void setPump_name(String pump_name) {
        this.pump_name = pump_name;
    }

    public String getStatus_sensor() {
        return status_sensor;
    }

    public void setStatus_sensor(String status_sensor) {
        this.status_sensor = status_sensor;
    }
}
