/*
 * Groups one tbl_dw_save_timesheet with its lists of tbl_dw_save_image and tbl_dw_save_unit rows,
 * so the timesheet, its images and its units travel as one object. Unlike the result wrappers
 * beside it, it has no status or error field.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.onepama.table.general.tbl_dw_save_image;
import com.calnovik.onepama.table.general.tbl_dw_save_timesheet;
import com.calnovik.onepama.table.general.tbl_dw_save_unit;

import java.util.List;

public class ClsSaveTimesheet {

    public tbl_dw_save_timesheet timesheet;
    /**
     * Both lists are null until set, and the setters keep the caller's list rather than a copy.
     */
    public List<tbl_dw_save_image> images;
    public List<tbl_dw_save_unit> units;

    public List<tbl_dw_save_image> getImages() {
        return images;
    }

    public tbl_dw_save_timesheet getTimesheet() {
        return timesheet;
    }

    public List<tbl_dw_save_unit> getUnits() {
        return units;
    }

    public void setImages(List<tbl_dw_save_image> images) {
        this.images = images;
    }

    public void setTimesheet(tbl_dw_save_timesheet timesheet) {
        this.timesheet = timesheet;
    }

    public void setUnits(List<tbl_dw_save_unit> units) {
        this.units = units;
    }
}
