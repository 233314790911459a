/*
 * Plain holder that groups in one object many lists of tbl_prm_* table rows, one center point row,
 * one tbl_prm_data_emp record, two string lists and a boolean flag, with no logic beyond field
 * access.
 */
package com.calnovik.general.mtbu.woi.model;

import com.calnovik.onepama.table.road_maintenance.tbl_prm_action;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_center_point;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_data_emp;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_egi;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_kerusakan;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_pending;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_periode;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_permission;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_road;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_roaster;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_status;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_workflow_woclass;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_zoneutm;

import java.util.List;

/**
 * Fields are public and each accessor only reads or writes its own field, so direct field access
 * and the getters and setters always agree. Every reference field is null and is_show is false
 * until assigned.
 */
public class ClsDataMasterFR {
    /**
     * Each list getter returns the stored list reference itself, so a caller that adds or removes
     * rows changes the list that every holder of this object sees.
     */
    public List<tbl_prm_action> action;
    public List<tbl_prm_egi> egi;
    public List<tbl_prm_kerusakan> kerusakan;
    public List<tbl_prm_pending> pending;
    public List<tbl_prm_periode> periode;
    public List<tbl_prm_permission> permission;
    public List<tbl_prm_road> road;
    public List<tbl_prm_roaster> roaster;
    public List<tbl_prm_status> status;
    public List<tbl_prm_track> track;
    public List<tbl_prm_unit> unit;
    public List<tbl_prm_woclass> woclass;
    public List<tbl_prm_woreference> woreference;
    public List<tbl_prm_workflow> workflow;
    public List<tbl_prm_workflow_woclass> workflow_woclass;
    public List<tbl_prm_zoneutm> zoneutm;
    /**
     * Unlike the neighbouring fields, centerpoint holds a single row rather than a list.
     */
    public tbl_prm_center_point centerpoint;
    /**
     * position and district carry bare strings rather than table rows.
     */
    public List<String> position;
    public List<String> district;
    public tbl_prm_data_emp data_emp;
    /**
     * Primitive flag, so it reads false when never set.
     */
    public boolean is_show;

    /**
     * The accessor name keeps the field's own is_ prefix after the usual boolean "is" prefix.
     */
    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    /**
     * Returns the single employee record, which is null when none was assigned.
     */
    public tbl_prm_data_emp getData_emp() {
        return data_emp;
    }

    /**
     * Stores the reference passed in, including null, without making a copy.
     */
    public void setData_emp(tbl_prm_data_emp data_emp) {
        this.data_emp = data_emp;
    }

    public List<String> getDistrict() {
        return district;
    }

    /**
     * Replaces the whole list reference; passing null clears the field rather than emptying a
     * list.
     */
    public void setDistrict(List<String> district) {
        this.district = district;
    }

    public List<String> getPosition() {
        return position;
    }

    public void setPosition(List<String> position) {
        this.position = position;
    }

    public tbl_prm_center_point getCenterpoint() {
        return centerpoint;
    }

    public void setCenterpoint(tbl_prm_center_point centerpoint) {
        this.centerpoint = centerpoint;
    }

    public List<tbl_prm_action> getAction() {
        return action;
    }

    /**
     * Like every list setter here, it keeps the caller's list object, so later changes the caller
     * makes to that list show through getAction.
     */
    public void setAction(List<tbl_prm_action> action) {
        this.action = action;
    }

    public List<tbl_prm_egi> getEgi() {
        return egi;
    }

    public void setEgi(List<tbl_prm_egi> egi) {
        this.egi = egi;
    }

    public List<tbl_prm_kerusakan> getKerusakan() {
        return kerusakan;
    }

    public void setKerusakan(List<tbl_prm_kerusakan> kerusakan) {
        this.kerusakan = kerusakan;
    }

    public List<tbl_prm_pending> getPending() {
        return pending;
    }

    public void setPending(List<tbl_prm_pending> pending) {
        this.pending = pending;
    }

    public List<tbl_prm_periode> getPeriode() {
        return periode;
    }

    public void setPeriode(List<tbl_prm_periode> periode) {
        this.periode = periode;
    }

    public List<tbl_prm_permission> getPermission() {
        return permission;
    }

    public void setPermission(List<tbl_prm_permission> permission) {
        this.permission = permission;
    }

    /**
     * The road, roaster, status and track getters follow the same pattern, and each returns null
     * when never set.
     */
    public List<tbl_prm_road> getRoad() {
        return road;
    }

    public void setRoad(List<tbl_prm_road> road) {
        this.road = road;
    }

    public List<tbl_prm_roaster> getRoaster() {
        return roaster;
    }

    public void setRoaster(List<tbl_prm_roaster> roaster) {
        this.roaster = roaster;
    }

    public List<tbl_prm_status> getStatus() {
        return status;
    }

    public void setStatus(List<tbl_prm_status> status) {
        this.status = status;
    }

    public List<tbl_prm_track> getTrack() {
        return track;
    }

    public void setTrack(List<tbl_prm_track> track) {
        this.track = track;
    }

    public List<tbl_prm_unit> getUnit() {
        return unit;
    }

    public void setUnit(List<tbl_prm_unit> unit) {
        this.unit = unit;
    }

    public List<tbl_prm_woclass> getWoclass() {
        return woclass;
    }

    /**
     * woclass, woreference, workflow and workflow_woclass are stored independently; nothing here
     * links a workflow_woclass entry to rows in woclass or workflow.
     */
    public void setWoclass(List<tbl_prm_woclass> woclass) {
        this.woclass = woclass;
    }

    public List<tbl_prm_woreference> getWoreference() {
        return woreference;
    }

    public void setWoreference(List<tbl_prm_woreference> woreference) {
        this.woreference = woreference;
    }

    public List<tbl_prm_workflow> getWorkflow() {
        return workflow;
    }

    public void setWorkflow(List<tbl_prm_workflow> workflow) {
        this.workflow = workflow;
    }

    public List<tbl_prm_workflow_woclass> getWorkflow_woclass() {
        return workflow_woclass;
    }

    public void setWorkflow_woclass(List<tbl_prm_workflow_woclass> workflow_woclass) {
        this.workflow_woclass = workflow_woclass;
    }

    public List<tbl_prm_zoneutm> getZoneutm() {
        return zoneutm;
    }

    /**
     * No field in this class is validated or checked against another field when written.
     */
    public void setZoneutm(List<tbl_prm_zoneutm> zoneutm) {
        this.zoneutm = zoneutm;
    }
}
