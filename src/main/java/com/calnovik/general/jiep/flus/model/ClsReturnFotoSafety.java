package com.calnovik.general.jiep.flus.model;

/**
 * Result of a safety-coaching photo upload: whether it was stored, the server's remark and the stored
 * file name.
 */
public class ClsReturnFotoSafety {
    public boolean status;
    public String remark;
    public String filename;

    public boolean isStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getFilename() {
        return filename;
    }
}
