/*
 * Holds one detail row for a tyre as a Sugar ORM record: component and temuan text, three integer
 * luka sizes, an hour-meter reading, two date strings and a photo file name and location. It ties
 * to other tyre rows only through the tyre_id text; no foreign key is declared, and getters and
 * setters copy values with no checks.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tca_tbl_t_temp_backlog_detail extends SugarRecord {
    public String tyre_id;
    public String component;
    public String temuan;
    public String date_inspeksi;
    public String date_last_event;
    public int hm_inspeksi;
    /**
     * The luka sizes are ints, so a fractional size must be rounded by the caller before it is
     * set. Any size left unset stores 0.
     */
    public int axial_luka;
    public int radial_luka;
    public int depth_luka;
    /**
     * Only the photo's file name and location text are stored here, not the image content.
     */
    public String photoFileName;
    public String photoLocation;
    public int sycnc_status;

    public int getAxial_luka() {
        return axial_luka;
    }

    public String getComponent() {
        return component;
    }

    public String getDate_inspeksi() {
        return date_inspeksi;
    }

    public String getDate_last_event() {
        return date_last_event;
    }

    public int getDepth_luka() {
        return depth_luka;
    }

    public int getHm_inspeksi() {
        return hm_inspeksi;
    }

    public String getPhotoFileName() {
        return photoFileName;
    }

    public String getPhotoLocation() {
        return photoLocation;
    }

    public int getRadial_luka() {
        return radial_luka;
    }

    public String getTemuan() {
        return temuan;
    }

    public String getTyre_id() {
        return tyre_id;
    }

    public void setAxial_luka(int axial_luka) {
        this.axial_luka = axial_luka;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setDate_inspeksi(String date_inspeksi) {
        this.date_inspeksi = date_inspeksi;
    }

    public void setDate_last_event(String date_last_event) {
        this.date_last_event = date_last_event;
    }

    public void setDepth_luka(int depth_luka) {
        this.depth_luka = depth_luka;
    }

    public void setHm_inspeksi(int hm_inspeksi) {
        this.hm_inspeksi = hm_inspeksi;
    }

    public void setPhotoFileName(String photoFileName) {
        this.photoFileName = photoFileName;
    }

    public void setPhotoLocation(String photoLocation) {
        this.photoLocation = photoLocation;
    }

    public void setRadial_luka(int radial_luka) {
        this.radial_luka = radial_luka;
    }

    public void setTemuan(String temuan) {
        this.temuan = temuan;
    }

    public void setTyre_id(String tyre_id) {
        this.tyre_id = tyre_id;
    }
}
