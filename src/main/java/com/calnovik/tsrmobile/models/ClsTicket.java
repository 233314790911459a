/*
 * Maps one ticket JSON object to fields by the @SerializedName keys, matched case-sensitively, and
 * Gson uses the same names when turning the object back into JSON. Getters and setters pass values
 * straight through to the public fields and enforce nothing, so null or badly formed strings are
 * stored unchanged. The field names and key strings match ClsTaskList's, and ClsViewTsr carries
 * all of these keys among many more.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsTicket {

    /**
     * The same id_ticket key appears in ClsTaskList, ClsUnitComponent and ClsViewTsr, and as a
     * field name in ClsTroubleReport and ClsUnitApplication.
     */
    @SerializedName("id_ticket")
    @Expose
    public String idTicket;
    @SerializedName("district")
    @Expose
    public String district;
    @SerializedName("code_number")
    @Expose
    public String codeNumber;
    @SerializedName("pic_validation")
    @Expose
    public String picValidation;
    @SerializedName("machine_maker")
    @Expose
    public String machineMaker;
    @SerializedName("machine_model")
    @Expose
    public String machineModel;
    /**
     * Serial numbers are kept as text, so leading zeros or letters in the JSON value survive as
     * sent.
     */
    @SerializedName("machine_sn")
    @Expose
    public String machineSn;
    @SerializedName("engine_model")
    @Expose
    public String engineModel;
    @SerializedName("engine_sn")
    @Expose
    public String engineSn;
    /**
     * Typed as Object, so its runtime class follows the JSON: text gives a String, a number a
     * Double, JSON null a null; no date parsing happens here.
     */
    @SerializedName("date_validation")
    @Expose
    public Object dateValidation;
    /**
     * Integer rather than int, so an absent or null key leaves null; unbox only after a null
     * check.
     */
    @SerializedName("status_validation")
    @Expose
    public Integer statusValidation;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("created_by")
    @Expose
    public String createdBy;

    public String getCodeNumber() {
        return codeNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the value exactly as Gson built it, which may be a String, a Double, a map or null.
     */
    public Object getDateValidation() {
        return dateValidation;
    }

    public String getDistrict() {
        return district;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public String getEngineSn() {
        return engineSn;
    }

    public String getIdTicket() {
        return idTicket;
    }

    public String getMachineMaker() {
        return machineMaker;
    }

    public String getMachineModel() {
        return machineModel;
    }

    public String getMachineSn() {
        return machineSn;
    }

    public String getPicValidation() {
        return picValidation;
    }

    /**
     * May return null; equals is the safe comparison, since == on Integer objects compares
     * references outside -128 to 127.
     */
    public Integer getStatusValidation() {
        return statusValidation;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDateValidation(Object dateValidation) {
        this.dateValidation = dateValidation;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public void setEngineSn(String engineSn) {
        this.engineSn = engineSn;
    }

    public void setIdTicket(String idTicket) {
        this.idTicket = idTicket;
    }

    public void setMachineMaker(String machineMaker) {
        this.machineMaker = machineMaker;
    }

    public void setMachineModel(String machineModel) {
        this.machineModel = machineModel;
    }

    public void setMachineSn(String machineSn) {
        this.machineSn = machineSn;
    }

    public void setPicValidation(String picValidation) {
        this.picValidation = picValidation;
    }

    public void setStatusValidation(Integer statusValidation) {
        this.statusValidation = statusValidation;
    }
}
