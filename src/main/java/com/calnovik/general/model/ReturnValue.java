/*
 * Carries the outcome of a request back to callers as one flat object: a boolean status and an int
 * status_value, text fields such as hasil, message and err, file and PDF references, scoring
 * fields, and lists of ClsMidYear, tbl_perf_indicator and ClsItemApproval records. Every field is
 * public and also has a getter and setter, so code may read a value either way. Only getMessage
 * and getLinkPdf differ from the raw field, since both route the value through
 * ApiContainer.valueOrEmpty.
 */
package com.calnovik.general.model;

import com.calnovik.general.jiep.kpi_online.model.ClsItemApproval;
import com.calnovik.general.jiep.kpi_online.model.ClsMidYear;
import com.calnovik.onepama.table.tbl_perf_indicator;

import app.util.ApiContainer;

import java.util.List;

public class ReturnValue {

    /**
     * The boolean status is separate from the int status_value below; setting one leaves the other
     * untouched, so callers must check whichever one the producer filled.
     */
    public boolean status;
    public String hasil;
    public String message;
    public String err;
    public int status_value;
    public String url_file;
    public String pid_event;
    public String no_form;
    public String resumePdf;
    public String linkPdf;
    public String filename;
    public boolean option;
    public int score;
    public String kelas;
    public int hadiah;
    /**
     * The three lists start as null and are never created here, so a caller must null-check them
     * unless the producer has set them.
     */
    public List<ClsMidYear> listProfile;
    public List<tbl_perf_indicator> listPerfIndicator;
    public List<ClsItemApproval> listItemApproval;
    public String remarks;
    public int sisa_cuti;
    /**
     * baseline and spare are declared in one statement and share the nested ClsMidYear.ClsLabel
     * type; each has its own accessor pair.
     */
    public ClsMidYear.ClsLabel baseline, spare;

    /**
     * The no-argument constructor leaves booleans false, ints zero and every reference null.
     */
    public ReturnValue() {
    }

    public String getPid_event() {
        return pid_event;
    }

    public void setPid_event(String pid_event) {
        this.pid_event = pid_event;
    }

    public boolean isOption() {
        return option;
    }

    public void setOption(boolean option) {
        this.option = option;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getKelas() {
        return kelas;
    }

    public void setKelas(String kelas) {
        this.kelas = kelas;
    }

    public int getHadiah() {
        return hadiah;
    }

    public void setHadiah(int hadiah) {
        this.hadiah = hadiah;
    }

    public List<ClsMidYear> getListProfile() {
        return listProfile;
    }

    public void setListProfile(List<ClsMidYear> listProfile) {
        this.listProfile = listProfile;
    }

    public List<ClsItemApproval> getListItemApproval() {
        return listItemApproval;
    }

    public int getStatus_value() {
        return status_value;
    }

    public List<tbl_perf_indicator> getListPerfIndicator() {
        return listPerfIndicator;
    }

    public void setListPerfIndicator(List<tbl_perf_indicator> listPerfIndicator) {
        this.listPerfIndicator = listPerfIndicator;
    }

    public void setStatus_value(int status_value) {
        this.status_value = status_value;
    }

    public void setListItemApproval(List<ClsItemApproval> listItemApproval) {
        this.listItemApproval = listItemApproval;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getHasil() {
        return hasil;
    }

    public void setHasil(String hasil) {
        this.hasil = hasil;
    }

    /**
     * Returns ApiContainer.valueOrEmpty applied to message rather than the field itself; reading
     * the public field directly skips that call.
     */
    public String getMessage() {
        return ApiContainer.valueOrEmpty(message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public String getUrl_file() {
        return url_file;
    }

    public void setUrl_file(String url_file) {
        this.url_file = url_file;
    }

    public String getNo_form() {
        return no_form;
    }

    public void setNo_form(String no_form) {
        this.no_form = no_form;
    }

    public String getResumePdf() {
        return resumePdf;
    }

    public void setResumePdf(String resumePdf) {
        this.resumePdf = resumePdf;
    }

    /**
     * Like getMessage, routes linkPdf through ApiContainer.valueOrEmpty, unlike getUrl_file,
     * getResumePdf and getFilename, which return their fields as stored.
     */
    public String getLinkPdf() {
        return ApiContainer.valueOrEmpty(linkPdf);
    }

    public void setLinkPdf(String linkPdf) {
        this.linkPdf = linkPdf;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSisa_cuti() {
        return sisa_cuti;
    }

    public void setSisa_cuti(int sisa_cuti) {
        this.sisa_cuti = sisa_cuti;
    }

    public ClsMidYear.ClsLabel getBaseline() {
        return baseline;
    }

    public void setBaseline(ClsMidYear.ClsLabel baseline) {
        this.baseline = baseline;
    }

    public ClsMidYear.ClsLabel getSpare() {
        return spare;
    }

    public void setSpare(ClsMidYear.ClsLabel spare) {
        this.spare = spare;
    }
}
