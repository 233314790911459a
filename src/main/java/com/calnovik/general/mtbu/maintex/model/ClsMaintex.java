/*
 * Plain data holder for one maintenance document record. Every field is a String except the
 * Boolean anybacklog, and each has a getter and setter that read or write it directly, with no
 * checks or conversion. Nothing is set at construction, so every field is null until a setter or a
 * direct write fills it. The fields are also public, so code may skip the accessors and still see
 * the same value. In the shown adapter, the document number, name, date and status fields decide
 * what a row displays and which rows a filter keeps.
 */
package com.calnovik.general.mtbu.maintex.model;

public class ClsMaintex {
    /**
     * Document-level fields. The adapter compares status against "COMPLETE" and "OPEN" and shows
     * tanggal as it is, so dates stay as text in whatever form they arrive and are never parsed
     * here.
     */
    public String no_dok,nama_dok,url,status,tanggal,update_at,dok_type;
    /**
     * Item-level details, kept in the same flat object as the document fields rather than in a
     * nested type.
     */
    public String item_name,item_no,item_desk, approval_type, district;
    /**
     * Workflow fields; backlog is a String held separately from the Boolean anybacklog, and the
     * class does not keep the two in step.
     */
    public String maint_type,item_type,periodical_type,approver,dept,profile,reviewer,duration_type,backlog;
    /**
     * duration_start and duration_stop are strings, so any ordering or time arithmetic on them
     * must parse them first.
     */
    public String duration_start,duration_stop,pid,pid_item,pelaksana,fill_text,bagian,mgt_system,pid_trans_header;
    /**
     * Boxed Boolean with three states, true, false and null when never set; unboxing a null value,
     * as in if (getAnybacklog()), throws a NullPointerException.
     */
    public Boolean anybacklog;


    public Boolean getAnybacklog() {
        return anybacklog;
    }

    public void setAnybacklog(Boolean anybacklog) {
        this.anybacklog = anybacklog;
    }

    public String getPid_trans_header() {
        return pid_trans_header;
    }

    public void setPid_trans_header(String pid_trans_header) {
        this.pid_trans_header = pid_trans_header;
    }

    public String getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }

    public String getMgt_system() {
        return mgt_system;
    }

    public void setMgt_system(String mgt_system) {
        this.mgt_system = mgt_system;
    }

    public String getBagian() {
        return bagian;
    }

    public void setBagian(String bagian) {
        this.bagian = bagian;
    }

    public String getDuration_type() {
        return duration_type;
    }

    public void setDuration_type(String duration_type) {
        this.duration_type = duration_type;
    }

    public String getBacklog() {
        return backlog;
    }

    public void setBacklog(String backlog) {
        this.backlog = backlog;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getPeriodical_type() {
        return periodical_type;
    }

    public void setPeriodical_type(String periodical_type) {
        this.periodical_type = periodical_type;
    }

    public String getItem_name() {
        return item_name;
    }

    public String getItem_no() {
        return item_no;
    }

    public String getItem_desk() {
        return item_desk;
    }

    public String getMaint_type() {
        return maint_type;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public void setItem_desk(String item_desk) {
        this.item_desk = item_desk;
    }

    public void setMaint_type(String maint_type) {
        this.maint_type = maint_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getApproval_type() {
        return approval_type;
    }

    public void setApproval_type(String approval_type) {
        this.approval_type = approval_type;
    }

    /**
     * May return null or an empty string; the adapter filter checks both with TextUtils.isEmpty
     * and then matches on the name alone.
     */
    public String getNo_dok() {
        return no_dok;
    }

    public String getNama_dok() {
        return nama_dok;
    }

    public void setNama_dok(String nama_dok) {
        this.nama_dok = nama_dok;
    }

    public void setNo_dok(String no_dok) {
        this.no_dok = no_dok;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getDuration_start() {
        return duration_start;
    }

    public void setDuration_start(String duration_start) {
        this.duration_start = duration_start;
    }

    public String getDuration_stop() {
        return duration_stop;
    }

    public void setDuration_stop(String duration_stop) {
        this.duration_stop = duration_stop;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid_item() {
        return pid_item;
    }

    public void setPid_item(String pid_item) {
        this.pid_item = pid_item;
    }

    public String getPelaksana() {
        return pelaksana;
    }

    public void setPelaksana(String pelaksana) {
        this.pelaksana = pelaksana;
    }

    public String getFill_text() {
        return fill_text;
    }

    public void setFill_text(String fill_text) {
        this.fill_text = fill_text;
    }

    /**
     * Compared with equals by the adapter, so rows displayed outside "dept" mode need this to be
     * non-null.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDok_type() {
        return dok_type;
    }

    public void setDok_type(String dok_type) {
        this.dok_type = dok_type;
    }
}
