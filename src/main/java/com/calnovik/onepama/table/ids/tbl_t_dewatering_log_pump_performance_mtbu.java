package com.calnovik.onepama.table.ids;

import com.orm.SugarRecord;

/**
 * One entry of the pump performance log: what was done to a pump problem (validated, assigned,
 * taken up, closed) and when. TANGGAL is "yyyy-MM-dd".
 */
public class tbl_t_dewatering_log_pump_performance_mtbu extends SugarRecord {
    public String TANGGAL;
    public String NAMA_POMPA;
    public String NAMA_SUMP;
    public String WO_NUMBER;
    public String STATUS;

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
}
