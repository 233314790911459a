/*
 * Carries report results for the SAP module: the usual status/error/remarks header plus lists of
 * nested ClsSAPReport row types, one list per report. A request fills only the lists of the
 * reports it asks for, so the others stay null. Several fields share one row type,
 * ClsReportPencapaianDetail, so which field holds the rows, not their type, tells the reports
 * apart. Accessors are plain: getters return the stored references and setters replace them
 * without copy or check.
 */
package com.calnovik.sap.models;

import java.util.List;

public class ResponseSAPReport {
    public boolean status;
    public String error;
    public String remarks;

    /**
     * Both lists use ClsReportPencapaian, so a grouping by jenis and a grouping by status come
     * back as rows of the same shape.
     */
    public List<ClsSAPReport.ClsReportPencapaian> reportPencapaianJenis;
    public List<ClsSAPReport.ClsReportPencapaian> reportPencapaianStatus;
    /**
     * reportPencapaianEnh carries ClsReportPencapaianEnh rows, while its companion
     * reportPencapaianEnhDetail uses the shared detail row type.
     */
    public List<ClsSAPReport.ClsReportPencapaianEnh> reportPencapaianEnh;
    public List<ClsSAPReport.ClsReportPencapaianDetail> reportPencapaianEnhDetail;
    /**
     * woBehaviour, woRoad and rincianPencapaian hold the same ClsReportPencapaianDetail rows as
     * reportPencapaianEnhDetail, so code that renders one of these four lists can render the
     * others.
     */
    public List<ClsSAPReport.ClsReportPencapaianDetail> woBehaviour;
    public List<ClsSAPReport.ClsReportPencapaianDetail> woRoad;
    public List<ClsSAPReport.ClsReportDepartemen> reportDepartment;
    /**
     * The only report field that holds one object instead of a list; its type name
     * ClsReportPencvapaianIndividu is spelled as declared in ClsSAPReport and must be used that
     * way.
     */
    public ClsSAPReport.ClsReportPencvapaianIndividu pencapaianIndividu;
    /**
     * Three ranking lists, each with its own row type.
     */
    public List<ClsSAPReport.ClsReportTopCreator> reportTopCreator;
    public List<ClsSAPReport.ClsReportTopClose> reportTopClose;
    public List<ClsSAPReport.ClsReportTopComment> reportTopComment;
    public List<ClsSAPReport.ClsReportApproval> reportApproval;
    public List<ClsSAPReport.ClsReportPencapaianDetail> rincianPencapaian;

    /**
     * Getters in this class return the stored reference, so changes a caller makes to a returned
     * list show up in this response.
     */
    public String getError() {
        return error;
    }

    /**
     * Returns null until setPencapaianIndividu is called.
     */
    public ClsSAPReport.ClsReportPencvapaianIndividu getPencapaianIndividu() {
        return pencapaianIndividu;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsSAPReport.ClsReportApproval> getReportApproval() {
        return reportApproval;
    }

    public List<ClsSAPReport.ClsReportDepartemen> getReportDepartment() {
        return reportDepartment;
    }

    public List<ClsSAPReport.ClsReportPencapaianEnh> getReportPencapaianEnh() {
        return reportPencapaianEnh;
    }

    public List<ClsSAPReport.ClsReportPencapaianDetail> getReportPencapaianEnhDetail() {
        return reportPencapaianEnhDetail;
    }

    public List<ClsSAPReport.ClsReportPencapaian> getReportPencapaianJenis() {
        return reportPencapaianJenis;
    }

    public List<ClsSAPReport.ClsReportPencapaian> getReportPencapaianStatus() {
        return reportPencapaianStatus;
    }

    public List<ClsSAPReport.ClsReportTopClose> getReportTopClose() {
        return reportTopClose;
    }

    public List<ClsSAPReport.ClsReportTopComment> getReportTopComment() {
        return reportTopComment;
    }

    public List<ClsSAPReport.ClsReportTopCreator> getReportTopCreator() {
        return reportTopCreator;
    }

    /**
     * Shares its row type with getWoBehaviour, getWoRoad and getReportPencapaianEnhDetail.
     */
    public List<ClsSAPReport.ClsReportPencapaianDetail> getRincianPencapaian() {
        return rincianPencapaian;
    }

    public List<ClsSAPReport.ClsReportPencapaianDetail> getWoBehaviour() {
        return woBehaviour;
    }

    public List<ClsSAPReport.ClsReportPencapaianDetail> getWoRoad() {
        return woRoad;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Setters take any value, null included, and do not copy lists.
     */
    public void setError(String error) {
        this.error = error;
    }

    public void setPencapaianIndividu(ClsSAPReport.ClsReportPencvapaianIndividu pencapaianIndividu) {
        this.pencapaianIndividu = pencapaianIndividu;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setReportApproval(List<ClsSAPReport.ClsReportApproval> reportApproval) {
        this.reportApproval = reportApproval;
    }

    public void setReportDepartment(List<ClsSAPReport.ClsReportDepartemen> reportDepartment) {
        this.reportDepartment = reportDepartment;
    }

    public void setReportPencapaianEnh(List<ClsSAPReport.ClsReportPencapaianEnh> reportPencapaianEnh) {
        this.reportPencapaianEnh = reportPencapaianEnh;
    }

    public void setReportPencapaianEnhDetail(List<ClsSAPReport.ClsReportPencapaianDetail> reportPencapaianEnhDetail) {
        this.reportPencapaianEnhDetail = reportPencapaianEnhDetail;
    }

    public void setReportPencapaianJenis(List<ClsSAPReport.ClsReportPencapaian> reportPencapaianJenis) {
        this.reportPencapaianJenis = reportPencapaianJenis;
    }

    public void setReportPencapaianStatus(List<ClsSAPReport.ClsReportPencapaian> reportPencapaianStatus) {
        this.reportPencapaianStatus = reportPencapaianStatus;
    }

    public void setReportTopClose(List<ClsSAPReport.ClsReportTopClose> reportTopClose) {
        this.reportTopClose = reportTopClose;
    }

    public void setReportTopComment(List<ClsSAPReport.ClsReportTopComment> reportTopComment) {
        this.reportTopComment = reportTopComment;
    }

    public void setReportTopCreator(List<ClsSAPReport.ClsReportTopCreator> reportTopCreator) {
        this.reportTopCreator = reportTopCreator;
    }

    /**
     * Replaces the whole list; nothing merges new rows with earlier ones.
     */
    public void setRincianPencapaian(List<ClsSAPReport.ClsReportPencapaianDetail> rincianPencapaian) {
        this.rincianPencapaian = rincianPencapaian;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setWoBehaviour(List<ClsSAPReport.ClsReportPencapaianDetail> woBehaviour) {
        this.woBehaviour = woBehaviour;
    }

    /**
     * Last setter of the class; like the others it keeps the reference passed in.
     */
    public void setWoRoad(List<ClsSAPReport.ClsReportPencapaianDetail> woRoad) {
        this.woRoad = woRoad;
    }
}
