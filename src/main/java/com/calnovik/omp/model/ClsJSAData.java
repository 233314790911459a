/*
 * Represents one JSA record in both directions: submitJSA sends it as the JSON body, and
 * getDataJSA returns it inside ClsJSADataR. Gson reads and writes the public fields directly by
 * name, so the accessors below serve Java callers only and have no effect on the JSON. All dates
 * and times are kept as plain strings and are never parsed or checked here.
 */
package com.calnovik.omp.model;

public class ClsJSAData {
    /**
     * Identifiers and audit stamps travel as text; with Gson's default settings, a null one is
     * dropped from the outgoing JSON rather than sent as null.
     */
    public String jsa_id, jsa_category, last_modified_at, last_modified_by, last_refresh_at;
    /**
     * Ties the record to a maintenance entry and its plan; plan_start_date and plan_start_time are
     * separate strings, and no format is enforced for either.
     */
    public String maintenance_id, pid, dstrct_code, equip_no, plan_start_date, plan_start_time;
    /**
     * As a primitive int, action_taken is always serialized: an unset value goes out as 0 and
     * cannot be told apart from an explicit 0.
     */
    public int action_taken;
    /**
     * Four photo slots, each a link with its uploader and upload time; the slots are independent,
     * so setting one triple leaves the others untouched.
     */
    public String link_photo1, photo1_uploaded_by, photo1_uploaded_at;
    public String link_photo2, photo2_uploaded_by, photo2_uploaded_at;
    public String link_photo3, photo3_uploaded_by, photo3_uploaded_at;
    public String link_photo4, photo4_uploaded_by, photo4_uploaded_at;
    /**
     * remark_gl has its own author and time fields, which stay in step only if whoever sets them
     * keeps them so.
     */
    public String remark_gl, remark_gl_at, remark_gl_by;
    /**
     * A primitive boolean, so an absent key reads back as false and an unset value is still sent
     * as false.
     */
    public boolean pso_approval;
    /**
     * Text companions of pso_approval; nothing here requires them to be filled when the flag is
     * true.
     */
    public String pso_approved_by, pso_approved_date, pso_approval_remarks;
    public boolean is_jsa_other;
    /**
     * Also a primitive int, so it defaults to 0 and always appears in the JSON that is sent.
     */
    public int submit_code;

    /**
     * The accessors from here on only read or assign the matching field, with no checks, copying
     * or conversion.
     */
    public int getAction_taken() {
        return action_taken;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public String getJsa_category() {
        return jsa_category;
    }

    public String getJsa_id() {
        return jsa_id;
    }

    public String getLast_modified_at() {
        return last_modified_at;
    }

    public String getLast_modified_by() {
        return last_modified_by;
    }

    public String getLast_refresh_at() {
        return last_refresh_at;
    }

    public String getLink_photo1() {
        return link_photo1;
    }

    public String getLink_photo2() {
        return link_photo2;
    }

    public String getLink_photo3() {
        return link_photo3;
    }

    public String getLink_photo4() {
        return link_photo4;
    }

    public String getMaintenance_id() {
        return maintenance_id;
    }

    public String getPhoto1_uploaded_at() {
        return photo1_uploaded_at;
    }

    public String getPhoto1_uploaded_by() {
        return photo1_uploaded_by;
    }

    public String getPhoto2_uploaded_at() {
        return photo2_uploaded_at;
    }

    public String getPhoto2_uploaded_by() {
        return photo2_uploaded_by;
    }

    public String getPhoto3_uploaded_at() {
        return photo3_uploaded_at;
    }

    public String getPhoto3_uploaded_by() {
        return photo3_uploaded_by;
    }

    public String getPhoto4_uploaded_at() {
        return photo4_uploaded_at;
    }

    public String getPhoto4_uploaded_by() {
        return photo4_uploaded_by;
    }

    public String getPid() {
        return pid;
    }

    public String getPlan_start_date() {
        return plan_start_date;
    }

    public String getPlan_start_time() {
        return plan_start_time;
    }

    public String getPso_approval_remarks() {
        return pso_approval_remarks;
    }

    public String getPso_approved_by() {
        return pso_approved_by;
    }

    public String getPso_approved_date() {
        return pso_approved_date;
    }

    public String getRemark_gl() {
        return remark_gl;
    }

    public String getRemark_gl_at() {
        return remark_gl_at;
    }

    public String getRemark_gl_by() {
        return remark_gl_by;
    }

    public int getSubmit_code() {
        return submit_code;
    }

    public boolean isIs_jsa_other() {
        return is_jsa_other;
    }

    public boolean isPso_approval() {
        return pso_approval;
    }

    public void setAction_taken(int action_taken) {
        this.action_taken = action_taken;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public void setIs_jsa_other(boolean is_jsa_other) {
        this.is_jsa_other = is_jsa_other;
    }

    public void setJsa_category(String jsa_category) {
        this.jsa_category = jsa_category;
    }

    public void setJsa_id(String jsa_id) {
        this.jsa_id = jsa_id;
    }

    public void setLast_modified_at(String last_modified_at) {
        this.last_modified_at = last_modified_at;
    }

    public void setLast_modified_by(String last_modified_by) {
        this.last_modified_by = last_modified_by;
    }

    public void setLast_refresh_at(String last_refresh_at) {
        this.last_refresh_at = last_refresh_at;
    }

    public void setLink_photo1(String link_photo1) {
        this.link_photo1 = link_photo1;
    }

    public void setLink_photo2(String link_photo2) {
        this.link_photo2 = link_photo2;
    }

    public void setLink_photo3(String link_photo3) {
        this.link_photo3 = link_photo3;
    }

    public void setLink_photo4(String link_photo4) {
        this.link_photo4 = link_photo4;
    }

    public void setMaintenance_id(String maintenance_id) {
        this.maintenance_id = maintenance_id;
    }

    public void setPhoto1_uploaded_at(String photo1_uploaded_at) {
        this.photo1_uploaded_at = photo1_uploaded_at;
    }

    public void setPhoto1_uploaded_by(String photo1_uploaded_by) {
        this.photo1_uploaded_by = photo1_uploaded_by;
    }

    public void setPhoto2_uploaded_at(String photo2_uploaded_at) {
        this.photo2_uploaded_at = photo2_uploaded_at;
    }

    public void setPhoto2_uploaded_by(String photo2_uploaded_by) {
        this.photo2_uploaded_by = photo2_uploaded_by;
    }

    public void setPhoto3_uploaded_at(String photo3_uploaded_at) {
        this.photo3_uploaded_at = photo3_uploaded_at;
    }

    public void setPhoto3_uploaded_by(String photo3_uploaded_by) {
        this.photo3_uploaded_by = photo3_uploaded_by;
    }

    public void setPhoto4_uploaded_at(String photo4_uploaded_at) {
        this.photo4_uploaded_at = photo4_uploaded_at;
    }

    public void setPhoto4_uploaded_by(String photo4_uploaded_by) {
        this.photo4_uploaded_by = photo4_uploaded_by;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlan_start_date(String plan_start_date) {
        this.plan_start_date = plan_start_date;
    }

    public void setPlan_start_time(String plan_start_time) {
        this.plan_start_time = plan_start_time;
    }

    public void setPso_approval(boolean pso_approval) {
        this.pso_approval = pso_approval;
    }

    public void setPso_approval_remarks(String pso_approval_remarks) {
        this.pso_approval_remarks = pso_approval_remarks;
    }

    public void setPso_approved_by(String pso_approved_by) {
        this.pso_approved_by = pso_approved_by;
    }

    public void setPso_approved_date(String pso_approved_date) {
        this.pso_approved_date = pso_approved_date;
    }

    public void setRemark_gl(String remark_gl) {
        this.remark_gl = remark_gl;
    }

    public void setRemark_gl_at(String remark_gl_at) {
        this.remark_gl_at = remark_gl_at;
    }

    public void setRemark_gl_by(String remark_gl_by) {
        this.remark_gl_by = remark_gl_by;
    }

    public void setSubmit_code(int submit_code) {
        this.submit_code = submit_code;
    }
}
