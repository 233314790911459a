/*
 * Packs many report lists, one single pencapaianIndividu value, and remarks, error and a status
 * flag into one mutable object. Every element type is a nested class imported from ClsSAPReport.
 * Each getter or setter only reads or writes one public field and stores list references as given.
 * The object computes nothing, and any list left unset stays null.
 */
package com.calnovik.general.model;

import com.calnovik.general.model.ClsSAPReport.ClsReportApproval;
import com.calnovik.general.model.ClsSAPReport.ClsReportDepartemen;
import com.calnovik.general.model.ClsSAPReport.ClsReportPencapaian;
import com.calnovik.general.model.ClsSAPReport.ClsReportPencapaianDetail;
import com.calnovik.general.model.ClsSAPReport.ClsReportPencapaianEnh;
import com.calnovik.general.model.ClsSAPReport.ClsReportPencvapaianIndividu;
import com.calnovik.general.model.ClsSAPReport.ClsReportTopClose;
import com.calnovik.general.model.ClsSAPReport.ClsReportTopComment;
import com.calnovik.general.model.ClsSAPReport.ClsReportTopCreator;

import java.util.List;

public class ResponseSAPReport {
    /**
     * remarks and error are separate fields, and status stays false until setStatus is called.
     */
    public String remarks, error;
    public boolean status;

    public List<ClsReportTopComment> reportTopComment;
    public List<ClsReportTopCreator> reportTopCreator;
    public List<ClsReportTopClose> reportTopClose;
    /**
     * reportPencapaianStatus and reportPencapaianJenis share the element type ClsReportPencapaian.
     * The compiler cannot catch a list meant for one being passed to the setter of the other.
     */
    public List<ClsReportPencapaian> reportPencapaianStatus;
    public List<ClsReportPencapaian> reportPencapaianJenis;
    public List<ClsReportPencapaianEnh> reportPencapaianEnh;
    /**
     * Four fields share ClsReportPencapaianDetail: reportPencapaianEnhDetail, rincianPencapaian,
     * woBehaviour and woRoad. They are interchangeable by type, so only the field chosen tells
     * their contents apart.
     */
    public List<ClsReportPencapaianDetail> reportPencapaianEnhDetail;
    public List<ClsReportPencapaianDetail> rincianPencapaian;
    public List<ClsReportPencapaianDetail> woBehaviour;
    public List<ClsReportPencapaianDetail> woRoad;
    public List<ClsReportDepartemen> reportDepartment;
    public List<ClsReportApproval> reportApproval;

    /**
     * pencapaianIndividu is one value, not a list. Its type name must match the nested class in
     * ClsSAPReport as written, so renaming that class means updating the import, this field, its
     * getter and its setter together.
     */
    public ClsReportPencvapaianIndividu pencapaianIndividu;

    public List<ClsReportTopComment> getReportTopComment() {
        return reportTopComment;
    }

    public ClsReportPencvapaianIndividu getPencapaianIndividu() {
        return pencapaianIndividu;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getError() {
        return error;
    }

    public List<ClsReportPencapaianEnh> getReportPencapaianEnh() {
        return reportPencapaianEnh;
    }

    public List<ClsReportApproval> getReportApproval() {
        return reportApproval;
    }

    public List<ClsReportDepartemen> getReportDepartment() {
        return reportDepartment;
    }

    public List<ClsReportPencapaianDetail> getReportPencapaianEnhDetail() {
        return reportPencapaianEnhDetail;
    }

    public List<ClsReportPencapaian> getReportPencapaianJenis() {
        return reportPencapaianJenis;
    }

    public List<ClsReportPencapaian> getReportPencapaianStatus() {
        return reportPencapaianStatus;
    }

    public List<ClsReportPencapaianDetail> getRincianPencapaian() {
        return rincianPencapaian;
    }

    public List<ClsReportTopClose> getReportTopClose() {
        return reportTopClose;
    }

    public List<ClsReportTopCreator> getReportTopCreator() {
        return reportTopCreator;
    }

    public List<ClsReportPencapaianDetail> getWoBehaviour() {
        return woBehaviour;
    }

    public List<ClsReportPencapaianDetail> getWoRoad() {
        return woRoad;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setPencapaianIndividu(ClsReportPencvapaianIndividu pencapaianIndividu) {
        this.pencapaianIndividu = pencapaianIndividu;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setReportTopComment(List<ClsReportTopComment> reportTopComment) {
        this.reportTopComment = reportTopComment;
    }

    public void setReportTopCreator(List<ClsReportTopCreator> reportTopCreator) {
        this.reportTopCreator = reportTopCreator;
    }

    public void setReportTopClose(List<ClsReportTopClose> reportTopClose) {
        this.reportTopClose = reportTopClose;
    }

    public void setReportApproval(List<ClsReportApproval> reportApproval) {
        this.reportApproval = reportApproval;
    }

    public void setReportDepartment(List<ClsReportDepartemen> reportDepartment) {
        this.reportDepartment = reportDepartment;
    }

    public void setReportPencapaianEnh(List<ClsReportPencapaianEnh> reportPencapaianEnh) {
        this.reportPencapaianEnh = reportPencapaianEnh;
    }

    public void setReportPencapaianEnhDetail(List<ClsReportPencapaianDetail> reportPencapaianEnhDetail) {
        this.reportPencapaianEnhDetail = reportPencapaianEnhDetail;
    }

    public void setReportPencapaianJenis(List<ClsReportPencapaian> reportPencapaianJenis) {
        this.reportPencapaianJenis = reportPencapaianJenis;
    }

    public void setReportPencapaianStatus(List<ClsReportPencapaian> reportPencapaianStatus) {
        this.reportPencapaianStatus = reportPencapaianStatus;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through
     * getRincianPencapaian.
     */
    public void setRincianPencapaian(List<ClsReportPencapaianDetail> rincianPencapaian) {
        this.rincianPencapaian = rincianPencapaian;
    }

    public void setWoBehaviour(List<ClsReportPencapaianDetail> woBehaviour) {
        this.woBehaviour = woBehaviour;
    }

    public void setWoRoad(List<ClsReportPencapaianDetail> woRoad) {
        this.woRoad = woRoad;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
