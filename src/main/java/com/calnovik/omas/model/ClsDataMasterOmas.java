/*
 * Bundles many lists of road_maintenance table rows, two String lists, two single rows
 * (centerpoint and data_emp) and one boolean flag into one object. Each field is public and has a
 * getter and setter that simply read or store the reference, with no copying, checks or defaults.
 * Lists stay null until set, so a caller must check for null before iterating, and is_show starts
 * false.
 */
package com.calnovik.omas.model;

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

public class ClsDataMasterOmas {
    public List<tbl_prm_action> action;
    /**
     * district and position are plain String lists, unlike the other lists, which hold typed table
     * rows.
     */
    public List<String> district;
    /**
     * This is the only primitive field, and it reads false when it was never set.
     */
    public boolean is_show;
    public List<tbl_prm_kerusakan>kerusakan;
    public List<tbl_prm_pending>pending;
    public List<tbl_prm_periode>periode;
    public List<tbl_prm_permission>permission;
    public List<String>position;
    public List<tbl_prm_road>road;
    public List<tbl_prm_status>status;
    public List<tbl_prm_track>track;
    public List<tbl_prm_unit>unit;
    public List<tbl_prm_woclass>woclass;
    public List<tbl_prm_woreference>woreference;
    public List<tbl_prm_workflow>workflow;
    public List<tbl_prm_workflow_woclass>workflow_woclass;
    public List<tbl_prm_zoneutm>zoneutm;
    /**
     * This holds one row rather than a list, as does data_emp.
     */
    public tbl_prm_center_point centerpoint;
    public List<tbl_prm_roaster>roaster;
    public tbl_prm_data_emp data_emp;
    /**
     * The getter and setter for egi come at the end of the class, after the other setters.
     */
    public List<tbl_prm_egi> egi;

    /**
     * Returns the stored list itself, so a caller that adds or removes rows changes this object's
     * list too. The same holds for every list getter here.
     */
    public List<tbl_prm_action> getAction() {
        return action;
    }

    public List<String> getDistrict() {
        return district;
    }

    /**
     * The getter for is_show adds the "is" prefix before the field name, which gives isIs_show.
     */
    public boolean isIs_show() {
        return is_show;
    }

    public List<tbl_prm_kerusakan> getKerusakan() {
        return kerusakan;
    }

    public List<tbl_prm_pending> getPending() {
        return pending;
    }

    public List<tbl_prm_periode> getPeriode() {
        return periode;
    }

    public List<tbl_prm_permission> getPermission() {
        return permission;
    }

    public List<String> getPosition() {
        return position;
    }

    public List<tbl_prm_road> getRoad() {
        return road;
    }

    public List<tbl_prm_status> getStatus() {
        return status;
    }

    public List<tbl_prm_track> getTrack() {
        return track;
    }

    public List<tbl_prm_unit> getUnit() {
        return unit;
    }

    public List<tbl_prm_woclass> getWoclass() {
        return woclass;
    }

    public List<tbl_prm_woreference> getWoreference() {
        return woreference;
    }

    public List<tbl_prm_workflow> getWorkflow() {
        return workflow;
    }

    public List<tbl_prm_workflow_woclass> getWorkflow_woclass() {
        return workflow_woclass;
    }

    public List<tbl_prm_zoneutm> getZoneutm() {
        return zoneutm;
    }

    /**
     * Returns null if no center point was ever set.
     */
    public tbl_prm_center_point getCenterpoint() {
        return centerpoint;
    }

    public List<tbl_prm_roaster> getRoaster() {
        return roaster;
    }

    /**
     * Like getCenterpoint, returns a single object, or null when none was set.
     */
    public tbl_prm_data_emp getData_emp() {
        return data_emp;
    }

    /**
     * Stores the given reference and accepts null. Later changes the caller makes to that list
     * show up in this object.
     */
    public void setAction(List<tbl_prm_action> action) {
        this.action = action;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public void setKerusakan(List<tbl_prm_kerusakan> kerusakan) {
        this.kerusakan = kerusakan;
    }

    public void setPending(List<tbl_prm_pending> pending) {
        this.pending = pending;
    }

    public void setPeriode(List<tbl_prm_periode> periode) {
        this.periode = periode;
    }

    public void setPermission(List<tbl_prm_permission> permission) {
        this.permission = permission;
    }

    public void setPosition(List<String> position) {
        this.position = position;
    }

    public void setRoad(List<tbl_prm_road> road) {
        this.road = road;
    }

    public void setStatus(List<tbl_prm_status> status) {
        this.status = status;
    }

    public void setTrack(List<tbl_prm_track> track) {
        this.track = track;
    }

    public void setUnit(List<tbl_prm_unit> unit) {
        this.unit = unit;
    }

    public void setWoclass(List<tbl_prm_woclass> woclass) {
        this.woclass = woclass;
    }

    public void setWoreference(List<tbl_prm_woreference> woreference) {
        this.woreference = woreference;
    }

    public void setWorkflow(List<tbl_prm_workflow> workflow) {
        this.workflow = workflow;
    }

    public void setWorkflow_woclass(List<tbl_prm_workflow_woclass> workflow_woclass) {
        this.workflow_woclass = workflow_woclass;
    }

    public void setZoneutm(List<tbl_prm_zoneutm> zoneutm) {
        this.zoneutm = zoneutm;
    }

    public void setCenterpoint(tbl_prm_center_point centerpoint) {
        this.centerpoint = centerpoint;
    }

    public void setRoaster(List<tbl_prm_roaster> roaster) {
        this.roaster = roaster;
    }

    /**
     * Replaces the one data_emp object outright. Old and new values are not merged.
     */
    public void setData_emp(tbl_prm_data_emp data_emp) {
        this.data_emp = data_emp;
    }

    public List<tbl_prm_egi> getEgi() {
        return egi;
    }

    public void setEgi(List<tbl_prm_egi> egi) {
        this.egi = egi;
    }
}
