/*
 * Holds one maintenance submission: the job task, a damage detail id, before and after paths, an
 * action code, and a spare part with its quantity, each with a getter and a setter.
 */
package com.calnovik.general.jiep.zaldara.model;

public class ClsZALDARASubmitMaintenance {

    /**
     * Explicit no-argument constructor; every int starts at 0 and every String at null, so unset
     * ids and quantities read as 0 rather than absent.
     */
    public ClsZALDARASubmitMaintenance(){}

    public String pid_job_task;
    public int damage_detail_id;
    public String path_before;
    public String path_after;
    /**
     * An int code whose values are not defined in this class.
     */
    public int action;
    public int quantity;
    public int sparepart_id;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getPid_job_task() {
        return pid_job_task;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public int getDamage_detail_id() {
        return damage_detail_id;
    }

    public void setDamage_detail_id(int damage_detail_id) {
        this.damage_detail_id = damage_detail_id;
    }

    public int getSparepart_id() {
        return sparepart_id;
    }

    public void setSparepart_id(int sparepart_id) {
        this.sparepart_id = sparepart_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getPath_before() {
        return path_before;
    }

    public void setPath_before(String path_before) {
        this.path_before = path_before;
    }

    public String getPath_after() {
        return path_after;
    }

    public void setPath_after(String path_after) {
        this.path_after = path_after;
    }
}
