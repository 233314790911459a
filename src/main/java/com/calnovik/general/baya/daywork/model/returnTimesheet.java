/*
 * Pairs a timesheet view row, rather than the save row used by the save bundle, with the same
 * kinds of image and unit detail lists, so a loaded timesheet moves around together with its
 * attachments.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.onepama.table.general.tbl_dw_detail_unit;
import com.calnovik.onepama.table.general.tbl_dw_image;
import com.calnovik.onepama.table.general.tbl_dw_vw_timesheet;

import java.util.List;

public class returnTimesheet {

    public tbl_dw_vw_timesheet timesheet;
    public List<tbl_dw_image> images;
    public List<tbl_dw_detail_unit> unit_detil;

    public returnTimesheet() {
    }

    public List<tbl_dw_image> getImages() {
        return images;
    }

    public tbl_dw_vw_timesheet getTimesheet() {
        return timesheet;
    }

    public List<tbl_dw_detail_unit> getUnit_detil() {
        return unit_detil;
    }

    public void setImages(List<tbl_dw_image> images) {
        this.images = images;
    }

    public void setTimesheet(tbl_dw_vw_timesheet timesheet) {
        this.timesheet = timesheet;
    }

    public void setUnit_detil(List<tbl_dw_detail_unit> unit_detil) {
        this.unit_detil = unit_detil;
    }

    /**
     * Keeps the caller's own list references, with no copy or null check, so edits made to those
     * lists afterwards are seen here too.
     */
    public returnTimesheet(tbl_dw_vw_timesheet timesheet, List<tbl_dw_image> images, List<tbl_dw_detail_unit> unit_detil) {
        this.timesheet = timesheet;
        this.images = images;
        this.unit_detil = unit_detil;
    }
}
