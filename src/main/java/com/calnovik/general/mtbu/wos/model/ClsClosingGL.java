package com.calnovik.general.mtbu.wos.model;

/**
 * A work order a GL may close: a row of the day's shifts (ReadDataShiftWosClosingGL) and of a shift's WOs with their
 * GL (ReadDataClosingGL): the GL, the WO, its unit, its state and when the GL closed it ("-" while open).
 */
public class ClsClosingGL {
    private String tanggal;
    private String shift;
    private String nowo;
    private String equipno;
    private String plangl;
    private String namagl;
    private String status;
    private String stopat;

    public String getTanggal() {
        return tanggal;
    }

    public String getShift() {
        return shift;
    }

    public String getNowo() {
        return nowo;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getPlangl() {
        return plangl;
    }

    public String getNamagl() {
        return namagl;
    }

    public String getStatus() {
        return status;
    }

    public String getStopat() {
        return stopat;
    }
}
