/*
 * Holds one history entry: an int status, a text status_desc, start and end times as text, a
 * reason, a type_revisi and a tgl_created string. Nothing links status to status_desc, so each is
 * set independently by the caller.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsListHistoryRevisiHrga {
    /**
     * status is an int that defaults to 0 when never set, so an unset entry reads the same as one
     * with status 0.
     */
    public int status;
    /**
     * dari_jam and sampai_jam are plain text; no parsing or ordering check happens here.
     */
    public String dari_jam;
    public String sampai_jam;
    public String reason;
    public String type_revisi;
    public String tgl_created;
    public String status_desc;

    public String getDari_jam() {
        return dari_jam;
    }

    public String getReason() {
        return reason;
    }

    public String getSampai_jam() {
        return sampai_jam;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getTgl_created() {
        return tgl_created;
    }

    public String getType_revisi() {
        return type_revisi;
    }

    public void setDari_jam(String dari_jam) {
        this.dari_jam = dari_jam;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSampai_jam(String sampai_jam) {
        this.sampai_jam = sampai_jam;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setTgl_created(String tgl_created) {
        this.tgl_created = tgl_created;
    }

    public void setType_revisi(String type_revisi) {
        this.type_revisi = type_revisi;
    }
}
