package com.calnovik.onepama.model;

/**
 * Reply of the upload calls: status, the message (remarks, or remark and err on some calls), and
 * the stored file's name and link.
 */
public class ClsResponse {
    public boolean status;
    public String remarks;
    public String remark;
    public String err;
    public String filename;
    public String url_file;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemark() {
        return remark;
    }

    public String getErr() {
        return err;
    }

    public String getFilename() {
        return filename;
    }

    public String getUrl_file() {
        return url_file;
    }
}
