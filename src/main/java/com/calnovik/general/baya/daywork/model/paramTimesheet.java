/*
 * Bundles one timesheet row to be saved with its image rows and unit detail rows, so the three
 * travel together as one object. The empty constructor leaves all three null for later setters.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.onepama.table.general.tbl_dw_detail_unit;
import com.calnovik.onepama.table.general.tbl_dw_image;
import com.calnovik.onepama.table.general.tbl_dw_save_timesheet;

import java.util.List;

public class paramTimesheet {

    public tbl_dw_save_timesheet timesheet;
    public List<tbl_dw_image> images;
    public List<tbl_dw_detail_unit> unit_detil;

    public paramTimesheet() {
    }

    public List<tbl_dw_image> getImages() {
        return images;
    }

    public tbl_dw_save_timesheet getTimesheet() {
        return timesheet;
    }

    public List<tbl_dw_detail_unit> getUnit_detil() {
        return unit_detil;
    }

    public void setImages(List<tbl_dw_image> images) {
        this.images = images;
    }

    public void setTimesheet(tbl_dw_save_timesheet timesheet) {
        this.timesheet = timesheet;
    }

    public void setUnit_detil(List<tbl_dw_detail_unit> unit_detil) {
        this.unit_detil = unit_detil;
    }

    /**
     * Assigns the given references directly with no checks, so later changes to the caller's lists
     * show through this object, and null arguments stay null.
     */
    public paramTimesheet(tbl_dw_save_timesheet timesheet, List<tbl_dw_image> images, List<tbl_dw_detail_unit> unit_detil) {
        this.timesheet = timesheet;
        this.images = images;
        this.unit_detil = unit_detil;
    }
}
