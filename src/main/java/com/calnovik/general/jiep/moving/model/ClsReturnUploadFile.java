/*
 * Carries eleven public String fields, each with a matching getter and setter, and has no other
 * logic.
 */
package com.calnovik.general.jiep.moving.model;

public class ClsReturnUploadFile {
    public String err, filename, hasil, kelas, no_form, pid_event, remarks, linkPdf, resumePdf,message,url_file;

    /**
     * The getters and setters only read or replace the reference, with no validation or trimming.
     */
    public String getErr() {
        return err;
    }

    public String getFilename() {
        return filename;
    }

    public String getHasil() {
        return hasil;
    }

    public String getKelas() {
        return kelas;
    }

    public String getLinkPdf() {
        return linkPdf;
    }

    public String getMessage() {
        return message;
    }

    public String getNo_form() {
        return no_form;
    }

    public String getPid_event() {
        return pid_event;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getResumePdf() {
        return resumePdf;
    }

    public String getUrl_file() {
        return url_file;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setHasil(String hasil) {
        this.hasil = hasil;
    }

    public void setKelas(String kelas) {
        this.kelas = kelas;
    }

    public void setLinkPdf(String linkPdf) {
        this.linkPdf = linkPdf;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNo_form(String no_form) {
        this.no_form = no_form;
    }

    public void setPid_event(String pid_event) {
        this.pid_event = pid_event;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setResumePdf(String resumePdf) {
        this.resumePdf = resumePdf;
    }

    public void setUrl_file(String url_file) {
        this.url_file = url_file;
    }
}
