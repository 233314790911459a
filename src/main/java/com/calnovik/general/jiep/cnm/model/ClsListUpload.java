package com.calnovik.general.jiep.cnm.model;

/**
 * One photo waiting for upload: its file name and the CNM table it belongs to (keyData "monthly",
 * "daily", "over" or "blank"), which picks the upload route.
 */
public class ClsListUpload {
    private String keyData;
    private String filename;

    public String getKeyData() {
        return keyData;
    }

    public void setKeyData(String keyData) {
        this.keyData = keyData;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
