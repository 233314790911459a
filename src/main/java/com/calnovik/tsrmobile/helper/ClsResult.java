/*
 * Serves as one broad Gson target for server responses: a Boolean status, two text fields, 26
 * lists of model objects and six Integer counters. A given response fills only the keys its JSON
 * carries; every other field keeps its null initializer, so callers must use the getters that
 * match the request they made and check for null. Getters and setters only read or write the
 * public fields and pass list references through without copying.
 */
package com.calnovik.tsrmobile.helper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calnovik.tsrmobile.models.ClsAction;
import com.calnovik.tsrmobile.models.ClsAnalysis;
import com.calnovik.tsrmobile.models.ClsComponent;
import com.calnovik.tsrmobile.models.ClsComponentSection;
import com.calnovik.tsrmobile.models.ClsDiagnosis;
import com.calnovik.tsrmobile.models.ClsEnvironmentCondition;
import com.calnovik.tsrmobile.models.ClsFailure;
import com.calnovik.tsrmobile.models.ClsFinding;
import com.calnovik.tsrmobile.models.ClsGroundCharacter;
import com.calnovik.tsrmobile.models.ClsInstruction;
import com.calnovik.tsrmobile.models.ClsListTicket;
import com.calnovik.tsrmobile.models.ClsLocation;
import com.calnovik.tsrmobile.models.ClsOperation;
import com.calnovik.tsrmobile.models.ClsPic;
import com.calnovik.tsrmobile.models.ClsReason;
import com.calnovik.tsrmobile.models.ClsSubComponent;
import com.calnovik.tsrmobile.models.ClsSummaryFailure;
import com.calnovik.tsrmobile.models.ClsSymptom;
import com.calnovik.tsrmobile.models.ClsTaskList;
import com.calnovik.tsrmobile.models.ClsTicket;
import com.calnovik.tsrmobile.models.ClsTroubleReport;
import com.calnovik.tsrmobile.models.ClsUnitApplication;
import com.calnovik.tsrmobile.models.ClsUnitComponent;
import com.calnovik.tsrmobile.models.ClsUser;
import com.calnovik.tsrmobile.models.ClsWorkApplication;
import com.calnovik.tsrmobile.models.ClsWorkOrder;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson can use, so the field initializers run
 * and any key missing from the JSON leaves its field null.
 */
public class ClsResult {

    /**
     * "remarks" and "remark" are separate keys with separate fields; a response may carry either
     * one, and reading the other yields null even when the server sent text.
     */
    @SerializedName("remarks")
    @Expose
    public String remarks;

    /**
     * Boxed Boolean, so it is null when the key is absent; unboxing it directly in a condition
     * throws a NullPointerException.
     */
    @SerializedName("status")
    @Expose
    public Boolean status;

    @SerializedName("remark")
    @Expose
    public String remark;

    /**
     * Gson decodes each JSON array element by element into the declared model type and ignores
     * object keys that type lacks, so an array whose objects have a different shape produces
     * elements whose unmatched fields stay at their defaults.
     */
    @SerializedName("location")
    @Expose
    public List<ClsLocation> location = null;

    @SerializedName("work_application")
    @Expose
    public List<ClsWorkApplication> workApplication = null;

    @SerializedName("environment_condition")
    @Expose
    public List<ClsEnvironmentCondition> environmentCondition = null;

    @SerializedName("ground_character")
    @Expose
    public List<ClsGroundCharacter> groundCharacter = null;

    @SerializedName("operation")
    @Expose
    public List<ClsOperation> operation = null;

    @SerializedName("component")
    @Expose
    public List<ClsComponent> component = null;

    @SerializedName("sub_component")
    @Expose
    public List<ClsSubComponent> subComponent = null;

    @SerializedName("component_section")
    @Expose
    public List<ClsComponentSection> componentSection = null;

    @SerializedName("symptom")
    @Expose
    public List<ClsSymptom> symptom = null;

    @SerializedName("action")
    @Expose
    public List<ClsAction> action = null;

    @SerializedName("instruction")
    @Expose
    public List<ClsInstruction> instruction = null;

    @SerializedName("finding")
    @Expose
    public List<ClsFinding> finding = null;

    @SerializedName("failure")
    @Expose
    public List<ClsFailure> failure = null;

    @SerializedName("diagnosis")
    @Expose
    public List<ClsDiagnosis> diagnosis = null;

    @SerializedName("reason")
    @Expose
    public List<ClsReason> reason = null;

    /**
     * These seven keys ("unit_application", "unit_component", "trouble_report", "analysis",
     * "failure_summary", "pic", "ticket") are also read by ClsApprovalHelper, which decodes all of
     * them as ClsViewTsr rows; here each maps to its own model class, so the same JSON decoded
     * through the two classes yields different objects.
     */
    @SerializedName("unit_application")
    @Expose
    public List<ClsUnitApplication> unitApplication = null;

    /**
     * The field is spelled with a lowercase c while the key is "unit_component"; only the key
     * string decides what Gson fills.
     */
    @SerializedName("unit_component")
    @Expose
    public List<ClsUnitComponent> unitcomponent = null;

    @SerializedName("trouble_report")
    @Expose
    public List<ClsTroubleReport> troubleReport = null;

    @SerializedName("analysis")
    @Expose
    public List<ClsAnalysis> analysis = null;

    /**
     * The words run in reverse order from the JSON key "failure_summary"; searching for the key
     * rather than the field name finds this mapping.
     */
    @SerializedName("failure_summary")
    @Expose
    public List<ClsSummaryFailure> summaryFailure = null;

    @SerializedName("pic")
    @Expose
    public List<ClsPic> pic = null;

    @SerializedName("users")
    @Expose
    public List<ClsUser> users = null;

    @SerializedName("ticket")
    @Expose
    public List<ClsTicket> ticket = null;

    /**
     * The JSON key is "tictasklist" with no underscore, unlike the other multi-word keys, and the
     * field and its accessors copy that spelling.
     */
    @SerializedName("tictasklist")
    @Expose
    public List<ClsTaskList> tictasklist = null;

    @SerializedName("list_ticket")
    @Expose
    public List<ClsListTicket> listTicket = null;

    /**
     * This and the five other Integer fields below are boxed, so each stays null when the response
     * lacks its key; arithmetic such as totalTicketApprove + totalTicketReject unboxes them and
     * throws a NullPointerException unless each is checked first.
     */
    @SerializedName("total_ticket")
    @Expose
    public Integer totalTicket;

    @SerializedName("ticket_outstanding")
    @Expose
    public Integer ticketOutstanding;

    /**
     * A list placed among the counters; Gson matches by key, so field position has no effect on
     * decoding.
     */
    @SerializedName("list_wo")
    @Expose
    public List<ClsWorkOrder> listWo = null;

    /**
     * periodeTahun and periodeBulan come from two separate keys, so either one can be null while
     * the other is set.
     */
    @SerializedName("periode_tahun")
    @Expose
    public Integer periodeTahun;

    @SerializedName("periode_bulan")
    @Expose
    public Integer periodeBulan;

    @SerializedName("total_ticket_reject")
    @Expose
    public Integer totalTicketReject;

    @SerializedName("total_ticket_approve")
    @Expose
    public Integer totalTicketApprove;

    /**
     * Accessors follow alphabetical order rather than field order; each getter returns the field
     * reference as stored, so a missing list comes back as null, not empty.
     */
    public List<ClsAction> getAction() {
        return action;
    }

    public List<ClsAnalysis> getAnalysis() {
        return analysis;
    }

    public List<ClsComponent> getComponent() {
        return component;
    }

    public List<ClsComponentSection> getComponentSection() {
        return componentSection;
    }

    public List<ClsDiagnosis> getDiagnosis() {
        return diagnosis;
    }

    public List<ClsEnvironmentCondition> getEnvironmentCondition() {
        return environmentCondition;
    }

    public List<ClsFailure> getFailure() {
        return failure;
    }

    public List<ClsFinding> getFinding() {
        return finding;
    }

    public List<ClsGroundCharacter> getGroundCharacter() {
        return groundCharacter;
    }

    public List<ClsInstruction> getInstruction() {
        return instruction;
    }

    public List<ClsListTicket> getListTicket() {
        return listTicket;
    }

    public List<ClsWorkOrder> getListWo() {
        return listWo;
    }

    public List<ClsLocation> getLocation() {
        return location;
    }

    public List<ClsOperation> getOperation() {
        return operation;
    }

    public Integer getPeriodeBulan() {
        return periodeBulan;
    }

    public Integer getPeriodeTahun() {
        return periodeTahun;
    }

    public List<ClsPic> getPic() {
        return pic;
    }

    public List<ClsReason> getReason() {
        return reason;
    }

    /**
     * getRemark and getRemarks read different fields mapped to "remark" and "remarks"; neither
     * falls back to the other.
     */
    public String getRemark() {
        return remark;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean getStatus() {
        return status;
    }

    public List<ClsSubComponent> getSubComponent() {
        return subComponent;
    }

    public List<ClsSummaryFailure> getSummaryFailure() {
        return summaryFailure;
    }

    public List<ClsSymptom> getSymptom() {
        return symptom;
    }

    public List<ClsTicket> getTicket() {
        return ticket;
    }

    public Integer getTicketOutstanding() {
        return ticketOutstanding;
    }

    public List<ClsTaskList> getTictasklist() {
        return tictasklist;
    }

    public Integer getTotalTicket() {
        return totalTicket;
    }

    public Integer getTotalTicketApprove() {
        return totalTicketApprove;
    }

    public Integer getTotalTicketReject() {
        return totalTicketReject;
    }

    public List<ClsTroubleReport> getTroubleReport() {
        return troubleReport;
    }

    public List<ClsUnitApplication> getUnitApplication() {
        return unitApplication;
    }

    /**
     * Reads the lowercase-c field unitcomponent despite the camel-case getter name.
     */
    public List<ClsUnitComponent> getUnitComponent() {
        return unitcomponent;
    }

    public List<ClsUser> getUsers() {
        return users;
    }

    public List<ClsWorkApplication> getWorkApplication() {
        return workApplication;
    }

    /**
     * Setters only assign, with no validation or copying; a list passed in stays shared with the
     * caller, so later edits to it change what the getters return.
     */
    public void setAction(List<ClsAction> action) {
        this.action = action;
    }

    public void setAnalysis(List<ClsAnalysis> analysis) {
        this.analysis = analysis;
    }

    public void setComponent(List<ClsComponent> component) {
        this.component = component;
    }

    public void setComponentSection(List<ClsComponentSection> componentSection) {
        this.componentSection = componentSection;
    }

    public void setDiagnosis(List<ClsDiagnosis> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setEnvironmentCondition(List<ClsEnvironmentCondition> environmentCondition) {
        this.environmentCondition = environmentCondition;
    }

    public void setFailure(List<ClsFailure> failure) {
        this.failure = failure;
    }

    public void setFinding(List<ClsFinding> finding) {
        this.finding = finding;
    }

    public void setGroundCharacter(List<ClsGroundCharacter> groundCharacter) {
        this.groundCharacter = groundCharacter;
    }

    public void setInstruction(List<ClsInstruction> instruction) {
        this.instruction = instruction;
    }

    public void setListTicket(List<ClsListTicket> listTicket) {
        this.listTicket = listTicket;
    }

    public void setListWo(List<ClsWorkOrder> listWo) {
        this.listWo = listWo;
    }

    public void setLocation(List<ClsLocation> location) {
        this.location = location;
    }

    public void setOperation(List<ClsOperation> operation) {
        this.operation = operation;
    }

    public void setPeriodeBulan(Integer periodeBulan) {
        this.periodeBulan = periodeBulan;
    }

    public void setPeriodeTahun(Integer periodeTahun) {
        this.periodeTahun = periodeTahun;
    }

    public void setPic(List<ClsPic> pic) {
        this.pic = pic;
    }

    public void setReason(List<ClsReason> reason) {
        this.reason = reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setSubComponent(List<ClsSubComponent> subComponent) {
        this.subComponent = subComponent;
    }

    public void setSummaryFailure(List<ClsSummaryFailure> summaryFailure) {
        this.summaryFailure = summaryFailure;
    }

    public void setSymptom(List<ClsSymptom> symptom) {
        this.symptom = symptom;
    }

    public void setTicket(List<ClsTicket> ticket) {
        this.ticket = ticket;
    }

    public void setTicketOutstanding(Integer ticketOutstanding) {
        this.ticketOutstanding = ticketOutstanding;
    }

    public void setTictasklist(List<ClsTaskList> tictasklist) {
        this.tictasklist = tictasklist;
    }

    public void setTotalTicket(Integer totalTicket) {
        this.totalTicket = totalTicket;
    }

    public void setTotalTicketApprove(Integer totalTicketApprove) {
        this.totalTicketApprove = totalTicketApprove;
    }

    public void setTotalTicketReject(Integer totalTicketReject) {
        this.totalTicketReject = totalTicketReject;
    }

    public void setTroubleReport(List<ClsTroubleReport> troubleReport) {
        this.troubleReport = troubleReport;
    }

    public void setUnitApplication(List<ClsUnitApplication> unitApplication) {
        this.unitApplication = unitApplication;
    }

    /**
     * Named after the lowercase-c field, so setUnitcomponent, not setUnitComponent, is the setter
     * that pairs with getUnitComponent.
     */
    public void setUnitcomponent(List<ClsUnitComponent> unitcomponent) {
        this.unitcomponent = unitcomponent;
    }

    public void setUsers(List<ClsUser> users) {
        this.users = users;
    }

    public void setWorkApplication(List<ClsWorkApplication> workApplication) {
        this.workApplication = workApplication;
    }

}
