/*
 * Defines a Sugar ORM record holding two int damage ids, text columns for jenis_kerusakan,
 * detail_kerusakan and sparepart_diganti, a sparepart id, a quantity, a pid_job_task and a
 * technician nrp.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_repair_equip extends SugarRecord {
    /**
     * The int ids default to 0, which cannot be told apart from a real id of 0.
     */
    public int damage_detail_id;
    public int damage_id;
    public String jenis_kerusakan;
    public String detail_kerusakan;
    public String sparepart_diganti;
    public int sparepart_id;
    public String pid_job_task;
    public int quantity;
    public String technician_nrp;

    /**
     * Only getters are declared. Values can be assigned only through the public fields or by Sugar
     * when it loads a row.
     */
    public int getDamage_detail_id() {
        return damage_detail_id;
    }

    public int getDamage_id() {
        return damage_id;
    }

    public String getJenis_kerusakan() {
        return jenis_kerusakan;
    }

    public String getDetail_kerusakan() {
        return detail_kerusakan;
    }

    public String getSparepart_diganti() {
        return sparepart_diganti;
    }

    public int getSparepart_id() {
        return sparepart_id;
    }

    public String getPid_job_task() {
        return pid_job_task;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTechnician_nrp() {
        return technician_nrp;
    }
}
