/*
 * Holds one approval-view response decoded by Gson: a Boolean status, a remark, seven detail
 * sections that all share the ClsViewTsr row type, and a list of image rows. Each @SerializedName
 * ties a field to its JSON key, so renaming a Java field leaves decoding unchanged but editing a
 * key string breaks the mapping. The getters and setters only read and write the public fields, so
 * direct field access and the accessors reach the same state.
 */
package com.calnovik.tsrmobile.helper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calnovik.onepama.table.tsr.tsr_tbl_t_img;
import com.calnovik.tsrmobile.models.ClsViewTsr;

import java.util.List;

public class ClsApprovalHelper {
    /**
     * Boxed Boolean, so a response without a "status" key leaves it null; unboxing it in a
     * condition such as if (getStatus()) then throws a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    public Boolean status;
    /**
     * The seven section lists from here to viewPic all decode into ClsViewTsr, so a row's section
     * is known only by which field holds it, not from the row itself; a key absent from the JSON
     * leaves its list at the null initializer, not an empty list.
     */
    @SerializedName("ticket")
    @Expose
    public List<ClsViewTsr> viewTicket = null;
    @SerializedName("unit_application")
    @Expose
    public List<ClsViewTsr> viewUnitApplication = null;
    @SerializedName("unit_component")
    @Expose
    public List<ClsViewTsr> viewUnitComponent = null;

    @SerializedName("trouble_report")
    @Expose
    public List<ClsViewTsr> viewTroubleReport = null;
    @SerializedName("analysis")
    @Expose
    public List<ClsViewTsr> viewAnalysis = null;
    @SerializedName("failure_summary")
    @Expose
    public List<ClsViewTsr> viewFailureSummary = null;
    @SerializedName("pic")
    @Expose
    public List<ClsViewTsr> viewPic = null;

    /**
     * The JSON key is "tsr_image", while the field drops the "view" prefix the other sections use.
     * Its rows are the ticket's image records (PID, ID_TICKET, KATEGORI, PATH_IMAGE ...), the shape
     * the image slider shows.
     */
    @SerializedName("tsr_image")
    @Expose
    public List<tsr_tbl_t_img> tsrImage = null;
    @SerializedName("remark")
    @Expose
    public String remark;

    public String getRemark() {
        return remark;
    }

    public Boolean getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * object.
     */
    public List<tsr_tbl_t_img> getTsrImage() {
        return tsrImage;
    }

    public List<ClsViewTsr> getViewAnalysis() {
        return viewAnalysis;
    }

    public List<ClsViewTsr> getViewFailureSummary() {
        return viewFailureSummary;
    }

    public List<ClsViewTsr> getViewPic() {
        return viewPic;
    }

    public List<ClsViewTsr> getViewTicket() {
        return viewTicket;
    }

    public List<ClsViewTsr> getViewTroubleReport() {
        return viewTroubleReport;
    }

    public List<ClsViewTsr> getViewUnitApplication() {
        return viewUnitApplication;
    }

    public List<ClsViewTsr> getViewUnitComponent() {
        return viewUnitComponent;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTsrImage(List<tsr_tbl_t_img> tsrImage) {
        this.tsrImage = tsrImage;
    }

    public void setViewAnalysis(List<ClsViewTsr> viewAnalysis) {
        this.viewAnalysis = viewAnalysis;
    }

    public void setViewFailureSummary(List<ClsViewTsr> viewFailureSummary) {
        this.viewFailureSummary = viewFailureSummary;
    }

    public void setViewPic(List<ClsViewTsr> viewPic) {
        this.viewPic = viewPic;
    }

    public void setViewTicket(List<ClsViewTsr> viewTicket) {
        this.viewTicket = viewTicket;
    }

    public void setViewTroubleReport(List<ClsViewTsr> viewTroubleReport) {
        this.viewTroubleReport = viewTroubleReport;
    }

    public void setViewUnitApplication(List<ClsViewTsr> viewUnitApplication) {
        this.viewUnitApplication = viewUnitApplication;
    }

    public void setViewUnitComponent(List<ClsViewTsr> viewUnitComponent) {
        this.viewUnitComponent = viewUnitComponent;
    }
}
