/*
 * Gathers one full ticket view from JSON into a single object, with Gson filling each field from
 * the exact, case-sensitive key in its @SerializedName. That means lower-case keys such as
 * trouble_date and upper-case keys such as MODIFIED_DATE must both match the payload exactly as
 * written. The class includes every key used by ClsTicket, ClsTroubleReport, ClsUnitApplication
 * and ClsUnitComponent, plus keys of its own. Getters and setters read and write the public fields
 * directly and keep no invariant, so a missing key simply leaves its field null.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsViewTsr {

    /**
     * id_ticket is the key shared with the other ticket models, so records from those classes can
     * be matched to this one by comparing this string.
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
    /**
     * trouble_date is a String, so whatever date format the server sends passes through unparsed,
     * unlike date_validation, which is an Object.
     */
    @SerializedName("trouble_date")
    @Expose
    public String troubleDate;
    @SerializedName("machine_maker")
    @Expose
    public String machineMaker;
    @SerializedName("machine_model")
    @Expose
    public String machineModel;
    @SerializedName("machine_sn")
    @Expose
    public String machineSn;
    @SerializedName("engine_model")
    @Expose
    public String engineModel;
    @SerializedName("engine_sn")
    @Expose
    public String engineSn;
    @SerializedName("diagnosis_code")
    @Expose
    public String diagnosisCode;
    @SerializedName("reason_code")
    @Expose
    public String reasonCode;
    @SerializedName("pic_validation")
    @Expose
    public String picValidation;
    /**
     * partner_satu, partner_dua and partner_tiga are three separate keys, each of which may be
     * null on its own; they are not gathered into a list.
     */
    @SerializedName("partner_satu")
    @Expose
    public String partnerSatu;
    @SerializedName("partner_dua")
    @Expose
    public String partnerDua;
    @SerializedName("partner_tiga")
    @Expose
    public String partnerTiga;
    /**
     * An Object, so Gson stores JSON text as a String, numbers as Double and nested objects as
     * maps; check the runtime type before casting.
     */
    @SerializedName("date_validation")
    @Expose
    public Object dateValidation;
    /**
     * An Integer that is null when the key is absent or null; compare it with equals or unbox it
     * after a null check, because == between Integer objects compares references outside -128 to
     * 127.
     */
    @SerializedName("status_validation")
    @Expose
    public Integer statusValidation;
    /**
     * hours_meter arrives as text, so arithmetic needs parsing: Double.parseDouble("12.5") gives
     * 12.5, while Integer.parseInt on the same text throws NumberFormatException.
     */
    @SerializedName("hours_meter")
    @Expose
    public String hoursMeter;
    @SerializedName("trouble")
    @Expose
    public String trouble;
    @SerializedName("correction_date")
    @Expose
    public String correctionDate;
    @SerializedName("parts_causing_failure")
    @Expose
    public String partsCausingFailure;
    @SerializedName("part_number")
    @Expose
    public String partNumber;
    /**
     * An Integer here, while ClsTroubleReport holds the same key as a primitive int; copying the
     * value across needs a null check, because unboxing null throws NullPointerException.
     */
    @SerializedName("lifetime_sparepart")
    @Expose
    public Integer lifetimeSparepart;
    @SerializedName("location")
    @Expose
    public String location;
    @SerializedName("operation_code")
    @Expose
    public String operationCode;
    /**
     * The key enviro_condition is spelled the same as the field in ClsUnitApplication, so both
     * classes read the same JSON name.
     */
    @SerializedName("enviro_condition")
    @Expose
    public String enviroCondition;
    @SerializedName("ground_character")
    @Expose
    public String groundCharacter;
    /**
     * action and action_code are separate keys, and nothing in this class keeps the text and the
     * code consistent with each other.
     */
    @SerializedName("action")
    @Expose
    public String action;
    @SerializedName("action_code")
    @Expose
    public String actionCode;
    @SerializedName("special_instruction")
    @Expose
    public String specialInstruction;
    @SerializedName("work_application")
    @Expose
    public String workApplication;
    /**
     * These four keys, code_component_section through symptom_problem, are spelled exactly as in
     * ClsUnitComponent.
     */
    @SerializedName("code_component_section")
    @Expose
    public String codeComponentSection;
    @SerializedName("component_code")
    @Expose
    public String componentCode;
    @SerializedName("sub_component")
    @Expose
    public String subComponent;
    @SerializedName("symptom_problem")
    @Expose
    public String symptomProblem;
    @SerializedName("analysis")
    @Expose
    public String analysis;
    @SerializedName("pengawas")
    @Expose
    public String pengawas;
    /**
     * KATEGORI is upper-case and typed as Object, so its Java type follows the JSON value; a
     * number such as 3 comes back as the Double 3.0, not the Integer 3.
     */
    @SerializedName("KATEGORI")
    @Expose
    public Object kategori;
    @SerializedName("preventive")
    @Expose
    public String preventive;
    @SerializedName("summary_failure")
    @Expose
    public String summaryFailure;
    /**
     * A String despite the is prefix; Gson turns a JSON true into the text "true", so test it as
     * text rather than as a Boolean.
     */
    @SerializedName("is_controlable")
    @Expose
    public String isControlable;
    @SerializedName("failure_code")
    @Expose
    public String failureCode;
    @SerializedName("finding_code")
    @Expose
    public String findingCode;
    /**
     * man_hour is an Integer, so a fractional JSON value such as 1.5 cannot be stored, and Gson
     * fails the parse with a JsonSyntaxException.
     */
    @SerializedName("man_hour")
    @Expose
    public Integer manHour;
    /**
     * created_at and created_by are lower-case keys, separate from CREATED_DATE further down; one
     * being filled says nothing about the others.
     */
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("created_by")
    @Expose
    public String createdBy;
    /**
     * MODIFIED_DATE and CREATED_DATE are Objects, like date_validation, while MODIFIED_BY is a
     * String; all three need the exact upper-case spelling to be filled.
     */
    @SerializedName("MODIFIED_DATE")
    @Expose
    public Object modifiedDate;
    @SerializedName("MODIFIED_BY")
    @Expose
    public String modifiedBy;
    @SerializedName("CREATED_DATE")
    @Expose
    public Object createdDate;
    /**
     * PATH_IMAGE is kept as the raw string sent; this class neither resolves nor checks it.
     */
    @SerializedName("PATH_IMAGE")
    @Expose
    public String pathImage;
    @SerializedName("PID")
    @Expose
    public String pid;

    public String getAction() {
        return action;
    }

    public String getActionCode() {
        return actionCode;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getCodeComponentSection() {
        return codeComponentSection;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public String getComponentCode() {
        return componentCode;
    }

    public String getCorrectionDate() {
        return correctionDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Returns the raw parsed value; casting it to String throws ClassCastException when the JSON
     * held a number or an object.
     */
    public Object getCreatedDate() {
        return createdDate;
    }

    public Object getDateValidation() {
        return dateValidation;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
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

    public String getEnviroCondition() {
        return enviroCondition;
    }

    public String getFailureCode() {
        return failureCode;
    }

    public String getFindingCode() {
        return findingCode;
    }

    public String getGroundCharacter() {
        return groundCharacter;
    }

    public String getHoursMeter() {
        return hoursMeter;
    }

    public String getIdTicket() {
        return idTicket;
    }

    public String getIsControlable() {
        return isControlable;
    }

    /**
     * May be a String, a Double, a map or null, depending on the JSON.
     */
    public Object getKategori() {
        return kategori;
    }

    /**
     * May return null, so callers passing it to ClsTroubleReport.setLifetime_sparepart(int) must
     * handle null before unboxing.
     */
    public Integer getLifetimeSparepart() {
        return lifetimeSparepart;
    }

    public String getLocation() {
        return location;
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

    /**
     * Null when man_hour was missing; unboxing it directly would throw NullPointerException.
     */
    public Integer getManHour() {
        return manHour;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Object getModifiedDate() {
        return modifiedDate;
    }

    public String getOperationCode() {
        return operationCode;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartnerDua() {
        return partnerDua;
    }

    public String getPartnerSatu() {
        return partnerSatu;
    }

    public String getPartnerTiga() {
        return partnerTiga;
    }

    public String getPartsCausingFailure() {
        return partsCausingFailure;
    }

    public String getPathImage() {
        return pathImage;
    }

    public String getPengawas() {
        return pengawas;
    }

    public String getPicValidation() {
        return picValidation;
    }

    public String getPid() {
        return pid;
    }

    public String getPreventive() {
        return preventive;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    /**
     * Null when the key was absent; use equals rather than == for comparisons.
     */
    public Integer getStatusValidation() {
        return statusValidation;
    }

    public String getSubComponent() {
        return subComponent;
    }

    public String getSummaryFailure() {
        return summaryFailure;
    }

    public String getSymptomProblem() {
        return symptomProblem;
    }

    public String getTrouble() {
        return trouble;
    }

    public String getTroubleDate() {
        return troubleDate;
    }

    public String getWorkApplication() {
        return workApplication;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setCodeComponentSection(String codeComponentSection) {
        this.codeComponentSection = codeComponentSection;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public void setComponentCode(String componentCode) {
        this.componentCode = componentCode;
    }

    public void setCorrectionDate(String correctionDate) {
        this.correctionDate = correctionDate;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public void setDateValidation(Object dateValidation) {
        this.dateValidation = dateValidation;
    }

    public void setDiagnosisCode(String diagnosisCode) {
        this.diagnosisCode = diagnosisCode;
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

    public void setEnviroCondition(String enviroCondition) {
        this.enviroCondition = enviroCondition;
    }

    public void setFailureCode(String failureCode) {
        this.failureCode = failureCode;
    }

    public void setFindingCode(String findingCode) {
        this.findingCode = findingCode;
    }

    public void setGroundCharacter(String groundCharacter) {
        this.groundCharacter = groundCharacter;
    }

    public void setHoursMeter(String hoursMeter) {
        this.hoursMeter = hoursMeter;
    }

    public void setIdTicket(String idTicket) {
        this.idTicket = idTicket;
    }

    public void setIsControlable(String isControlable) {
        this.isControlable = isControlable;
    }

    /**
     * Accepts any Object, and Gson writes back whatever it holds, so a Double 3.0 set here is
     * serialized as 3.0.
     */
    public void setKategori(Object kategori) {
        this.kategori = kategori;
    }

    /**
     * Accepts null, which then becomes what getLifetimeSparepart returns.
     */
    public void setLifetimeSparepart(Integer lifetimeSparepart) {
        this.lifetimeSparepart = lifetimeSparepart;
    }

    public void setLocation(String location) {
        this.location = location;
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

    public void setManHour(Integer manHour) {
        this.manHour = manHour;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(Object modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOperationCode(String operationCode) {
        this.operationCode = operationCode;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPartnerDua(String partnerDua) {
        this.partnerDua = partnerDua;
    }

    public void setPartnerSatu(String partnerSatu) {
        this.partnerSatu = partnerSatu;
    }

    public void setPartnerTiga(String partnerTiga) {
        this.partnerTiga = partnerTiga;
    }

    public void setPartsCausingFailure(String partsCausingFailure) {
        this.partsCausingFailure = partsCausingFailure;
    }

    public void setPathImage(String pathImage) {
        this.pathImage = pathImage;
    }

    public void setPengawas(String pengawas) {
        this.pengawas = pengawas;
    }

    public void setPicValidation(String picValidation) {
        this.picValidation = picValidation;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPreventive(String preventive) {
        this.preventive = preventive;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public void setStatusValidation(Integer statusValidation) {
        this.statusValidation = statusValidation;
    }

    public void setSubComponent(String subComponent) {
        this.subComponent = subComponent;
    }

    public void setSummaryFailure(String summaryFailure) {
        this.summaryFailure = summaryFailure;
    }

    public void setSymptomProblem(String symptomProblem) {
        this.symptomProblem = symptomProblem;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }

    public void setTroubleDate(String troubleDate) {
        this.troubleDate = troubleDate;
    }

    public void setWorkApplication(String workApplication) {
        this.workApplication = workApplication;
    }
}
