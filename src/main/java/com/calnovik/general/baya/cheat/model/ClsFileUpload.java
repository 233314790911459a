/*
 * Reports the result of uploading one file: its filename, a success flag, remarks and an err text,
 * read back through getters.
 */
package com.calnovik.general.baya.cheat.model;

public class ClsFileUpload {
    public String filename;
    public boolean status;
    public String remarks;
    public String err;

    public String getFilename() {
        return filename;
    }
    public boolean getStatus() {
        return status;
    }
    public String getRemarks() {
        return remarks;
    }
    public String getErr() {
        return err;
    }
}
