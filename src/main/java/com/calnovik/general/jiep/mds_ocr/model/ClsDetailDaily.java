package com.calnovik.general.jiep.mds_ocr.model;

/**
 * One operator's row of the daily CNC detail: NRP, name and status text.
 */
public class ClsDetailDaily {
    public String operator_nrp;
    public String operator_name;
    public String status;

    public String getOperator_nrp() {
        return operator_nrp;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getStatus() {
        return status;
    }
}
