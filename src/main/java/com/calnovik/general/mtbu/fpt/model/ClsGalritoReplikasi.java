/*
 * Carries four text values about replication status and report times, each a public String with a
 * plain getter and setter. With no explicit constructor, only the implicit no-argument one exists,
 * so a new instance starts with all four null.
 */
package com.calnovik.general.mtbu.fpt.model;

public class ClsGalritoReplikasi {
    public String replication_status;
    /**
     * The time fields are Strings, so no date parsing or validation happens here, and comparing
     * them orders them by characters rather than by time.
     */
    public String opr_dump_reporttime;
    public String opr_status_reporttime;
    public String replication_time;

    public String getOpr_dump_reporttime() {
        return opr_dump_reporttime;
    }

    public String getOpr_status_reporttime() {
        return opr_status_reporttime;
    }

    public String getReplication_status() {
        return replication_status;
    }

    public String getReplication_time() {
        return replication_time;
    }

    public void setOpr_dump_reporttime(String opr_dump_reporttime) {
        this.opr_dump_reporttime = opr_dump_reporttime;
    }

    public void setOpr_status_reporttime(String opr_status_reporttime) {
        this.opr_status_reporttime = opr_status_reporttime;
    }

    public void setReplication_status(String replication_status) {
        this.replication_status = replication_status;
    }

    public void setReplication_time(String replication_time) {
        this.replication_time = replication_time;
    }
}
