/*
 * Groups a boolean status with device, type and image lists of mtcheck table rows, each behind a
 * plain getter and setter.
 */
package com.calnovik.onepama.indo.mcmt.model;

import com.calnovik.onepama.table.general.tbl_mtcheck_device;
import com.calnovik.onepama.table.general.tbl_mtcheck_image;
import com.calnovik.onepama.table.general.tbl_mtcheck_type;

import java.util.List;

public class McmtReturnValue {

    /**
     * Starts false; it changes only through setStatus or a direct field write.
     */
    public boolean status;

    /**
     * These lists stay null until assigned, so iterating one that was never set throws a
     * NullPointerException.
     */
    public List<tbl_mtcheck_device> r_device;
    public List<tbl_mtcheck_type> r_type;
    public List<tbl_mtcheck_image> r_image;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<tbl_mtcheck_device> getR_device() {
        return r_device;
    }

    public void setR_device(List<tbl_mtcheck_device> r_device) {
        this.r_device = r_device;
    }

    public List<tbl_mtcheck_type> getR_type() {
        return r_type;
    }

    public void setR_type(List<tbl_mtcheck_type> r_type) {
        this.r_type = r_type;
    }

    public List<tbl_mtcheck_image> getR_image() {
        return r_image;
    }

    /**
     * Keeps the caller's list reference and does not copy it.
     */
    public void setR_image(List<tbl_mtcheck_image> r_image) {
        this.r_image = r_image;
    }
}
