/*
 * Holds an outcome as a boolean status, a remarks String and a list of file names, with plain
 * accessors; isStatus follows the bean naming used for boolean getters.
 */
package com.calnovik.general.jiep.her_registrasi.model;

import java.util.List;

public class ClsPhotoHRegistration {
    /**
     * Defaults to false, and filename to null, until their setters run.
     */
    public boolean status;
    public String remarks;
    public List<String> filename;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getFilename() {
        return filename;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setFilename(List<String> filename) {
        this.filename = filename;
    }
}
