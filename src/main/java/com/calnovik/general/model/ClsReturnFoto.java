/*
 * Carries the outcome of an upload: a status flag, success and failure counts, a remark, two lists
 * of names, and a single filename with its error text. The accessors store and return the fields
 * unchanged. filename and err have getters but no setters, so outside this class they are filled
 * through the public fields.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsReturnFoto {

    /**
     * status starts false and the counts start at 0. The lists stay null until a setter or a
     * direct assignment fills them.
     */
    public boolean status;
    public int countSuccess;
    public int countFailed;
    public String remarks;
    public List<String> fileName;
    public List<String> failed_filename;
    /** The name the server kept for a single upload, and its error text. */
    public String filename, err;

    public String getFilename() {
        return filename;
    }

    public String getErr() {
        return err;
    }

    public int getCountFailed() {
        return countFailed;
    }

    public void setCountFailed(int countFailed) {
        this.countFailed = countFailed;
    }

    public int getCountSuccess() {
        return countSuccess;
    }

    public void setCountSuccess(int countSuccess) {
        this.countSuccess = countSuccess;
    }

    public List<String> getFailed_filename() {
        return failed_filename;
    }

    public void setFailed_filename(List<String> failed_filename) {
        this.failed_filename = failed_filename;
    }

    public List<String> getFileName() {
        return fileName;
    }

    public void setFileName(List<String> fileName) {
        this.fileName = fileName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
