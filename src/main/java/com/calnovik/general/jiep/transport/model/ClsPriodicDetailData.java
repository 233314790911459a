/*
 * Maps one periodic maintenance row from JSON: each @SerializedName gives the Gson key for a
 * field, so camelCase fields can read snake_case keys such as equip_number. Values are read back
 * through plain getters and there are no setters, so after parsing the object changes only through
 * its public fields. Boxed fields (Integer, Boolean) stay null when a key is absent, so callers
 * must check them before unboxing; the primitive km falls back to 0.0 instead.
 */
package com.calnovik.general.jiep.transport.model;

import com.google.gson.annotations.SerializedName;

public class ClsPriodicDetailData {

    /**
     * Keys are matched case-sensitively, so this string must equal the JSON key exactly; renaming
     * the Java field is harmless as long as the annotation stays.
     */
    @SerializedName("dstrct_code")
    public String dstrctCode;

    @SerializedName("equip_number")
    public String equipNumber;

    @SerializedName("class_unit")
    public String classUnit;

    @SerializedName("location")
    public String location;

    @SerializedName("icon_data")
    public String iconData;

    /**
     * A primitive double cannot be null, so a missing km and a real reading of 0 look the same to
     * callers.
     */
    @SerializedName("km")
    public double km;

    @SerializedName("schedule_date")
    public String scheduleDate;

    @SerializedName("execution_date")
    public String executionDate;

    /**
     * Declared as Object, so Gson chooses the runtime type from the JSON value: a String, by
     * default a Double for numbers, a List, a Map, or null; callers must test the type before
     * casting.
     */
    @SerializedName("start_maintenance")
    public Object startMaintenance;

    @SerializedName("finish_maintenance")
    public Object finishMaintenance;

    /**
     * Being boxed, a missing flag reads as null rather than false.
     */
    @SerializedName("is_start_enabled")
    public Boolean isStartEnabled;

    /**
     * Status codes are Integer, so comparing two of them with == compares references; use equals,
     * or unbox after a null check.
     */
    @SerializedName("result_status")
    public Integer resultStatus;

    @SerializedName("result_status_desc")
    public String resultStatusDesc;

    @SerializedName("maintenance_id")
    public Integer maintenanceId;

    @SerializedName("maintenance_desc")
    public String maintenanceDesc;

    @SerializedName("pid")
    public String pid;

    @SerializedName("process_status")
    public Integer processStatus;

    @SerializedName("process_status_desc")
    public String processStatusDesc;

    @SerializedName("session_active")
    public String sessionActive;

    @SerializedName("insert_by")
    public String insertBy;

    @SerializedName("insert_date")
    public String insertDate;

    @SerializedName("update_by")
    public String updateBy;

    @SerializedName("update_date")
    public String updateDate;

    @SerializedName("insert_username")
    public String insertUsername;

    @SerializedName("schedule_month")
    public Integer scheduleMonth;

    @SerializedName("schedule_year")
    public Integer scheduleYear;

    @SerializedName("schedule_date_string")
    public String scheduleDateString;

    @SerializedName("process_method")
    public String processMethod;

    @SerializedName("outs_id")
    public Integer outsId;

    @SerializedName("outs_reason")
    public String outsReason;

    @SerializedName("outs_desc")
    public String outsDesc;

    /**
     * The only field named in snake_case; its getter keeps the underscore.
     */
    @SerializedName("owner_unit")
    public String owner_unit;

    @SerializedName("supplier_name")
    public String supplierName;

    @SerializedName("supplier_code")
    public String supplierCode;

    public String getClassUnit() {
        return classUnit;
    }

    public String getDstrctCode() {
        return dstrctCode;
    }

    public String getEquipNumber() {
        return equipNumber;
    }

    public String getExecutionDate() {
        return executionDate;
    }

    public Object getFinishMaintenance() {
        return finishMaintenance;
    }

    public String getIconData() {
        return iconData;
    }

    public String getInsertBy() {
        return insertBy;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public String getInsertUsername() {
        return insertUsername;
    }

    public double getKm() {
        return km;
    }

    public String getLocation() {
        return location;
    }

    public String getMaintenanceDesc() {
        return maintenanceDesc;
    }

    public Integer getMaintenanceId() {
        return maintenanceId;
    }

    public String getOutsDesc() {
        return outsDesc;
    }

    public Integer getOutsId() {
        return outsId;
    }

    public String getOutsReason() {
        return outsReason;
    }

    public String getOwner_unit() {
        return owner_unit;
    }

    public String getPid() {
        return pid;
    }

    public String getProcessMethod() {
        return processMethod;
    }

    public Integer getProcessStatus() {
        return processStatus;
    }

    public String getProcessStatusDesc() {
        return processStatusDesc;
    }

    public Integer getResultStatus() {
        return resultStatus;
    }

    public String getResultStatusDesc() {
        return resultStatusDesc;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleDateString() {
        return scheduleDateString;
    }

    public Integer getScheduleMonth() {
        return scheduleMonth;
    }

    public Integer getScheduleYear() {
        return scheduleYear;
    }

    public String getSessionActive() {
        return sessionActive;
    }

    /**
     * Returns the boxed Boolean as is; using it directly in an if condition throws a
     * NullPointerException when the key was absent.
     */
    public Boolean getStartEnabled() {
        return isStartEnabled;
    }

    public Object getStartMaintenance() {
        return startMaintenance;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
