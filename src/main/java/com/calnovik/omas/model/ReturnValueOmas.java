/*
 * Holds a general result of an operation: message and error text, file and PDF links, several
 * integer values, two boolean flags and a list of indicator records. All fields are public and
 * also have getters and setters over the same storage. Only getLinkPdf and getMessage change what
 * they return, mapping null or empty to an empty string through
 * GeneralFunctionOmas.handleNullValue; every other getter returns the raw field.
 */
package com.calnovik.omas.model;

import com.calnovik.onepama.table.tbl_perf_indicator;

import java.util.List;

public class ReturnValueOmas {
    /**
     * String fields start null, int fields start at 0 and boolean fields start false until
     * assigned.
     */
    public String pid_event, message, err, remarks, hasil, kelas, no_form, url_file, filename, linkPdf, resumePdf;
    public int status_value, hadiah, sisa_cuti, score;
    public boolean status, option;
    public List<tbl_perf_indicator> listPerfIndicator;

    /**
     * Leaves every field at its default value; values come only from the setters or from direct
     * field writes.
     */
    public ReturnValueOmas() {
    }

    public boolean isOption() {
        return option;
    }

    public void setOption(boolean option) {
        this.option = option;
    }

    /**
     * Returns the raw field, which may be null, unlike getMessage.
     */
    public String getErr() {
        return err;
    }



    public String getFilename() {
        return filename;
    }

    public int getHadiah() {
        return hadiah;
    }

    public String getHasil() {
        return hasil;
    }

    public String getKelas() {
        return kelas;
    }

    public String getLinkPdf() {
        // Null or empty linkPdf becomes an empty string, so callers can test it with isEmpty
        // without a null check.
        return GeneralFunctionOmas.handleNullValue(linkPdf);
    }

    /**
     * May return null when no list was assigned.
     */
    public List<tbl_perf_indicator> getListPerfIndicator() {
        return listPerfIndicator;
    }

    public String getMessage() {
        // Null or empty message becomes an empty string, while the message field itself keeps its
        // null value.
        return GeneralFunctionOmas.handleNullValue(message);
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
        // Returns the raw field, so a missing value comes back as null here, unlike getLinkPdf.
        return resumePdf;
    }

    public int getScore() {
        return score;
    }

    public int getSisa_cuti() {
        return sisa_cuti;
    }

    public int getStatus_value() {
        return status_value;
    }

    public String getUrl_file() {
        return url_file;
    }

    public boolean isStatus() {
        // Returns false both for an explicit failure and for a value that was never set.
        return status;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setHadiah(int hadiah) {
        this.hadiah = hadiah;
    }

    public void setHasil(String hasil) {
        this.hasil = hasil;
    }

    public void setKelas(String kelas) {
        this.kelas = kelas;
    }

    public void setLinkPdf(String linkPdf) {
        // Stores the value as given; null mapping happens only when read back through getLinkPdf.
        this.linkPdf = linkPdf;
    }

    public void setListPerfIndicator(List<tbl_perf_indicator> listPerfIndicator) {
        // Keeps the caller's list reference rather than a copy.
        this.listPerfIndicator = listPerfIndicator;
    }

    public void setMessage(String message) {
        // Null is accepted here and read back as an empty string by getMessage.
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

    public void setScore(int score) {
        this.score = score;
    }

    public void setSisa_cuti(int sisa_cuti) {
        this.sisa_cuti = sisa_cuti;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatus_value(int status_value) {
        this.status_value = status_value;
    }

    public void setUrl_file(String url_file) {
        this.url_file = url_file;
    }
}
