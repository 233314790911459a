package com.calnovik.ids.model;

/**
 * Body of IDSService/UpdateLogPumpPerformanceMtbu: the action taken and its result on the pump
 * problem of a work order, with the status it moves to (taken up by pit service or plant).
 */
public class ClsCloseLoopPumpProblemSolving {
    public String WO_NUMBER;
    public String ACTION;
    public String RESULT;
    public String STATUS;
    public String NRP;
    public String ENGINEER_VALIDATION;

    public void setWO_NUMBER(String WO_NUMBER) {
        this.WO_NUMBER = WO_NUMBER;
    }

    public void setACTION(String ACTION) {
        this.ACTION = ACTION;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setENGINEER_VALIDATION(String ENGINEER_VALIDATION) {
        this.ENGINEER_VALIDATION = ENGINEER_VALIDATION;
    }
}
