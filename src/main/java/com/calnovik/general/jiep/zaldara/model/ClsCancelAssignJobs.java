/*
 * Carries the three text values of a job cancellation (a breakdown id, a reason and a time) as
 * plain public fields, with accessors that check nothing.
 */
package com.calnovik.general.jiep.zaldara.model;

public class ClsCancelAssignJobs {
    public String breakdown_id;
    public String cancel_reason;
    /**
     * Kept as a String, so no date format is parsed or enforced here.
     */
    public String cancel_datetime;

    public String getBreakdown_id() {
        return breakdown_id;
    }

    public void setBreakdown_id(String breakdown_id) {
        this.breakdown_id = breakdown_id;
    }

    public String getCancel_datetime() {
        return cancel_datetime;
    }

    public void setCancel_datetime(String cancel_datetime) {
        this.cancel_datetime = cancel_datetime;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }
}
