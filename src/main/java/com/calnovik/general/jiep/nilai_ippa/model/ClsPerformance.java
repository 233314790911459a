/*
 * Stores one named field (field_name) with three doubles: field_value, field_result and
 * field_bobot. Nothing is derived here, so field_result is set directly rather than computed from
 * the other two. Each unset double reads as 0.0.
 */
package com.calnovik.general.jiep.nilai_ippa.model;

public class ClsPerformance {
    public String field_name;
    public double field_value, field_result,field_bobot;

    public double getField_bobot() {
        return field_bobot;
    }

    public String getField_name() {
        return field_name;
    }

    public double getField_result() {
        return field_result;
    }

    public double getField_value() {
        return field_value;
    }

    public void setField_bobot(double field_bobot) {
        this.field_bobot = field_bobot;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_result(double field_result) {
        this.field_result = field_result;
    }

    public void setField_value(double field_value) {
        this.field_value = field_value;
    }
}
