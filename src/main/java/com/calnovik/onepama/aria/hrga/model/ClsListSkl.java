/*
 * Holds one record with requestor and worker details, a work date with start and stop times, three
 * approval stages, audit fields and a status, and can also carry a nested list of records of the
 * same type in list_pengajuan. Every field is public and also has a getter and setter, so callers
 * may go either way and both reach the same state. Dates and times are kept as Strings and are
 * never parsed or checked here. The approval fields and proses are Integer objects, but their
 * accessors take and return int, and that is where null handling differs.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

/**
 * Mutable holder with no validation; any field may be null until a caller sets it.
 */
public class ClsListSkl {
    public String pid;
    public String no_skl;
    public String nrp_requestor;
    public String nama_requestor;
    public String dept_code_requestor;
    public String nrp_lembur;
    public String nama_lembur;
    public String tanggal_lembur;
    public String start;
    public String stop;
    public String kode_lembur;
    public String uraian_pekerjaan;
    /**
     * The three approval flags are Integer, so they start null; their setters box an int, so once
     * set through a setter they cannot go back to null except by assigning the public field
     * directly.
     */
    public Integer pm_approve;
    public Integer dh_approve;
    public Integer hr_approve;
    /**
     * Each approval stage has a matching nrp and date String; setting a flag does not fill either
     * of them.
     */
    public String pm_nrp_approve;
    public String dh_nrp_approve;
    public String hr_nrp_approve;
    public String pm_approve_date;
    public String dh_approve_date;
    public String hr_approve_date;
    /**
     * Audit fields are plain Strings with no automatic stamping, and neither constructor sets
     * them.
     */
    public String insert_date;
    public String insert_by;
    public String update_date;
    public String update_by;
    public String status;
    public String dstrct_code;

    /**
     * Nested list of this same type, so one instance can act as a container of records; it starts
     * null and is never created here.
     */
    public List<ClsListSkl> list_pengajuan;


    /**
     * Leaves every field null, so readers must handle null on all of them, and the int approval
     * getters throw until those fields are set.
     */
    public ClsListSkl() {
    }

    /**
     * Fills only the twelve request fields, in exactly this parameter order; since all are
     * Strings, two swapped arguments still compile. Approval, audit, status, dstrct_code,
     * list_pengajuan and proses stay null.
     */
    public ClsListSkl(String pid, String no_skl, String nrp_requestor, String nama_requestor, String dept_code_requestor,
                      String nrp_lembur, String nama_lembur, String tanggal_lembur, String start,
                      String stop, String kode_lembur, String uraian_pekerjaan) {
        this.pid = pid;
        this.no_skl = no_skl;
        this.nrp_requestor = nrp_requestor;
        this.nama_requestor = nama_requestor;
        this.dept_code_requestor = dept_code_requestor;
        this.nrp_lembur = nrp_lembur;
        this.nama_lembur = nama_lembur;
        this.tanggal_lembur = tanggal_lembur;
        this.start = start;
        this.stop = stop;
        this.kode_lembur = kode_lembur;
        this.uraian_pekerjaan = uraian_pekerjaan;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNo_skl() {
        return no_skl;
    }

    public void setNo_skl(String no_skl) {
        this.no_skl = no_skl;
    }

    public String getNrp_requestor() {
        return nrp_requestor;
    }

    public void setNrp_requestor(String nrp_requestor) {
        this.nrp_requestor = nrp_requestor;
    }

    public String getNama_requestor() {
        return nama_requestor;
    }

    public void setNama_requestor(String nama_requestor) {
        this.nama_requestor = nama_requestor;
    }

    public String getDept_code_requestor() {
        return dept_code_requestor;
    }

    public void setDept_code_requestor(String dept_code_requestor) {
        this.dept_code_requestor = dept_code_requestor;
    }

    public String getNrp_lembur() {
        return nrp_lembur;
    }

    public void setNrp_lembur(String nrp_lembur) {
        this.nrp_lembur = nrp_lembur;
    }

    public String getNama_lembur() {
        return nama_lembur;
    }

    public void setNama_lembur(String nama_lembur) {
        this.nama_lembur = nama_lembur;
    }

    public String getTanggal_lembur() {
        return tanggal_lembur;
    }

    public void setTanggal_lembur(String tanggal_lembur) {
        this.tanggal_lembur = tanggal_lembur;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getKode_lembur() {
        return kode_lembur;
    }

    public void setKode_lembur(String kode_lembur) {
        this.kode_lembur = kode_lembur;
    }

    public String getUraian_pekerjaan() {
        return uraian_pekerjaan;
    }

    public void setUraian_pekerjaan(String uraian_pekerjaan) {
        this.uraian_pekerjaan = uraian_pekerjaan;
    }

    /**
     * Unboxes pm_approve, so a null field throws NullPointerException, unlike getProses, which
     * falls back. For example, an object from the twelve-argument constructor throws here until
     * setPm_approve is called.
     */
    public int getPm_approve() {
        return pm_approve;
    }

    /**
     * Boxes the int into pm_approve; no overload accepts null.
     */
    public void setPm_approve(int pm_approve) {
        this.pm_approve = pm_approve;
    }

    /**
     * Same unboxing as getPm_approve: a null dh_approve raises NullPointerException.
     */
    public int getDh_approve() {
        return dh_approve;
    }

    public void setDh_approve(int dh_approve) {
        this.dh_approve = dh_approve;
    }

    public String getPm_nrp_approve() {
        return pm_nrp_approve;
    }

    public void setPm_nrp_approve(String pm_nrp_approve) {
        this.pm_nrp_approve = pm_nrp_approve;
    }

    public String getDh_nrp_approve() {
        return dh_nrp_approve;
    }

    public void setDh_nrp_approve(String dh_nrp_approve) {
        this.dh_nrp_approve = dh_nrp_approve;
    }

    public String getPm_approve_date() {
        return pm_approve_date;
    }

    public void setPm_approve_date(String pm_approve_date) {
        this.pm_approve_date = pm_approve_date;
    }

    public String getDh_approve_date() {
        return dh_approve_date;
    }

    public void setDh_approve_date(String dh_approve_date) {
        this.dh_approve_date = dh_approve_date;
    }

    /**
     * Returns the stored reference itself, so changes to the returned list are seen by this
     * object.
     */
    public List<ClsListSkl> getList_pengajuan() {
        return list_pengajuan;
    }


    public void setList_pengajuan(List<ClsListSkl> list_pengajuan) {
        this.list_pengajuan = list_pengajuan;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public String getInsert_by() {
        return insert_by;
    }

    public void setInsert_by(String insert_by) {
        this.insert_by = insert_by;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unboxes hr_approve, so it throws NullPointerException while the field is null.
     */
    public int getHr_approve() {
        return hr_approve;
    }

    public void setHr_approve(int hr_approve) {
        this.hr_approve = hr_approve;
    }

    public String getHr_nrp_approve() {
        return hr_nrp_approve;
    }

    public void setHr_nrp_approve(String hr_nrp_approve) {
        this.hr_nrp_approve = hr_nrp_approve;
    }

    public String getHr_approve_date() {
        return hr_approve_date;
    }

    public void setHr_approve_date(String hr_approve_date) {
        this.hr_approve_date = hr_approve_date;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    /**
     * Public Integer, so code reading the field directly can still see null even though the getter
     * reports a number.
     */
    public Integer proses;

    /**
     * Unboxes proses. It returns 0 while proses is still null.
     */
    public int getProses() {
        return proses == null ? 0 : proses;
    }

    /**
     * Takes an int, so a value set here is never null. For example, setProses(0) and a never-set
     * field both make getProses return 0; only the public field tells them apart.
     */
    public void setProses(int proses) {
        this.proses = proses;
    }
}
