package com.calnovik.general.jiep.flus.model;

/**
 * One detail row of a task, holding ids, trayek data, driver data, planned and actual times,
 * follow-up fields and a deviation count. It holds every field of HasilFollowUp under the same
 * name and type, and TimelineReturn carries a list of these rows. All times and dates are plain
 * Strings, so no parsing, time zone handling or comparison happens here. Only deviasi and
 * is_enabled are primitives; both default to 0 or false when a value is not set.
 */
public class TasklistDetail {
    /**
     * task_id, pid and trayek_id are ids kept as text; nothing here checks that they are present
     * or unique.
     */
    public String task_id;
    public String transaction_date;
    public String trayek_location;
    /**
     * An int that defaults to 0, unlike Tasklist.total_deviasi which holds a count for a whole
     * task.
     */
    public int deviasi;
    public String obs_action_plan;
    public String trayek_session;
    public String driver_nrp;
    public String driver_name;
    /**
     * Planned and actual times are separate Strings, and nothing computes the gap between them.
     */
    public String jam_berangkat_plan;
    public String jam_berangkat_act;
    public String jam_tiba_plan;
    public String trayek_id;
    public String reason_deviasi;
    public String pid;
    public String jam_tiba_act;
    public String equip_number;
    public String evidence_path;
    /**
     * Zone text kept alongside the times; none of the times are adjusted with it.
     */
    public String tim_zone;
    public String keterangan;
    /**
     * This and the fields around it match HasilFollowUp by name, so a follow-up result can be
     * copied straight from a row.
     */
    public String result_cnc;
    public String followup_date;
    /**
     * Defaults to false, so a row built without it reads as disabled.
     */
    public boolean is_enabled;

    /**
     * Returns the stored count as is, which is 0 when unset.
     */
    public int getDeviasi() {
        return deviasi;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_nrp() {
        return driver_nrp;
    }

    public String getEquip_number() {
        return equip_number;
    }

    public String getEvidence_path() {
        return evidence_path;
    }

    public String getFollowup_date() {
        return followup_date;
    }

    /**
     * Uses a get prefix for a boolean, as in HasilFollowUp.
     */
    public boolean getIs_enabled() {
        return is_enabled;
    }

    /**
     * Returns the stored text as is; its time format depends on whoever set it.
     */
    public String getJam_berangkat_act() {
        return jam_berangkat_act;
    }

    public String getJam_berangkat_plan() {
        return jam_berangkat_plan;
    }

    public String getJam_tiba_act() {
        return jam_tiba_act;
    }

    public String getJam_tiba_plan() {
        return jam_tiba_plan;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getObs_action_plan() {
        return obs_action_plan;
    }

    public String getPid() {
        return pid;
    }

    public String getReason_deviasi() {
        return reason_deviasi;
    }

    public String getResult_cnc() {
        return result_cnc;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTim_zone() {
        return tim_zone;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public String getTrayek_id() {
        return trayek_id;
    }

    public String getTrayek_location() {
        return trayek_location;
    }

    public String getTrayek_session() {
        return trayek_session;
    }

    public void setDeviasi(int deviasi) {
        this.deviasi = deviasi;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriver_nrp(String driver_nrp) {
        this.driver_nrp = driver_nrp;
    }

    public void setEquip_number(String equip_number) {
        this.equip_number = equip_number;
    }

    public void setEvidence_path(String evidence_path) {
        this.evidence_path = evidence_path;
    }

    public void setFollowup_date(String followup_date) {
        this.followup_date = followup_date;
    }

    public void setIs_enabled(boolean is_enabled) {
        this.is_enabled = is_enabled;
    }

    public void setJam_berangkat_act(String jam_berangkat_act) {
        this.jam_berangkat_act = jam_berangkat_act;
    }

    public void setJam_berangkat_plan(String jam_berangkat_plan) {
        this.jam_berangkat_plan = jam_berangkat_plan;
    }

    public void setJam_tiba_act(String jam_tiba_act) {
        this.jam_tiba_act = jam_tiba_act;
    }

    public void setJam_tiba_plan(String jam_tiba_plan) {
        this.jam_tiba_plan = jam_tiba_plan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setObs_action_plan(String obs_action_plan) {
        this.obs_action_plan = obs_action_plan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setReason_deviasi(String reason_deviasi) {
        this.reason_deviasi = reason_deviasi;
    }

    public void setResult_cnc(String result_cnc) {
        this.result_cnc = result_cnc;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTim_zone(String tim_zone) {
        this.tim_zone = tim_zone;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public void setTrayek_id(String trayek_id) {
        this.trayek_id = trayek_id;
    }

    public void setTrayek_location(String trayek_location) {
        this.trayek_location = trayek_location;
    }

    public void setTrayek_session(String trayek_session) {
        this.trayek_session = trayek_session;
    }
}
