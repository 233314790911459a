package com.calnovik.general.brcb.quanenia.model;

/**
 * The approve or reject of an APD request that ApproveSafetyLeader posts to ServiceQuanenia/ApproveQuanenia
 * (the safety leader's decision on a ca17 task).
 */
public class ClsAproveQuanenia {

    public String id, notif_key, app_id, status_doc, user_notes, user_by, user_action_desc, nrp_she_leader;
    public int user_action;

    public void setId(String id) {
        this.id = id;
    }

    public void setNotif_key(String notif_key) {
        this.notif_key = notif_key;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setStatus_doc(String status_doc) {
        this.status_doc = status_doc;
    }

    public void setUser_action(int user_action) {
        this.user_action = user_action;
    }

    public void setUser_notes(String user_notes) {
        this.user_notes = user_notes;
    }

    public void setUser_by(String user_by) {
        this.user_by = user_by;
    }

    public void setUser_action_desc(String user_action_desc) {
        this.user_action_desc = user_action_desc;
    }

    public void setNrp_she_leader(String nrp_she_leader) {
        this.nrp_she_leader = nrp_she_leader;
    }
}
