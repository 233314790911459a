package com.calnovik.general.jiep.revisi_absen.model;

/**
 * One revision sent, as the history lists it (HistoryAdapter): its type, when it was created, the reason, the revised
 * times and its status (99 approved, 98 rejected, else waiting) with the status text.
 */
public class ClsListHistoryRevisi {
    public String type_revisi;
    public String tgl_created;
    public String reason;
    public String dari_jam;
    public String sampai_jam;
    public int status;
    public String status_desc;

    public String getType_revisi() {
        return type_revisi;
    }

    public String getTgl_created() {
        return tgl_created;
    }

    public String getReason() {
        return reason;
    }

    public String getDari_jam() {
        return dari_jam;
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
}
