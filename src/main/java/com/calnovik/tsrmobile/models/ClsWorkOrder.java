/*
 * Holds one work-order record exchanged as JSON through Gson. Every value is kept as text under an
 * upper-case key that @SerializedName binds to a Java field. Gson reads and writes the public
 * fields directly by reflection, while the getters and setters give other code the same access by
 * method; neither path checks or converts the values. Keys absent from the JSON leave their field
 * null, and a default Gson instance leaves null fields out when it writes the object back. No
 * field depends on another, so the setters may be called in any order.
 */
package com.calnovik.tsrmobile.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no declared constructor, so the implicit no-argument one gives Gson and callers an
 * object whose fields all start as null.
 */
public class ClsWorkOrder {
    @SerializedName("WORK_ORDER")
    @Expose
    public String workOrder;
    @SerializedName("WO_TYPE")
    @Expose
    public String woType;
    /**
     * Dates are kept as the raw strings the JSON carries. No format is enforced here, so any
     * parsing or comparison belongs to the caller and must match the form the server sends.
     */
    @SerializedName("WO_DATE")
    @Expose
    public String woDate;
    @SerializedName("WO_DESC")
    @Expose
    public String woDesc;
    @SerializedName("EQUIPNO")
    @Expose
    public String equipno;
    @SerializedName("EGI")
    @Expose
    public String egi;
    /**
     * This field and serial_number keep underscores in their Java names, unlike the rest, and
     * their accessors follow suit as getMachine_maker and getSerial_number. The JSON key is still
     * the one in the annotation.
     */
    @SerializedName("MACHINE_MAKER")
    @Expose
    public String machine_maker;
    @SerializedName("SERIAL_NUMBER")
    @Expose
    public String serial_number;
    @SerializedName("REASON_CODE")
    @Expose
    public String reasonCode;
    @SerializedName("WORK_GROUP")
    @Expose
    public String workGroup;
    @SerializedName("MAINT_TYPE")
    @Expose
    public String maintType;
    @SerializedName("JOB_DESC_CODE")
    @Expose
    public String jobDescCode;
    @SerializedName("PN_FAILURE")
    @Expose
    public String pnFailure;
    @SerializedName("TBL_SYMPTOM")
    @Expose
    public String tblSymptom;
    @SerializedName("SAFETY_INSTRUCTION_CODE")
    @Expose
    public String safetyInstructionCode;
    @SerializedName("COMPLETION_INSTR_CODE")
    @Expose
    public String completionInstrCode;
    @SerializedName("ACTION_CODE")
    @Expose
    public String actionCode;
    @SerializedName("COMP_CODE")
    @Expose
    public String compCode;
    @SerializedName("COMP_SECT_CODE")
    @Expose
    public String compSectCode;
    @SerializedName("FINDING_CODE")
    @Expose
    public String findingCode;
    @SerializedName("FAILURE_CODE")
    @Expose
    public String failureCode;
    @SerializedName("DIAGNOSIS_CODE")
    @Expose
    public String diagnosisCode;
    @SerializedName("NRP_GL")
    @Expose
    public String nrpGl;
    @SerializedName("DISTRICT")
    @Expose
    public String district;
    /**
     * The planned start and finish are separate strings, and nothing here relates one to the
     * other.
     */
    @SerializedName("PLAN_START_DATE")
    @Expose
    public String planStartDate;
    @SerializedName("PLAN_FINISH_DATE")
    @Expose
    public String planFinishDate;
    @SerializedName("ORIGINATOR_ID")
    @Expose
    public String originatorId;
    /**
     * This is a String, so a value such as "2.5" must be parsed by the caller before any
     * arithmetic. A non-numeric or null value reaches that parse unchanged.
     */
    @SerializedName("EST_DUR_HRS")
    @Expose
    public String estDurHrs;
    @SerializedName("SPECIAL_INSTRUCTION")
    @Expose
    public String specialInstruction;
    @SerializedName("COMPLETED_CODE")
    @Expose
    public String completedCode;
    @SerializedName("COMPLETED_BY")
    @Expose
    public String completedBy;
    /**
     * This is another date held as plain text, so it has the same caller-side parsing as woDate.
     */
    @SerializedName("OUT_OF_SERVICE_DATE")
    @Expose
    public String outOfServiceDate;
    @SerializedName("EXT_PROBLEM")
    @Expose
    public String extProblem;
    @SerializedName("EXT_CAUSES")
    @Expose
    public String extCauses;
    @SerializedName("EXT_ACTION")
    @Expose
    public String extAction;
    @SerializedName("WO_TASK_DESC")
    @Expose
    public String woTaskDesc;
    /**
     * This is stored as a String, so any flag-like meaning of CLOSING_WO is decided by the code
     * that reads it.
     */
    @SerializedName("CLOSING_WO")
    @Expose
    public String closingWo;
    /**
     * This is a String rather than a boolean or enum, so whatever text the server puts under
     * STATUS is stored as is.
     */
    @SerializedName("STATUS")
    @Expose
    public String status;
    @SerializedName("PID")
    @Expose
    public String pid;
    @SerializedName("EXT_PIC")
    @Expose
    public String extPic;

    /**
     * The accessors below only read or assign their field and add no validation, copying or null
     * handling. A null set through a setter is exactly what Gson later sees when writing the
     * object.
     */
    public String getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(String workOrder) {
        this.workOrder = workOrder;
    }

    public String getWoType() {
        return woType;
    }

    public void setWoType(String woType) {
        this.woType = woType;
    }

    public String getWoDate() {
        return woDate;
    }

    public void setWoDate(String woDate) {
        this.woDate = woDate;
    }

    public String getWoDesc() {
        return woDesc;
    }

    public void setWoDesc(String woDesc) {
        this.woDesc = woDesc;
    }

    public String getEquipno() {
        return equipno;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    /**
     * The method name keeps the field's underscore, so bean-style lookups see the property as
     * machine_maker rather than a camelCase name.
     */
    public String getMachine_maker() {
        return machine_maker;
    }

    public void setMachine_maker(String machine_maker) {
        this.machine_maker = machine_maker;
    }

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getWorkGroup() {
        return workGroup;
    }

    public void setWorkGroup(String workGroup) {
        this.workGroup = workGroup;
    }

    public String getMaintType() {
        return maintType;
    }

    public void setMaintType(String maintType) {
        this.maintType = maintType;
    }

    public String getJobDescCode() {
        return jobDescCode;
    }

    public void setJobDescCode(String jobDescCode) {
        this.jobDescCode = jobDescCode;
    }

    public String getPnFailure() {
        return pnFailure;
    }

    public void setPnFailure(String pnFailure) {
        this.pnFailure = pnFailure;
    }

    public String getTblSymptom() {
        return tblSymptom;
    }

    public void setTblSymptom(String tblSymptom) {
        this.tblSymptom = tblSymptom;
    }

    public String getSafetyInstructionCode() {
        return safetyInstructionCode;
    }

    public void setSafetyInstructionCode(String safetyInstructionCode) {
        this.safetyInstructionCode = safetyInstructionCode;
    }

    public String getCompletionInstrCode() {
        return completionInstrCode;
    }

    public void setCompletionInstrCode(String completionInstrCode) {
        this.completionInstrCode = completionInstrCode;
    }

    public String getActionCode() {
        return actionCode;
    }

    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    public String getCompCode() {
        return compCode;
    }

    public void setCompCode(String compCode) {
        this.compCode = compCode;
    }

    public String getCompSectCode() {
        return compSectCode;
    }

    public void setCompSectCode(String compSectCode) {
        this.compSectCode = compSectCode;
    }

    public String getFindingCode() {
        return findingCode;
    }

    public void setFindingCode(String findingCode) {
        this.findingCode = findingCode;
    }

    public String getFailureCode() {
        return failureCode;
    }

    public void setFailureCode(String failureCode) {
        this.failureCode = failureCode;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    public void setDiagnosisCode(String diagnosisCode) {
        this.diagnosisCode = diagnosisCode;
    }

    public String getNrpGl() {
        return nrpGl;
    }

    public void setNrpGl(String nrpGl) {
        this.nrpGl = nrpGl;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(String planStartDate) {
        this.planStartDate = planStartDate;
    }

    public String getPlanFinishDate() {
        return planFinishDate;
    }

    public void setPlanFinishDate(String planFinishDate) {
        this.planFinishDate = planFinishDate;
    }

    public String getOriginatorId() {
        return originatorId;
    }

    public void setOriginatorId(String originatorId) {
        this.originatorId = originatorId;
    }

    /**
     * Returns the estimate exactly as received, so callers doing arithmetic on it must convert it
     * themselves.
     */
    public String getEstDurHrs() {
        return estDurHrs;
    }

    public void setEstDurHrs(String estDurHrs) {
        this.estDurHrs = estDurHrs;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public String getCompletedCode() {
        return completedCode;
    }

    public void setCompletedCode(String completedCode) {
        this.completedCode = completedCode;
    }

    public String getCompletedBy() {
        return completedBy;
    }

    public void setCompletedBy(String completedBy) {
        this.completedBy = completedBy;
    }

    public String getOutOfServiceDate() {
        return outOfServiceDate;
    }

    public void setOutOfServiceDate(String outOfServiceDate) {
        this.outOfServiceDate = outOfServiceDate;
    }

    public String getExtProblem() {
        return extProblem;
    }

    public void setExtProblem(String extProblem) {
        this.extProblem = extProblem;
    }

    public String getExtCauses() {
        return extCauses;
    }

    public void setExtCauses(String extCauses) {
        this.extCauses = extCauses;
    }

    public String getExtAction() {
        return extAction;
    }

    public void setExtAction(String extAction) {
        this.extAction = extAction;
    }

    public String getWoTaskDesc() {
        return woTaskDesc;
    }

    public void setWoTaskDesc(String woTaskDesc) {
        this.woTaskDesc = woTaskDesc;
    }

    public String getClosingWo() {
        return closingWo;
    }

    public void setClosingWo(String closingWo) {
        this.closingWo = closingWo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getExtPic() {
        return extPic;
    }

    public void setExtPic(String extPic) {
        this.extPic = extPic;
    }
}
