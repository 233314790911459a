package com.calnovik.new_points.model;

import java.io.Serializable;

/**
 * One assessment criterion of GetMasterPenilaian with the text of each rating level.
 */
public class ClsQuestionPenilaian implements Serializable {
    public String subCriteria;

    public String getSubCriteria() {
        return subCriteria;
    }

    public void setSubCriteria(String subCriteria) {
        this.subCriteria = subCriteria;
    }

    public String criteriaDetail;

    public String getCriteriaDetail() {
        return criteriaDetail;
    }

    public void setCriteriaDetail(String criteriaDetail) {
        this.criteriaDetail = criteriaDetail;
    }

    public String kurang_txt;

    public String getKurang_txt() {
        return kurang_txt;
    }

    public void setKurang_txt(String kurang_txt) {
        this.kurang_txt = kurang_txt;
    }

    public String cukup_txt;

    public String getCukup_txt() {
        return cukup_txt;
    }

    public void setCukup_txt(String cukup_txt) {
        this.cukup_txt = cukup_txt;
    }

    public String baik_txt;

    public String getBaik_txt() {
        return baik_txt;
    }

    public void setBaik_txt(String baik_txt) {
        this.baik_txt = baik_txt;
    }

    public String nice;

    public String getNice() {
        return nice;
    }

    public void setNice(String nice) {
        this.nice = nice;
    }
}
