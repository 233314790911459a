/*
 * Holds a status flag, a remark text and a filename, each with a getter and setter. The field is
 * remark, singular, unlike the remarks field in the other models.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsUploadKM {
    public boolean status;
    public String remark;
    public String filename;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
