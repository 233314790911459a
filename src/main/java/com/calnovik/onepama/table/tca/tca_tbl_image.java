/*
 * Holds an image string tied to a tyre_id text, with a sycnc_status int, as a Sugar ORM record; no
 * status values are defined here, and an unset status stores 0.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tca_tbl_image extends SugarRecord {
    public String tyre_id;
    public int sycnc_status;
    public String image;

    public String getImage() {
        return image;
    }

    public int getSycnc_status() {
        return sycnc_status;
    }

    public String getTyre_id() {
        return tyre_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSycnc_status(int sycnc_status) {
        this.sycnc_status = sycnc_status;
    }

    public void setTyre_id(String tyre_id) {
        this.tyre_id = tyre_id;
    }
}
