/*
 * Holds one ticket record with one public field per JSON key, each mapped by Gson through its
 * @SerializedName annotation; the getters and setters only read and write those fields and do no
 * checks. It gathers in one object values that other models carry separately, such as the analysis
 * text of ClsAnalysis, the summary and codes of ClsSummaryFailure, and the partner and pengawas
 * fields of ClsPic. Most values are Strings, and the three numeric ones are boxed Integers, so a
 * key missing from the JSON leaves its field null rather than zero.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsListTicket {

    @SerializedName("action")
    @Expose
    public String action;
    /**
     * A String, like ClsSummaryFailure.action_code, so the value copies between the two without
     * conversion.
     */
    @SerializedName("action_code")
    @Expose
    public String actionCode;
    /**
     * analysis, trouble, preventive and action match the field names of ClsAnalysis, which has no
     * annotations, so under Gson's default naming both classes read the same JSON keys.
     */
    @SerializedName("analysis")
    @Expose
    public String analysis;
    /**
     * Read from code_component_section, a different key from the compsect key that
     * ClsComponentSection reads, so Gson fills each field only from its own key.
     */
    @SerializedName("code_component_section")
    @Expose
    public String codeComponentSection;
    @SerializedName("code_number")
    @Expose
    public String codeNumber;
    @SerializedName("component_code")
    @Expose
    public String componentCode;
    /**
     * Like createdAt, dateValidation and troubleDate, this date is kept as the raw JSON text; Gson
     * does no date parsing into a String field, so any format check or conversion is left to the
     * code that reads it.
     */
    @SerializedName("correction_date")
    @Expose
    public String correctionDate;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("created_by")
    @Expose
    public String createdBy;
    @SerializedName("date_validation")
    @Expose
    public String dateValidation;
    @SerializedName("diagnosis_code")
    @Expose
    public String diagnosisCode;

    @SerializedName("district")
    @Expose
    public String district;

    @SerializedName("engine_model")
    @Expose
    public String engineModel;

    @SerializedName("engine_sn")
    @Expose
    public String engineSn;

    @SerializedName("enviro_condition")
    @Expose
    public String enviroCondition;

    /**
     * A String here, while ClsSummaryFailure holds failure_code as an int, so moving a value such
     * as "12" across needs Integer.parseInt, which throws NumberFormatException on non-numeric
     * text.
     */
    @SerializedName("failure_code")
    @Expose
    public String failureCode;

    /**
     * Has the same String-versus-int split as failureCode, because ClsSummaryFailure keeps
     * finding_code as an int.
     */
    @SerializedName("finding_code")
    @Expose
    public String findingCode;

    @SerializedName("ground_character")
    @Expose
    public String groundCharacter;

    /**
     * Held as a String, so a JSON number such as 1250.5 is stored as the text "1250.5" and no
     * arithmetic is done on it here.
     */
    @SerializedName("hours_meter")
    @Expose
    public String hoursMeter;

    /**
     * ClsAnalysis, ClsPic and ClsSummaryFailure each hold an id_ticket String as well; this field
     * is read from that same key name into a camel-case field.
     */
    @SerializedName("id_ticket")
    @Expose
    public String idTicket;

    /**
     * Text here, whereas ClsAnalysis holds is_controlable as an int, so a JSON number 1 arrives as
     * "1" and needs parsing before any numeric comparison.
     */
    @SerializedName("is_controlable")
    @Expose
    public String isControlable;

    /**
     * A boxed Integer, so it stays null when lifetime_sparepart is missing or JSON null; a
     * non-whole number such as 8.5 makes Gson fail the parse instead of rounding.
     */
    @SerializedName("lifetime_sparepart")
    @Expose
    public Integer lifetimeSparepart;

    @SerializedName("location")
    @Expose
    public String location;

    @SerializedName("machine_maker")
    @Expose
    public String machineMaker;

    @SerializedName("machine_model")
    @Expose
    public String machineModel;

    @SerializedName("machine_sn")
    @Expose
    public String machineSn;

    /**
     * A boxed Integer with the same rules as lifetimeSparepart: null when man_hour is absent, and
     * a parse failure on a fractional value.
     */
    @SerializedName("man_hour")
    @Expose
    public Integer manHour;

    @SerializedName("operation_code")
    @Expose
    public String operationCode;

    @SerializedName("part_number")
    @Expose
    public String partNumber;

    /**
     * partnerDua, partnerSatu, partnerTiga and pengawas use the same JSON keys as the unannotated
     * fields of ClsPic, so under Gson's default naming one payload shape fills either class.
     */
    @SerializedName("partner_dua")
    @Expose
    public String partnerDua;

    @SerializedName("partner_satu")
    @Expose
    public String partnerSatu;

    @SerializedName("partner_tiga")
    @Expose
    public String partnerTiga;

    @SerializedName("parts_causing_failure")
    @Expose
    public String partsCausingFailure;

    @SerializedName("pengawas")
    @Expose
    public String pengawas;

    @SerializedName("pic_validation")
    @Expose
    public String picValidation;

    @SerializedName("preventive")
    @Expose
    public String preventive;

    @SerializedName("reason_analysis")
    @Expose
    public String reasonAnalysis;

    @SerializedName("reason_code")
    @Expose
    public String reasonCode;

    /**
     * A String here, but ClsSummaryFailure keeps special_instruction as an int, so a value such as
     * "3" must be parsed when copied there.
     */
    @SerializedName("special_instruction")
    @Expose
    public String specialInstruction;

    /**
     * A boxed Integer, null when status_validation is absent; compare it with equals, or unbox it
     * only after a null check, because unboxing null throws NullPointerException.
     */
    @SerializedName("status_validation")
    @Expose
    public Integer statusValidation;

    /**
     * Read from sub_component, a different key from the subcomp key that ClsSubComponent reads.
     */
    @SerializedName("sub_component")
    @Expose
    public String subComponent;

    @SerializedName("trouble")
    @Expose
    public String trouble;

    /**
     * Uses the same key name as ClsSummaryFailure.summary_failure, so the text copies across
     * unchanged.
     */
    @SerializedName("summary_failure")
    @Expose
    public String summaryFailure;

    @SerializedName("symptom_problem")
    @Expose
    public String symptomProblem;

    @SerializedName("trouble_date")
    @Expose
    public String troubleDate;

    @SerializedName("work_application")
    @Expose
    public String workApplication;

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

    public String getDateValidation() {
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
     * Returns the boxed value as stored; assigning it to an int when man_hour was absent from the
     * JSON throws NullPointerException.
     */
    public Integer getManHour() {
        return manHour;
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

    public String getPengawas() {
        return pengawas;
    }

    public String getPicValidation() {
        return picValidation;
    }

    public String getPreventive() {
        return preventive;
    }

    public String getReasonAnalysis() {
        return reasonAnalysis;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    /**
     * May return null for the same reason as getManHour, so check the result before unboxing it.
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

    public void setDateValidation(String dateValidation) {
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

    /**
     * Takes the value as text; an int from ClsAnalysis.getIs_controlable needs String.valueOf
     * first, so 1 becomes "1".
     */
    public void setIsControlable(String isControlable) {
        this.isControlable = isControlable;
    }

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

    public void setPengawas(String pengawas) {
        this.pengawas = pengawas;
    }

    public void setPicValidation(String picValidation) {
        this.picValidation = picValidation;
    }

    public void setPreventive(String preventive) {
        this.preventive = preventive;
    }

    public void setReasonAnalysis(String reasonAnalysis) {
        this.reasonAnalysis = reasonAnalysis;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    /**
     * Accepts null, which leaves the field in the same state as a payload that had no
     * status_validation.
     */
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
