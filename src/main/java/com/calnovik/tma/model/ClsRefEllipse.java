package com.calnovik.tma.model;

/**
 * One entry of a WO Ellipse job-code list (ClsRefWoEllipse): its id, stored as the pid of
 * tbl_r_ref_ellipse, and the description the spinners show.
 */
public class ClsRefEllipse {
    public String id;
    public String description;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
