/*
 * Holds the master data returned by GetDataMaster. Gson fills each public field from the JSON key
 * of the same name, and the getters and setters only read and replace those fields. Most fields
 * are lists of table rows; centerpoint and data_emp are single rows, district and position are
 * lists of plain strings, and is_show is a flag.
 */
package com.calnovik.road_maintenance.model;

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
 * Field names must match the server's JSON keys exactly, because there are no serialization
 * annotations. If a field is renamed, Gson leaves it unset without any error.
 */
public class ClsDataMaster {

    /**
     * A missing key leaves this false, the default for a boolean, so a missing key and an explicit
     * false look the same.
     */
    public boolean is_show;
    /**
     * Any list whose key is missing or null in the response stays null rather than empty, so
     * callers need a null check before iterating.
     */
    public List<String> district;
    public List<tbl_prm_egi> egi;
    public List<tbl_prm_unit> unit;
    public List<tbl_prm_woreference> woreference;
    public List<tbl_prm_roaster> roaster;
    public List<tbl_prm_zoneutm> zoneutm;
    public List<tbl_prm_status> status;
    public List<tbl_prm_woclass> woclass;
    /**
     * A single object, not a list; it is null when the key is absent.
     */
    public tbl_prm_center_point centerpoint;
    public List<tbl_prm_kerusakan> kerusakan;
    public List<tbl_prm_action> action;
    public List<tbl_prm_permission> permission;
    /**
     * Also a single object, with the same null rule as centerpoint.
     */
    public tbl_prm_data_emp data_emp;
    public List<tbl_prm_track> track;
    public List<tbl_prm_pending> pending;
    public List<String> position;
    public List<tbl_prm_road> road;
    public List<tbl_prm_workflow> workflow;
    /**
     * Kept as a list separate from workflow and woclass; nothing in this class links their rows to
     * each other.
     */
    public List<tbl_prm_workflow_woclass> workflow_woclass;
    public List<tbl_prm_periode> periode;

    /**
     * Getters return the stored reference itself, so any change a caller makes to a returned list
     * is seen by every other holder of this object.
     */
    public List<tbl_prm_action> getAction() {
        return action;
    }

    public tbl_prm_center_point getCenterpoint() {
        return centerpoint;
    }

    public tbl_prm_data_emp getData_emp() {
        return data_emp;
    }

    public List<String> getDistrict() {
        return district;
    }

    public List<tbl_prm_egi> getEgi() {
        return egi;
    }

    public List<tbl_prm_kerusakan> getKerusakan() {
        return kerusakan;
    }

    public List<tbl_prm_pending> getPending() {
        return pending;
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

    public List<tbl_prm_roaster> getRoaster() {
        return roaster;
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

    public List<tbl_prm_zoneutm> getZoneutm() {
        return zoneutm;
    }

    /**
     * Uses the is prefix that JavaBeans give boolean getters, which produces the doubled name
     * isIs_show.
     */
    public boolean isIs_show() {
        return is_show;
    }

    /**
     * Setters keep the passed reference without copying it, and they accept null.
     */
    public void setAction(List<tbl_prm_action> action) {
        this.action = action;
    }

    public void setCenterpoint(tbl_prm_center_point centerpoint) {
        this.centerpoint = centerpoint;
    }

    public void setData_emp(tbl_prm_data_emp data_emp) {
        this.data_emp = data_emp;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }

    public void setEgi(List<tbl_prm_egi> egi) {
        this.egi = egi;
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

    public void setPermission(List<tbl_prm_permission> permission) {
        this.permission = permission;
    }

    public void setPosition(List<String> position) {
        this.position = position;
    }

    public void setRoad(List<tbl_prm_road> road) {
        this.road = road;
    }

    public void setRoaster(List<tbl_prm_roaster> roaster) {
        this.roaster = roaster;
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

    public void setZoneutm(List<tbl_prm_zoneutm> zoneutm) {
        this.zoneutm = zoneutm;
    }

    /**
     * workflow, workflow_woclass and periode follow the same pattern as the accessors above: plain
     * read and replace, with no checks.
     */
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

    public List<tbl_prm_periode> getPeriode() {
        return periode;
    }

    /**
     * Stores the list as given. Each GetDataMaster response is parsed by Gson into a new object,
     * so a later call does not update this instance.
     */
    public void setPeriode(List<tbl_prm_periode> periode) {
        this.periode = periode;
    }
}
