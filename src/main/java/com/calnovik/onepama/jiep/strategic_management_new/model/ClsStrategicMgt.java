/*
 * Groups three record types of string fields, two of which also carry one int flag, each with a
 * getter and setter per field and no other logic. ClsStrategicMgt has no fields or methods of its
 * own and only encloses the types. The nested classes are declared without static, which makes
 * them inner classes. Code outside must therefore create one through an existing ClsStrategicMgt
 * instance, as in outer.new ClsDataEmp(), and each object keeps a reference to that enclosing
 * instance. ClsDivisionPolicy and ClsPMLetter have the same fields, except that only
 * ClsDivisionPolicy has div_code and div_desc.
 */
package com.calnovik.onepama.jiep.strategic_management_new.model;

import java.io.Serializable;

public class ClsStrategicMgt {

    /**
     * Employee record with six string fields. Each setter stores its argument as given, so null or
     * empty values pass through, and each getter returns exactly what was last stored.
     */
    public class ClsDataEmp implements Serializable {
        public String dept_code;
        public String distrik;
        public String div_func;
        public String name;
        public String nrp;
        public String pos_title;

        public String getDept_code() {
            return dept_code;
        }

        public String getDistrik() {
            return distrik;
        }

        public String getDiv_func() {
            return div_func;
        }

        public String getName() {
            return name;
        }

        public String getNrp() {
            return nrp;
        }

        public String getPos_title() {
            return pos_title;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setDiv_func(String div_func) {
            this.div_func = div_func;
        }

        /**
         * Overwrites any earlier value with no change tracking, so the previous name is lost.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPos_title(String pos_title) {
            this.pos_title = pos_title;
        }
    }

    /**
     * Policy entry in which every field is a string except is_generate. Dates and status stay as
     * raw text, so no parsing happens here and any interpretation is left to the caller.
     */
    public class ClsDivisionPolicy implements Serializable {
        public String approval_nama;
        public String approval_nrp;
        public String approved_by;
        /**
         * Held as a String like every date field here; no format is checked, so whatever text is
         * set comes back unchanged.
         */
        public String approved_date;
        public String attachment;
        public String content;
        public String created_by;
        public String created_date;
        public String div_code;
        public String div_desc;
        public String dstrct_code;
        /**
         * Primitive int, so an unset value reads as 0 rather than null, and callers cannot tell an
         * unset value from a stored 0.
         */
        public int is_generate;
        public String kota;
        public String modified_by;
        public String modified_date;
        public String no_dokumen;
        /**
         * Stays null when never set; nothing in this class ties it to status.
         */
        public String reject_note;
        /**
         * Kept as free text; this class compares it to nothing and defines no allowed values.
         */
        public String status;

        public String getApproval_nama() {
            return approval_nama;
        }

        public String getApproval_nrp() {
            return approval_nrp;
        }

        public String getApproved_by() {
            return approved_by;
        }

        public String getApproved_date() {
            return approved_date;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getDiv_code() {
            return div_code;
        }

        public String getDiv_desc() {
            return div_desc;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public int getIs_generate() {
            return is_generate;
        }

        public String getKota() {
            return kota;
        }

        public String getModified_by() {
            return modified_by;
        }

        public String getModified_date() {
            return modified_date;
        }

        public String getNo_dokumen() {
            return no_dokumen;
        }

        public String getReject_note() {
            return reject_note;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Setters here return void, so calls cannot be chained and each assignment is a separate
         * statement.
         */
        public void setApproval_nama(String approval_nama) {
            this.approval_nama = approval_nama;
        }

        public void setApproval_nrp(String approval_nrp) {
            this.approval_nrp = approval_nrp;
        }

        public void setApproved_by(String approved_by) {
            this.approved_by = approved_by;
        }

        public void setApproved_date(String approved_date) {
            this.approved_date = approved_date;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setDiv_code(String div_code) {
            this.div_code = div_code;
        }

        public void setDiv_desc(String div_desc) {
            this.div_desc = div_desc;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        /**
         * Accepts any int, negative values included; no range is enforced here.
         */
        public void setIs_generate(int is_generate) {
            this.is_generate = is_generate;
        }

        public void setKota(String kota) {
            this.kota = kota;
        }

        public void setModified_by(String modified_by) {
            this.modified_by = modified_by;
        }

        public void setModified_date(String modified_date) {
            this.modified_date = modified_date;
        }

        public void setNo_dokumen(String no_dokumen) {
            this.no_dokumen = no_dokumen;
        }

        public void setReject_note(String reject_note) {
            this.reject_note = reject_note;
        }

        /**
         * Stores the text as given. This status is a String, unlike the boolean status field of
         * ClsResponseStrategicMgt, so the two hold different kinds of value.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Same fields and behaviour as ClsDivisionPolicy but without div_code and div_desc. The two
     * classes share no supertype, so code that handles both must treat them separately or copy
     * field by field.
     */
    public class ClsPMLetter implements Serializable {
        public String approval_nama;
        public String approval_nrp;
        public String approved_by;
        public String approved_date;
        public String attachment;
        public String content;
        public String created_by;
        public String created_date;
        public String dstrct_code;
        /**
         * As in ClsDivisionPolicy, an unset value reads as 0.
         */
        public int is_generate;
        public String kota;
        public String modified_by;
        public String modified_date;
        public String no_dokumen;
        public String reject_note;
        public String status;

        public String getApproval_nama() {
            return approval_nama;
        }

        public String getApproval_nrp() {
            return approval_nrp;
        }

        public String getApproved_by() {
            return approved_by;
        }

        public String getApproved_date() {
            return approved_date;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public int getIs_generate() {
            return is_generate;
        }

        public String getKota() {
            return kota;
        }

        public String getModified_by() {
            return modified_by;
        }

        public String getModified_date() {
            return modified_date;
        }

        public String getNo_dokumen() {
            return no_dokumen;
        }

        public String getReject_note() {
            return reject_note;
        }

        public String getStatus() {
            return status;
        }

        public void setApproval_nama(String approval_nama) {
            this.approval_nama = approval_nama;
        }

        public void setApproval_nrp(String approval_nrp) {
            this.approval_nrp = approval_nrp;
        }

        public void setApproved_by(String approved_by) {
            this.approved_by = approved_by;
        }

        public void setApproved_date(String approved_date) {
            this.approved_date = approved_date;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        /**
         * No range check; any int is stored.
         */
        public void setIs_generate(int is_generate) {
            this.is_generate = is_generate;
        }

        public void setKota(String kota) {
            this.kota = kota;
        }

        public void setModified_by(String modified_by) {
            this.modified_by = modified_by;
        }

        public void setModified_date(String modified_date) {
            this.modified_date = modified_date;
        }

        public void setNo_dokumen(String no_dokumen) {
            this.no_dokumen = no_dokumen;
        }

        public void setReject_note(String reject_note) {
            this.reject_note = reject_note;
        }

        /**
         * Like every setter here, it only assigns the field, so setting fields in any order gives
         * the same object state.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
