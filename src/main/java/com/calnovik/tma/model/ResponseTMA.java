/*
 * Bundles the result of one call into a single object: a status flag with remarks and error text,
 * plus whichever lists that call filled, such as notifications, tasks, assignments, delays, task
 * logs, profiles, work-order performance and tyre pairing. Only three members have setters, so
 * most are written through their public fields. Every getter returns the stored reference without
 * copying it.
 */
package com.calnovik.tma.model;

import com.calnovik.onepama.table.tma.tbl_r_part_causing_failure;
import com.calnovik.onepama.table.tma.tbl_tma_assignment;
import com.calnovik.onepama.table.tma.tbl_tma_delay;
import com.calnovik.onepama.table.tma.tbl_tma_profile;
import com.calnovik.onepama.table.tma.tbl_tma_task;
import com.calnovik.onepama.table.tma.tbl_tma_task_log;
import com.calnovik.onepama.table.tma.vw_task_wo_ellipse;

import java.util.List;

/**
 * A plain holder rather than a SugarRecord, so this class gives its instances no database
 * persistence of their own.
 */
public class ResponseTMA {
    public List<ClsNotificationTMA> listNotification;
    /**
     * These strings are independent of each other and of status; nothing in this class derives one
     * from another.
     */
    public String error, reasonPL, reasonGL;
    /**
     * Stored apart from listNotification, so it can differ from that list's size. It reads 0 when
     * never assigned.
     */
    public int countNotif;
    public ClsRefWoEllipse refWoEllipse;
    public List<vw_task_wo_ellipse> taskWoEllipse;
    public List<tbl_r_part_causing_failure> partCausingFailure;

    public void setPartCausingFailure(List<tbl_r_part_causing_failure> partCausingFailure) {
        this.partCausingFailure = partCausingFailure;
    }

    public List<tbl_r_part_causing_failure> getPartCausingFailure() {
        return partCausingFailure;
    }

    public void setRefWoEllipse(ClsRefWoEllipse refWoEllipse) {
        this.refWoEllipse = refWoEllipse;
    }

    public void setTaskWoEllipse(List<vw_task_wo_ellipse> taskWoEllipse) {
        this.taskWoEllipse = taskWoEllipse;
    }

    public ClsRefWoEllipse getRefWoEllipse() {
        return refWoEllipse;
    }

    public List<vw_task_wo_ellipse> getTaskWoEllipse() {
        return taskWoEllipse;
    }

    /**
     * Uses the is prefix because status is a boolean. It reads false until status is assigned.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Has no setter, like every field from here to the end of the list, so it is filled by direct
     * assignment.
     */
    public boolean status;
    public String remarks;
    public List<ClsTyrePairing> tyrePairing;
    public List<ClsTaskHistoryTMA> taskhistory;
    public List<tbl_tma_task> tasklist;
    public List<tbl_tma_assignment> assignment;
    public List<tbl_tma_delay> delay;
    public List<tbl_tma_task_log> tasklog;
    public List<tbl_tma_profile> profile;
    public List<ClsWoPerformance> woPerformance;
    public List<ClsWoPerformanceDetail> woPerformanceDetail;

    public String getReasonGL() {
        return reasonGL;
    }

    public String getReasonPL() {
        return reasonPL;
    }

    public List<ClsWoPerformanceDetail> getWoPerformanceDetail() {
        return woPerformanceDetail;
    }

    public List<ClsWoPerformance> getWoPerformance() {
        return woPerformance;
    }

    /**
     * Any list the producer did not fill comes back as null, so callers must check before
     * iterating.
     */
    public List<tbl_tma_assignment> getAssignment() {
        return assignment;
    }

    public List<tbl_tma_delay> getDelay() {
        return delay;
    }

    public List<tbl_tma_profile> getProfile() {
        return profile;
    }

    public List<tbl_tma_task_log> getTasklog() {
        return tasklog;
    }

    public List<tbl_tma_task> getTasklist() {
        return tasklist;
    }

    public List<ClsTaskHistoryTMA> getTaskhistory() {
        return taskhistory;
    }

    public List<ClsTyrePairing> getTyrePairing() {
        return tyrePairing;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsNotificationTMA> getListNotification() {
        return listNotification;
    }

    public int getCountNotif() {
        return countNotif;
    }

    public String getError() {
        return error;
    }
}
