package com.calnovik.onepama.table.ids;

import com.orm.SugarRecord;

/**
 * A pump performance problem of the close loop as the IDS service lists it (the pump tab's lists),
 * filled by Gson from the JSON keys of the same names. RECOMENDATION is spelt as the service
 * spells it.
 */
public class tbl_t_dewatering_pump_performance_mtbu extends SugarRecord {
    public String PID_PUMP_PERFORMANCE;
    public String TANGGAL;
    public String NAMA_POMPA;
    public String NAMA_SUMP;
    public String WO_NUMBER;
    public String STATUS;
    public String RECOMENDATION;
    public String ENGINEER_VALIDATION;

    public String getPID_PUMP_PERFORMANCE() {
        return PID_PUMP_PERFORMANCE;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public String getNAMA_POMPA() {
        return NAMA_POMPA;
    }

    public String getNAMA_SUMP() {
        return NAMA_SUMP;
    }

    public String getWO_NUMBER() {
        return WO_NUMBER;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getRECOMENDATION() {
        return RECOMENDATION;
    }

    public String getENGINEER_VALIDATION() {
        return ENGINEER_VALIDATION;
    }
}
