/*
 * Holds a small status reply with the same remark, error, status and siapBerangkat keys as
 * GetResponData; both flags read false when the JSON omits them.
 */
package com.calnovik.onepama.brcb.dckk.model;

public class ResponData {
    public String remark;
    public String error;
    public boolean status;
    public boolean siapBerangkat;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isSiapBerangkat() {
        return siapBerangkat;
    }

    public void setSiapBerangkat(boolean siapBerangkat) {
        this.siapBerangkat = siapBerangkat;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
