/*
 * Defines a Sugar ORM record that links a pid_job_task, a breakdown_id, an id_master_checklist and
 * a header_id to one filled item. The item has its type, an upload path and a keterangan note,
 * plus int and boolean status values. Accessors only pass values to and from the public fields,
 * and Sugar persists whatever they hold without checks.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_preventive_trans_header extends SugarRecord {
    /**
     * pid_job_task also appears in several other records here. Nothing in these classes enforces a
     * link between rows that share a value.
     */
    public String pid_job_task;

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public String getPid_job_task() {
        return pid_job_task;
    }

    public String breakdown_id;

    public String getBreakdown_id() {
        return breakdown_id;
    }

    public void setBreakdown_id(String breakdown_id) {
        this.breakdown_id = breakdown_id;
    }

    public String getId_master_checklist() {
        return id_master_checklist;
    }

    public void setId_master_checklist(String id_master_checklist) {
        this.id_master_checklist = id_master_checklist;
    }

    public String id_master_checklist;

    public String getHeader_id() {
        return header_id;
    }

    public void setHeader_id(String header_id) {
        this.header_id = header_id;
    }

    public String header_id;

    public String getItem_isian() {
        return item_isian;
    }

    public void setItem_isian(String item_isian) {
        this.item_isian = item_isian;
    }

    public String item_isian;

    public String getUpload_path() {
        return upload_path;
    }

    public void setUpload_path(String upload_path) {
        this.upload_path = upload_path;
    }

    public String upload_path;


    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String keterangan;

    /**
     * Returns the stored int unchanged. An unset value reads 0, and nothing here maps it to true
     * or false.
     */
    public int isSesuai() {
        return sesuai;
    }

    public void setSesuai(int sesuai) {
        this.sesuai = sesuai;
    }

    public int sesuai;

    /**
     * A primitive boolean, false on a new instance until set.
     */
    public boolean isNeed_na() {
        return need_na;
    }

    public void setNeed_na(boolean need_na) {
        this.need_na = need_na;
    }

    public boolean need_na;

    /**
     * An int status that defaults to 0. No allowed set of values is checked here.
     */
    public int getHeader_status() {
        return header_status;
    }

    public void setHeader_status(int header_status) {
        this.header_status = header_status;
    }

    public int header_status;


    public String getTipe_isian() {
        return tipe_isian;
    }

    public void setTipe_isian(String tipe_isian) {
        this.tipe_isian = tipe_isian;
    }

    public String tipe_isian;
}
