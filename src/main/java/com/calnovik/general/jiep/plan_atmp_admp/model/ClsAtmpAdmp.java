package com.calnovik.general.jiep.plan_atmp_admp.model;

/**
 * One planned training (ATMP or ADMP): its kind, due month (MM/yyyy) and description.
 */
public class ClsAtmpAdmp {
    public String tipe;
    public String due_date;
    public String deskripsi_training;

    public String getTipe() {
        return tipe;
    }

    public String getDue_date() {
        return due_date;
    }

    public String getDeskripsi_training() {
        return deskripsi_training;
    }
}
