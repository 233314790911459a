/*
 * Holds a PDF list reply: a status flag, remarks, a count, and two lists of ClsListItemPdf, one
 * for events and one for training. The constructor sets all five fields, which are public and also
 * exposed through plain getters and setters.
 */
package com.calnovik.general.jiep.welneza.model;

import java.util.List;

public class ClsListPdf {

    /**
     * All fields use boxed types, so any of them can be null. Unboxing status or count directly
     * would throw when they are null.
     */
    public Boolean status;
    public String remarks;
    /**
     * The count is stored as given and is never checked against the sizes of the two lists.
     */
    public Integer count;
    public List<ClsListItemPdf> event_pdf;
    public List<ClsListItemPdf> training_pdf;

    public ClsListPdf(Boolean status, String remarks, Integer count, List<ClsListItemPdf> event_pdf, List<ClsListItemPdf> training_pdf) {
        this.status = status;
        this.remarks = remarks;
        this.count = count;
        this.event_pdf = event_pdf;
        this.training_pdf = training_pdf;
    }

    public Integer getCount() {
        return count;
    }

    public List<ClsListItemPdf> getEvent_pdf() {
        return event_pdf;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean getStatus() {
        return status;
    }

    public List<ClsListItemPdf> getTraining_pdf() {
        return training_pdf;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setEvent_pdf(List<ClsListItemPdf> event_pdf) {
        this.event_pdf = event_pdf;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTraining_pdf(List<ClsListItemPdf> training_pdf) {
        this.training_pdf = training_pdf;
    }
}
