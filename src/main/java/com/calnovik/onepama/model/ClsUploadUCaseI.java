/*
 * Records the outcome of an upload: an overall status flag, a remarks string, a list of file names
 * and success and failure counts. Every accessor is a direct field access, and nothing keeps the
 * two counts in line with the size of the list.
 */
package com.calnovik.onepama.model;

import java.util.List;

public class ClsUploadUCaseI {
    public boolean status;
    public String remarks;
    public List<String> filename;
    /**
     * Both counters start at 0, the same as the int default, and change only through their setters
     * or the fields.
     */
    public int countSuccess=0;
    public int countFailed=0;

    public boolean isStatus() {
        return status;
    }

    public int getCountFailed() {
        return countFailed;
    }

    public int getCountSuccess() {
        return countSuccess;
    }

    public List<String> getFilename() {
        return filename;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCountFailed(int countFailed) {
        this.countFailed = countFailed;
    }

    public void setCountSuccess(int countSuccess) {
        this.countSuccess = countSuccess;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setFilename(List<String> filename) {
        this.filename = filename;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
