package com.calnovik.general.jiep.mon_unit_standby.model;

/**
 * One treatment choice of the standby-unit checklist; the code is read directly from the field.
 */
public class ClsTreatment {
    public String treatment_code;
}
