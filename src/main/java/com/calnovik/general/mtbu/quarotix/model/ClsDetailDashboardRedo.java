package com.calnovik.general.mtbu.quarotix.model;

/**
 * A work order of the redo detail and the redo work order that followed it.
 */
public class ClsDetailDashboardRedo {
    public String equip_no;
    public String wo_no;
    public String wo_tanggal;
    public String wo_desc;
    public String redo_wo;
    public String redo_tanggal;
    public String status;

    public String getEquip_no() {
        return equip_no;
    }

    public String getWo_no() {
        return wo_no;
    }

    public String getWo_tanggal() {
        return wo_tanggal;
    }

    public String getWo_desc() {
        return wo_desc;
    }

    public String getRedo_wo() {
        return redo_wo;
    }

    public String getRedo_tanggal() {
        return redo_tanggal;
    }

    public String getStatus() {
        return status;
    }
}
