package com.calnovik.general.jiep.cps.model;

/**
 * An employee the CPS order may be made for.
 */
public class ClsEmployeeCps {
    public String nrp;
    public String name;
    public String dept_code_desc;

    public String getNrp() {
        return nrp;
    }

    public String getName() {
        return name;
    }

    public String getDept_code_desc() {
        return dept_code_desc;
    }
}
