/*
 * A general result holder: a status flag and err and message strings alongside many optional
 * values such as a score, file names and URLs, a list of tbl_perf_indicator rows and several ints.
 * Any subset may be filled; unset strings and lists stay null, ints stay 0 and booleans false.
 * Accessors are plain field reads and writes with no checks.
 */
package com.calnovik.onepama.model;

import com.calnovik.onepama.table.tbl_perf_indicator;

import java.util.List;

public class ReturnValue {

    /**
     * err and message are separate strings, and setting status changes neither, so a caller must
     * set each one it needs.
     */
    public String err;
    public boolean status;
    /**
     * Has a setter but no getter here, so it can be read only through the public field.
     */
    public String message;
    public int score;
    /**
     * Has neither getter nor setter here and is reached only as a public field.
     */
    public String linkPdf;
    public String resumePdf;
    public List<tbl_perf_indicator> listPerfIndicator;
    public int hadiah;
    public String hasil;
    public String kelas;
    public String pid_event;
    public String no_form;
    public String filename;
    public String remarks;
    public String url_file;
    public int sisa_cuti;
    /**
     * Like message, this has only a setter, so reading it goes through the field.
     */
    public int status_value;
    public boolean option;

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

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<tbl_perf_indicator> getListPerfIndicator() {
        return listPerfIndicator;
    }

    public int getScore() {
        return score;
    }

    public boolean isStatus() {
        return status;
    }

    public String getResumePdf() {
        return resumePdf;
    }

    public String getNo_form() {
        return no_form;
    }

    public String getPid_event() {
        return pid_event;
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

    public void setListPerfIndicator(List<tbl_perf_indicator> listPerfIndicator) {
        this.listPerfIndicator = listPerfIndicator;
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

    public void setResumePdf(String resumePdf) {
        this.resumePdf = resumePdf;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUrl_file() {
        return url_file;
    }

    public void setUrl_file(String url_file) {
        this.url_file = url_file;
    }

    public int getSisa_cuti() {
        return sisa_cuti;
    }

    public void setSisa_cuti(int sisa_cuti) {
        this.sisa_cuti = sisa_cuti;
    }

    public void setStatus_value(int status_value) {
        this.status_value = status_value;
    }

    public boolean isOption() {
        return option;
    }

    public void setOption(boolean option) {
        this.option = option;
    }
}
