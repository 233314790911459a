package com.calnovik.ids.model;

/**
 * Body of IDSService/InsertLogWaterBalanceMtbu: the engineer's validation of a sump water-balance
 * problem, which assigns it or closes it (as ClsCloseLoopPumpProblemValidation).
 */
public class ClsCloseLoopWBProblemValidation {
    public String PID_SUMP_WATER_BALANCE;
    public String TANGGAL;
    public String NRP;
    public String NAMA_SUMP;
    public String ACTION;
    public String RESULT;
    public String ENGINEER_VALIDATION;
    public String STATUS;
    public String JOB_PLANT;
    public String JOB_PSV;

    public void setPID_SUMP_WATER_BALANCE(String PID_SUMP_WATER_BALANCE) {
        this.PID_SUMP_WATER_BALANCE = PID_SUMP_WATER_BALANCE;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setNAMA_SUMP(String NAMA_SUMP) {
        this.NAMA_SUMP = NAMA_SUMP;
    }

    public void setACTION(String ACTION) {
        this.ACTION = ACTION;
    }

    public void setRESULT(String RESULT) {
        this.RESULT = RESULT;
    }

    public void setENGINEER_VALIDATION(String ENGINEER_VALIDATION) {
        this.ENGINEER_VALIDATION = ENGINEER_VALIDATION;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setJOB_PLANT(String JOB_PLANT) {
        this.JOB_PLANT = JOB_PLANT;
    }

    public void setJOB_PSV(String JOB_PSV) {
        this.JOB_PSV = JOB_PSV;
    }
}
