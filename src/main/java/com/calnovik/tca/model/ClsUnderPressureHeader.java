package com.calnovik.tca.model;

import java.util.List;

/**
 * A unit with tyres under pressure (ServiceTCA/getUnderPressureHeader).
 */
public class ClsUnderPressureHeader {
    public String pid_unit;
    public String unit_number;
    public String dstrct_code;
    public List<ClsUnderPressureDetail> under_tyre;

    public String getPid_unit() {
        return pid_unit;
    }

    public void setPid_unit(String pid_unit) {
        this.pid_unit = pid_unit;
    }

    public String getUnit_number() {
        return unit_number;
    }

    public void setUnit_number(String unit_number) {
        this.unit_number = unit_number;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public List<ClsUnderPressureDetail> getUnder_tyre() {
        return under_tyre;
    }

    public void setUnder_tyre(List<ClsUnderPressureDetail> under_tyre) {
        this.under_tyre = under_tyre;
    }
}
