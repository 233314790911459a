/*
 * Bundles a boolean status with three lists of mtcheck table rows, for devices, checklist entries
 * and images, behind plain getters and setters.
 */
package com.calnovik.onepama.indo.mcmt.model;

import com.calnovik.onepama.table.general.tbl_mtcheck_checklist;
import com.calnovik.onepama.table.general.tbl_mtcheck_device;
import com.calnovik.onepama.table.general.tbl_mtcheck_image;

import java.util.List;

public class ClsSyncDevice {

    /**
     * Defaults to false until setStatus or a direct write changes it.
     */
    public boolean status;
    /**
     * All three lists start null. The getters return the stored reference itself, so edits made
     * through a returned list change this object's list.
     */
    public List<tbl_mtcheck_device> list_mt_device;
    public List<tbl_mtcheck_checklist> list_t_checklist;
    public List<tbl_mtcheck_image> list_t_images;

    public boolean isStatus() {
        return status;
    }

    public List<tbl_mtcheck_device> getList_mt_device() {
        return list_mt_device;
    }

    public List<tbl_mtcheck_checklist> getList_t_checklist() {
        return list_t_checklist;
    }

    public List<tbl_mtcheck_image> getList_t_images() {
        return list_t_images;
    }

    /**
     * Stores the given list as is; passing null clears it.
     */
    public void setList_mt_device(List<tbl_mtcheck_device> list_mt_device){
        this.list_mt_device = list_mt_device;
    }

    public void setList_t_checklist(List<tbl_mtcheck_checklist> list_t_checklist){
        this.list_t_checklist = list_t_checklist;
    }

    public void setList_t_images(List<tbl_mtcheck_image> list_t_images){
        this.list_t_images = list_t_images;
    }

    public void setStatus(boolean status){
        this.status = status;
    }
}
