/*
 * Holds one record of public fields, mostly Strings, with a plain getter and setter per field and
 * no logic between them. People are kept as separate nrp and nama pairs per role slot, dates and
 * times as unparsed Strings, and the int status beside a separate status_desc text. The inner
 * ClsHighriskR wraps one ClsHighrisk with a boolean status and a remarks text, forming a result
 * envelope.
 */
package com.calnovik.sap.models;

public class ClsHighrisk {
    /**
     * start_date, stop_date, created_date and last_mod_time are plain Strings, so no date format
     * is enforced. Any comparison between them is textual, where "9" sorts after "10".
     */
    public String pid,created_by,created_date,distrik,dept_in_charge,start_date,stop_date,lokasi_pelaksanaan,activity;
    public String lokasi_hr,last_mod_by,last_mod_time;
    /**
     * Each role slot stores its nrp and nama in two independent fields. Setting one leaves the
     * other untouched, so a slot can end up half filled.
     */
    public String nrp_mic_1,nama_mic_1,nrp_sh_1,nama_sh_1,nrp_sh_2,nama_sh_2;
    /**
     * The three gl slots, and the single dh pair on the next line, follow the same pattern, and
     * any slot left unset remains null.
     */
    public String nrp_gl_1,nama_gl_1,nrp_gl_2,nama_gl_2,nrp_gl_3,nama_gl_3;
    public String approved_by,nrp_dh,nama_dh;
    /**
     * status is an int defaulting to 0, while status_desc is a separate String. setStatus does not
     * update status_desc, so callers must keep the two consistent themselves.
     */
    public int status;
    public String status_desc;

    public String getActivity() {
        return activity;
    }

    public String getApproved_by() {
        return approved_by;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDept_in_charge() {
        return dept_in_charge;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getLast_mod_by() {
        return last_mod_by;
    }

    public String getLast_mod_time() {
        return last_mod_time;
    }

    public String getLokasi_hr() {
        return lokasi_hr;
    }

    public String getLokasi_pelaksanaan() {
        return lokasi_pelaksanaan;
    }

    public String getNama_dh() {
        return nama_dh;
    }

    public String getNama_gl_1() {
        return nama_gl_1;
    }

    public String getNama_gl_2() {
        return nama_gl_2;
    }

    public String getNama_gl_3() {
        return nama_gl_3;
    }

    public String getNama_mic_1() {
        return nama_mic_1;
    }

    public String getNama_sh_1() {
        return nama_sh_1;
    }

    public String getNama_sh_2() {
        return nama_sh_2;
    }

    public String getNrp_dh() {
        return nrp_dh;
    }

    public String getNrp_gl_1() {
        return nrp_gl_1;
    }

    public String getNrp_gl_2() {
        return nrp_gl_2;
    }

    public String getNrp_gl_3() {
        return nrp_gl_3;
    }

    public String getNrp_mic_1() {
        return nrp_mic_1;
    }

    public String getNrp_sh_1() {
        return nrp_sh_1;
    }

    public String getNrp_sh_2() {
        return nrp_sh_2;
    }

    public String getPid() {
        return pid;
    }

    public String getStart_date() {
        return start_date;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getStop_date() {
        return stop_date;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setApproved_by(String approved_by) {
        this.approved_by = approved_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDept_in_charge(String dept_in_charge) {
        this.dept_in_charge = dept_in_charge;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setLast_mod_by(String last_mod_by) {
        this.last_mod_by = last_mod_by;
    }

    public void setLast_mod_time(String last_mod_time) {
        this.last_mod_time = last_mod_time;
    }

    public void setLokasi_hr(String lokasi_hr) {
        this.lokasi_hr = lokasi_hr;
    }

    public void setLokasi_pelaksanaan(String lokasi_pelaksanaan) {
        this.lokasi_pelaksanaan = lokasi_pelaksanaan;
    }

    public void setNama_dh(String nama_dh) {
        this.nama_dh = nama_dh;
    }

    public void setNama_gl_1(String nama_gl_1) {
        this.nama_gl_1 = nama_gl_1;
    }

    public void setNama_gl_2(String nama_gl_2) {
        this.nama_gl_2 = nama_gl_2;
    }

    public void setNama_gl_3(String nama_gl_3) {
        this.nama_gl_3 = nama_gl_3;
    }

    public void setNama_mic_1(String nama_mic_1) {
        this.nama_mic_1 = nama_mic_1;
    }

    public void setNama_sh_1(String nama_sh_1) {
        this.nama_sh_1 = nama_sh_1;
    }

    public void setNama_sh_2(String nama_sh_2) {
        this.nama_sh_2 = nama_sh_2;
    }

    public void setNrp_dh(String nrp_dh) {
        this.nrp_dh = nrp_dh;
    }

    public void setNrp_gl_1(String nrp_gl_1) {
        this.nrp_gl_1 = nrp_gl_1;
    }

    public void setNrp_gl_2(String nrp_gl_2) {
        this.nrp_gl_2 = nrp_gl_2;
    }

    public void setNrp_gl_3(String nrp_gl_3) {
        this.nrp_gl_3 = nrp_gl_3;
    }

    public void setNrp_mic_1(String nrp_mic_1) {
        this.nrp_mic_1 = nrp_mic_1;
    }

    public void setNrp_sh_1(String nrp_sh_1) {
        this.nrp_sh_1 = nrp_sh_1;
    }

    public void setNrp_sh_2(String nrp_sh_2) {
        this.nrp_sh_2 = nrp_sh_2;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    /**
     * Accepts any int, including negatives, and checks no range.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setStop_date(String stop_date) {
        this.stop_date = stop_date;
    }

    /**
     * This is a non-static inner class, so building one in Java source needs an enclosing
     * ClsHighrisk, as in rec.new ClsHighriskR(). That enclosing object is not the record held in
     * data unless the caller passes it in through setData.
     */
    public class ClsHighriskR{
        public ClsHighrisk data;
        /**
         * This boolean status is unrelated to the int status of the outer record. It defaults to
         * false, and remarks defaults to null.
         */
        public boolean status;
        public String remarks;

        public ClsHighrisk getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Stores the reference as given, so later changes to the passed ClsHighrisk are visible
         * through getData.
         */
        public void setData(ClsHighrisk data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

}
