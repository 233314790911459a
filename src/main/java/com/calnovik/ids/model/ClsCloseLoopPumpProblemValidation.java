package com.calnovik.ids.model;

/**
 * Body of IDSService/InsertLogPumpPerformanceMtbu: the engineer's validation of a pump problem,
 * which assigns it (STATUS "ASSIGN TO PSV/PLANT/ALL", JOB_PLANT / JOB_PSV "TRUE"/"FALSE") or
 * closes it (STATUS "CLOSE").
 */
public class ClsCloseLoopPumpProblemValidation {
    public String PID_PUMP_PERFORMANCE;
    public String TANGGAL;
    public String NRP;
    public String NAMA_POMPA;
    public String NAMA_SUMP;
    public String ENGINEER_VALIDATION;
    public String STATUS;
    public String JOB_PLANT;
    public String JOB_PSV;

    public void setPID_PUMP_PERFORMANCE(String PID_PUMP_PERFORMANCE) {
        this.PID_PUMP_PERFORMANCE = PID_PUMP_PERFORMANCE;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setNAMA_POMPA(String NAMA_POMPA) {
        this.NAMA_POMPA = NAMA_POMPA;
    }

    public void setNAMA_SUMP(String NAMA_SUMP) {
        this.NAMA_SUMP = NAMA_SUMP;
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
