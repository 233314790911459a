/*
 * Plain data holder for one entry of the list in ClsHistoryLembur: a time range, a reason, a
 * status both as a number and as a description, a tgl_created string and a type_skl string. Every
 * field is public, has a matching getter and setter, and is never checked or converted.
 */
package com.calnovik.general.jiep.lembur.model;

public class ClsListHistoryLembur {
    /**
     * dari_jam and sampai_jam are stored as plain strings; nothing here parses them or checks that
     * one comes before the other.
     */
    public String dari_jam;
    public String reason;
    public String sampai_jam;
    public int status;
    public String status_desc;
    public String tgl_created;
    public String type_skl;

    public ClsListHistoryLembur() {
    }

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

    public String getType_skl() {
        return type_skl;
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

    public void setType_skl(String type_skl) {
        this.type_skl = type_skl;
    }
}
