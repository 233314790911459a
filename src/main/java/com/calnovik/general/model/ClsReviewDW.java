/*
 * Pairs a ClsTaskDaywork with its list of tbl_dw_image rows as one object. The setters keep the
 * given references as they are, so later changes to the list show through the getter.
 */
package com.calnovik.general.model;

import com.calnovik.onepama.table.general.tbl_dw_image;

import java.util.List;

public class ClsReviewDW {
    public List<tbl_dw_image> listImage;
    public ClsTaskDaywork daywork;

    public ClsTaskDaywork getDaywork() {
        return daywork;
    }

    public void setDaywork(ClsTaskDaywork daywork) {
        this.daywork = daywork;
    }

    public List<tbl_dw_image> getListImage() {
        return listImage;
    }

    public void setListImage(List<tbl_dw_image> listImage) {
        this.listImage = listImage;
    }
}
