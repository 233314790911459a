package com.calnovik.new_points.model;

import java.io.Serializable;

/**
 * The minutes (risalah) upload of a QC number awaiting management approval.
 */
public class ClsRisalah implements Serializable {
    public boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
    public String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public String NO_QC;

    public String getNO_QC() {
        return NO_QC;
    }

    public void setNO_QC(String NO_QC) {
        this.NO_QC = NO_QC;
    }
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String DNS_FILEPATH;

    public String getDNS_FILEPATH() {
        return DNS_FILEPATH;
    }

    public void setDNS_FILEPATH(String DNS_FILEPATH) {
        this.DNS_FILEPATH = DNS_FILEPATH;
    }
    public String KI_UPLOAD_FILENAME;

    public String getKI_UPLOAD_FILENAME() {
        return KI_UPLOAD_FILENAME;
    }

    public void setKI_UPLOAD_FILENAME(String KI_UPLOAD_FILENAME) {
        this.KI_UPLOAD_FILENAME = KI_UPLOAD_FILENAME;
    }
    public String KI_KOMENTAR_MANAGEMENT;

    public String getKI_KOMENTAR_MANAGEMENT() {
        return KI_KOMENTAR_MANAGEMENT;
    }

    public void setKI_KOMENTAR_MANAGEMENT(String KI_KOMENTAR_MANAGEMENT) {
        this.KI_KOMENTAR_MANAGEMENT = KI_KOMENTAR_MANAGEMENT;
    }
    /** The improvement criterion chosen for the minutes (one of the validation screen's radio labels). */
    public String kriteriaImproveement;

    public String getKriteriaImproveement() {
        return kriteriaImproveement;
    }

    public void setKriteriaImproveement(String kriteriaImproveement) {
        this.kriteriaImproveement = kriteriaImproveement;
    }
}
