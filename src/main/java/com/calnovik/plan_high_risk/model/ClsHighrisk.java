/*
 * Holds one high-risk work plan: its activity, dates, distrik and locations, nama_ and nrp_ pairs
 * for three gl, two sh, one mic and one dh slot, department, audit fields, an int status beside a
 * String status_desc, and attached documents. Every value is a public field whose getter and
 * setter read or write it directly, with no validation, copying or conversion. The inner
 * ClsHighriskR groups one plan with a task detail, a confirmation record, a worker list and its
 * own document list, plus a boolean status and remarks. ClsHrApproval extends this class, so
 * everything here is also part of an approval object.
 */
package com.calnovik.plan_high_risk.model;

import java.util.List;

public class ClsHighrisk {
    public String  pid;
    public String  activity;
    public String  status_desc;
    public String  workpermit;
    public String  pjs_file;
    /**
     * Dates are raw Strings stored as given; nothing parses them or checks that stop_date is not
     * before start_date.
     */
    public String  start_date;
    public String  stop_date;
    public String  distrik;
    /**
     * lokasi_pelaksanaan and lokasi_hr are two independent Strings; nothing here keeps them
     * consistent with each other or with distrik.
     */
    public String  lokasi_pelaksanaan;
    public String  lokasi_hr;
    /**
     * People are fixed numbered fields, not a list, so a plan holds at most three gl, two sh and
     * one mic entry. Nothing in code keeps a nama_ field in step with its same-suffix nrp_ field,
     * so one can be set without the other.
     */
    public String  nama_gl_1;
    public String  nama_gl_2;
    public String  nama_gl_3;
    public String  nrp_gl_1;
    public String  nrp_gl_2;
    public String  nrp_gl_3;
    public String  nama_sh_1;
    public String  nama_sh_2;
    public String  nama_mic_1;
    public String  nrp_sh_1;
    public String  nrp_sh_2;
    public String  nrp_mic_1;
    public String  nama_dh;
    public String  nrp_dh;
    public String  dept_in_charge;
    /**
     * terencana is a String, not a boolean, and any text is accepted.
     */
    public String  terencana;
    public String  created_date;
    public String  created_by;
    public String  last_mod_time;
    public String  last_mod_by;
    public String  id_dokumen;
    public String  approved_by;
    /**
     * status is an int defaulting to 0 and kept apart from status_desc; nothing here derives one
     * from the other, so they can disagree.
     */
    public int     status;
    /**
     * hrDocuments is null until set, and getHrDocuments returns this same list object, so edits to
     * it change the plan.
     */
    public List<ClsHrDocument> hrDocuments;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getWorkpermit() {
        return workpermit;
    }

    public void setWorkpermit(String workpermit) {
        this.workpermit = workpermit;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStop_date() {
        return stop_date;
    }

    public void setStop_date(String stop_date) {
        this.stop_date = stop_date;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getLokasi_pelaksanaan() {
        return lokasi_pelaksanaan;
    }

    public void setLokasi_pelaksanaan(String lokasi_pelaksanaan) {
        this.lokasi_pelaksanaan = lokasi_pelaksanaan;
    }

    public String getLokasi_hr() {
        return lokasi_hr;
    }

    public void setLokasi_hr(String lokasi_hr) {
        this.lokasi_hr = lokasi_hr;
    }

    public String getNama_gl_1() {
        return nama_gl_1;
    }

    public void setNama_gl_1(String nama_gl_1) {
        this.nama_gl_1 = nama_gl_1;
    }

    public String getNama_gl_2() {
        return nama_gl_2;
    }

    public void setNama_gl_2(String nama_gl_2) {
        this.nama_gl_2 = nama_gl_2;
    }

    public String getNama_gl_3() {
        return nama_gl_3;
    }

    public void setNama_gl_3(String nama_gl_3) {
        this.nama_gl_3 = nama_gl_3;
    }

    public String getNrp_gl_1() {
        return nrp_gl_1;
    }

    public void setNrp_gl_1(String nrp_gl_1) {
        this.nrp_gl_1 = nrp_gl_1;
    }

    public String getNrp_gl_2() {
        return nrp_gl_2;
    }

    public void setNrp_gl_2(String nrp_gl_2) {
        this.nrp_gl_2 = nrp_gl_2;
    }

    public String getNrp_gl_3() {
        return nrp_gl_3;
    }

    public void setNrp_gl_3(String nrp_gl_3) {
        this.nrp_gl_3 = nrp_gl_3;
    }

    public String getNama_sh_1() {
        return nama_sh_1;
    }

    public void setNama_sh_1(String nama_sh_1) {
        this.nama_sh_1 = nama_sh_1;
    }

    public String getNama_sh_2() {
        return nama_sh_2;
    }

    public void setNama_sh_2(String nama_sh_2) {
        this.nama_sh_2 = nama_sh_2;
    }

    public String getNama_mic_1() {
        return nama_mic_1;
    }

    public void setNama_mic_1(String nama_mic_1) {
        this.nama_mic_1 = nama_mic_1;
    }

    public String getNrp_sh_1() {
        return nrp_sh_1;
    }

    public void setNrp_sh_1(String nrp_sh_1) {
        this.nrp_sh_1 = nrp_sh_1;
    }

    public String getNrp_sh_2() {
        return nrp_sh_2;
    }

    public void setNrp_sh_2(String nrp_sh_2) {
        this.nrp_sh_2 = nrp_sh_2;
    }

    public String getNrp_mic_1() {
        return nrp_mic_1;
    }

    public void setNrp_mic_1(String nrp_mic_1) {
        this.nrp_mic_1 = nrp_mic_1;
    }

    public String getNama_dh() {
        return nama_dh;
    }

    public void setNama_dh(String nama_dh) {
        this.nama_dh = nama_dh;
    }

    public String getNrp_dh() {
        return nrp_dh;
    }

    public void setNrp_dh(String nrp_dh) {
        this.nrp_dh = nrp_dh;
    }

    public String getDept_in_charge() {
        return dept_in_charge;
    }

    public void setDept_in_charge(String dept_in_charge) {
        this.dept_in_charge = dept_in_charge;
    }

    public String getTerencana() {
        return terencana;
    }

    public void setTerencana(String terencana) {
        this.terencana = terencana;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getLast_mod_time() {
        return last_mod_time;
    }

    public void setLast_mod_time(String last_mod_time) {
        this.last_mod_time = last_mod_time;
    }

    public String getLast_mod_by() {
        return last_mod_by;
    }

    public void setLast_mod_by(String last_mod_by) {
        this.last_mod_by = last_mod_by;
    }


    public String getId_dokumen() {
        return id_dokumen;
    }

    public void setId_dokumen(String id_dokumen) {
        this.id_dokumen = id_dokumen;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApproved_by() {
        return approved_by;
    }

    public void setApproved_by(String approved_by) {
        this.approved_by = approved_by;
    }

    public List<ClsHrDocument> getHrDocuments() {
        return hrDocuments;
    }

    public void setHrDocuments(List<ClsHrDocument> hrDocuments) {
        this.hrDocuments = hrDocuments;
    }

    public String getPjs_file() {
        return pjs_file;
    }

    /**
     * Unlike the other setters, this one returns this so calls can chain, e.g. new
     * ClsHighrisk().setPjs_file(path).setPid(id) works as long as a void setter comes last. The
     * return type is ClsHighrisk even when called on a ClsHrApproval.
     */
    public ClsHighrisk setPjs_file(String pjs_file) {
        this.pjs_file = pjs_file;
        return this;
    }

    /**
     * Non-static inner class, so new needs an enclosing ClsHighrisk (plan.new ClsHighriskR()), and
     * ClsHrApproval inherits it as a member. Its boolean status shadows the outer int status, so
     * inside this class the name means the boolean.
     */
    public class ClsHighriskR{
        public boolean status;
        public String remarks;
        /**
         * setData stores the plan reference itself, so later changes to that plan object show
         * through here.
         */
        public ClsHighrisk data;
        public ClsApproveHighrisk mytask_detail;
        public ClsAlasan konfirmasi;
        public List<ClsPicSubCont> pekerja;
        /**
         * hrDoc is held beside data and is separate from data.hrDocuments. Nothing keeps the two
         * lists in step, so they may differ or either may be null.
         */
        public List<ClsHrDocument> hrDoc;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public ClsHighrisk getData() {
            return data;
        }

        public void setData(ClsHighrisk data) {
            this.data = data;
        }

        public ClsApproveHighrisk getMytask_detail() {
            return mytask_detail;
        }

        public void setMytask_detail(ClsApproveHighrisk mytask_detail) {
            this.mytask_detail = mytask_detail;
        }

        public ClsAlasan getKonfirmasi() {
            return konfirmasi;
        }

        public void setKonfirmasi(ClsAlasan konfirmasi) {
            this.konfirmasi = konfirmasi;
        }

        public List<ClsPicSubCont> getPekerja() {
            return pekerja;
        }

        public void setPekerja(List<ClsPicSubCont> pekerja) {
            this.pekerja = pekerja;
        }

        public List<ClsHrDocument> getHrDoc() {
            return hrDoc;
        }

        public void setHrDoc(List<ClsHrDocument> hrDoc) {
            this.hrDoc = hrDoc;
        }
    }
}
