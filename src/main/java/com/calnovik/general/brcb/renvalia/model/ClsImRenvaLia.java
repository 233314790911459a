/*
 * Holds three text values, remarks_cb, remarks_error and url_picture, each null until set; the
 * public fields and their getters and setters read and write the same storage.
 */
package com.calnovik.general.brcb.renvalia.model;

public class ClsImRenvaLia {
    public String remarks_cb, remarks_error,url_picture;

    public String getRemarks_cb() {
        return remarks_cb;
    }

    public String getRemarks_error() {
        return remarks_error;
    }

    public String getUrl_picture() {
        return url_picture;
    }

    public void setRemarks_cb(String remarks_cb) {
        this.remarks_cb = remarks_cb;
    }

    public void setRemarks_error(String remarks_error) {
        this.remarks_error = remarks_error;
    }

    public void setUrl_picture(String url_picture) {
        this.url_picture = url_picture;
    }
}
