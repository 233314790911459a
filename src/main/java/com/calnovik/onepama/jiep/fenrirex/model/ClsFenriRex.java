/*
 * Defines two plain data holders for risk rows. Each is a set of public fields with matching
 * get/set pairs, and neither has any logic, validation or derived value. The short row,
 * ClsTasklist, has ten text fields, and every one of them also appears under the same name in the
 * long row, ClsRegisterDistrik. The long row adds organisation and audit text, code and
 * description pairs under the inh_, expt_ and res_ prefixes, eight double amounts and an int. The
 * two rows share no supertype, so moving data from one to the other means copying each field in
 * turn. Nothing ties related fields together, so keeping them consistent is left to the code that
 * fills them.
 */
package com.calnovik.onepama.jiep.fenrirex.model;

import java.io.Serializable;

/**
 * Holds two row shapes for the risk bank: a task list entry and a full register record. This outer
 * class is Serializable, which matters for the non-static nested class below.
 */
public class ClsFenriRex implements Serializable {
    /**
     * Declared as an inner (non-static) class, so every instance holds a hidden reference to an
     * enclosing ClsFenriRex. It can only be created through an existing outer instance, as in
     * outer.new ClsTasklist(). Java serialization writes that hidden reference as well, so
     * serializing this object needs the enclosing ClsFenriRex to be serializable too. Making this
     * class static would drop the reference, but it would also change the serialized form and
     * every call site that uses the outer.new form.
     */
    public class ClsTasklist implements Serializable {

        /**
         * These fields are public, so callers can skip the accessors; both paths read and write
         * the same slot. Each field is null until set, and nothing here rejects null, empty or
         * repeated values. Neither class defines equals or hashCode, so Object identity applies:
         * two rows with the same pid are still unequal, and both stay in a HashSet.
         */
        public String pid,
                risk_no,
                risk_desc,
                input_date,
                md_nrp,
                md_nama,
                pic_nrp,
                pic_nama,
                input_by_nrp,
                input_by_name;

        /**
         * Returns the stored reference as it is, or null if it was never set. Since String is
         * immutable, handing it out lets no caller change the row.
         */
        public String getPid() {
            return pid;
        }

        /**
         * Accepts any value, null included, and overwrites the previous one without any check.
         */
        public void setPid(String pid) {
            this.pid = pid;
        }

        /**
         * Under JavaBeans naming, the property read through this getter is risk_no, the same as
         * the field. Bean-based tools and direct field access therefore use one name.
         */
        public String getRisk_no() {
            return risk_no;
        }

        public void setRisk_no(String risk_no) {
            this.risk_no = risk_no;
        }

        public String getRisk_desc() {
            return risk_desc;
        }

        public void setRisk_desc(String risk_desc) {
            this.risk_desc = risk_desc;
        }

        /**
         * The date is held as text, so no parsing or format check happens here. Sorting these
         * values compares characters, so "9" sorts after "10" unless the text uses a fixed,
         * zero-padded layout.
         */
        public String getInput_date() {
            return input_date;
        }

        public void setInput_date(String input_date) {
            this.input_date = input_date;
        }

        /**
         * The nrp and nama values for md, pic and input_by are stored separately. Setting one
         * leaves its partner unchanged, so a caller that changes a person must set both.
         */
        public String getMd_nrp() {
            return md_nrp;
        }

        public void setMd_nrp(String md_nrp) {
            this.md_nrp = md_nrp;
        }

        public String getMd_nama() {
            return md_nama;
        }

        public void setMd_nama(String md_nama) {
            this.md_nama = md_nama;
        }

        public String getPic_nrp() {
            return pic_nrp;
        }

        public void setPic_nrp(String pic_nrp) {
            this.pic_nrp = pic_nrp;
        }

        public String getPic_nama() {
            return pic_nama;
        }

        public void setPic_nama(String pic_nama) {
            this.pic_nama = pic_nama;
        }

        public String getInput_by_nrp() {
            return input_by_nrp;
        }

        public void setInput_by_nrp(String input_by_nrp) {
            this.input_by_nrp = input_by_nrp;
        }

        public String getInput_by_name() {
            return input_by_name;
        }

        /**
         * No constructor takes values, so a filled row needs outer.new ClsTasklist() followed by
         * one call per field, or direct field writes.
         */
        public void setInput_by_name(String input_by_name) {
            this.input_by_name = input_by_name;
        }

    }

    /**
     * Declared static, so it carries no reference to an outer ClsFenriRex and can be built with
     * new ClsFenriRex.ClsRegisterDistrik(). It serializes without the enclosing class. It still
     * has no declared serialVersionUID, so changing any of its many fields changes the derived
     * value and breaks reading streams written earlier.
     */
    public static class ClsRegisterDistrik implements Serializable {

        /**
         * These text columns start null like the others. created_date, modified_date, created_by
         * and modified_by are ordinary fields that nothing here fills or refreshes automatically.
         */
        public String pid,
                division_code,
                division_desc,
                dept_code,
                dept_desc,
                distrik,
                by_when,
                by_who,
                created_date,
                modified_date,
                remark,
                status,
                created_by,
                modified_by;
        /**
         * Each *_code field has a *_desc partner that is stored independently, and a setter
         * changes only one of them. Impact values come in fixed _1 and _2 slots, so a row holds at
         * most two of each kind, and a third would need new fields and accessors.
         */
        public String risk_no,
                risk_desc,
                current_action,
                inh_impact_code,
                inh_impact_desc,
                inh_lkhood_code,
                inh_lkhood_desc,
                inh_risk_overall,
                inh_startegic_impact_code,
                inh_startegic_impact_desc,
                inh_fin_impact_1_code,
                inh_fin_impact_1_desc,
                inh_fin_impact_1_keterangan,
                inh_fin_impact_2_code,
                inh_fin_impact_2_desc,
                inh_fin_impact_2_keterangan,
                inh_opt_impact_1_code,
                inh_opt_impact_1_desc,
                inh_opt_impact_1_keterangan,
                inh_opt_impact_2_code,
                inh_opt_impact_2_desc,
                inh_opt_impact_2_keterangan,
                inh_risk_notes,
                expt_risk_impact_code,
                expt_risk_impact_desc,
                expt_risk_lkhood_code,
                expt_risk_lkhood_desc,
                expt_risk_overall,
                threament_plan,
                res_strategic_impact_code,
                res_strategic_impact_desc,
                res_risk_impact_code,
                res_risk_impact_desc,
                res_risk_lkhood_code,
                res_risk_lkhood_desc,
                res_risk_overall,
                res_risk_notes,
                impl_status;
        /**
         * These amounts are primitive doubles that default to 0.0 rather than null. A row whose
         * amount was never set therefore reads the same as one set explicitly to zero.
         */
        public double inh_fin_impact_1_loss,
                inh_fin_impact_2_loss,
                inh_opt_impact_1_loss,
                inh_opt_impact_2_loss,
                res_fin_impact_1_amount,
                res_fin_impact_2_amount,
                res_opt_impact_1_loss,
                res_opt_impact_2_loss;

        /**
         * number is a primitive int, so it defaults to 0 and can never be null. Nothing in this
         * class assigns it, so any numbering comes from the caller.
         */
        public int number;

        /**
         * These seven names repeat fields of ClsTasklist. Together with pid, risk_no and risk_desc
         * above, every ClsTasklist field has a same-named field here, so a task entry can be
         * filled from a register row one field at a time.
         */
        public String input_date,
                md_nrp,
                md_nama,
                pic_nrp,
                pic_nama,
                input_by_nrp,
                input_by_name;

        /**
         * The accessors below copy nothing and check nothing; each one reads or writes exactly the
         * field it names.
         */
        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getInput_date() {
            return input_date;
        }

        public void setInput_date(String input_date) {
            this.input_date = input_date;
        }

        public String getMd_nrp() {
            return md_nrp;
        }

        public void setMd_nrp(String md_nrp) {
            this.md_nrp = md_nrp;
        }

        public String getMd_nama() {
            return md_nama;
        }

        public void setMd_nama(String md_nama) {
            this.md_nama = md_nama;
        }

        public String getPic_nrp() {
            return pic_nrp;
        }

        public void setPic_nrp(String pic_nrp) {
            this.pic_nrp = pic_nrp;
        }

        public String getPic_nama() {
            return pic_nama;
        }

        public void setPic_nama(String pic_nama) {
            this.pic_nama = pic_nama;
        }

        public String getInput_by_nrp() {
            return input_by_nrp;
        }

        public void setInput_by_nrp(String input_by_nrp) {
            this.input_by_nrp = input_by_nrp;
        }

        public String getInput_by_name() {
            return input_by_name;
        }

        public void setInput_by_name(String input_by_name) {
            this.input_by_name = input_by_name;
        }

        public String getDivision_code() {
            return division_code;
        }

        public void setDivision_code(String division_code) {
            this.division_code = division_code;
        }

        public String getDivision_desc() {
            return division_desc;
        }

        public void setDivision_desc(String division_desc) {
            this.division_desc = division_desc;
        }

        public String getDept_code() {
            return dept_code;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public String getDept_desc() {
            return dept_desc;
        }

        public void setDept_desc(String dept_desc) {
            this.dept_desc = dept_desc;
        }

        public String getDistrik() {
            return distrik;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        /**
         * Returns 0 for a row whose number was never set, which cannot be told apart from an
         * explicit setNumber(0).
         */
        public int getNumber() {
            return number;
        }

        /**
         * Takes any int, negative values and zero included; no range is enforced.
         */
        public void setNumber(int number) {
            this.number = number;
        }

        public String getBy_when() {
            return by_when;
        }

        public void setBy_when(String by_when) {
            this.by_when = by_when;
        }

        public String getBy_who() {
            return by_who;
        }

        public void setBy_who(String by_who) {
            this.by_who = by_who;
        }

        /**
         * Returns whatever text was last set; no formatting or time zone is applied on the way
         * out.
         */
        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getModified_date() {
            return modified_date;
        }

        public void setModified_date(String modified_date) {
            this.modified_date = modified_date;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * status and impl_status are separate free-text fields. Neither is limited to a fixed set
         * of values here, and changing one does not change the other.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public String getModified_by() {
            return modified_by;
        }

        public void setModified_by(String modified_by) {
            this.modified_by = modified_by;
        }

        public String getRisk_no() {
            return risk_no;
        }

        public void setRisk_no(String risk_no) {
            this.risk_no = risk_no;
        }

        public String getRisk_desc() {
            return risk_desc;
        }

        public void setRisk_desc(String risk_desc) {
            this.risk_desc = risk_desc;
        }

        public String getCurrent_action() {
            return current_action;
        }

        public void setCurrent_action(String current_action) {
            this.current_action = current_action;
        }

        public String getInh_impact_code() {
            return inh_impact_code;
        }

        /**
         * Changes only the code, and inh_impact_desc keeps its earlier text. For example, if
         * setInh_impact_code("A") is called on a row that held code "B" and its description, the
         * code then reads "A" while getInh_impact_desc still returns the text stored for "B".
         */
        public void setInh_impact_code(String inh_impact_code) {
            this.inh_impact_code = inh_impact_code;
        }

        public String getInh_impact_desc() {
            return inh_impact_desc;
        }

        public void setInh_impact_desc(String inh_impact_desc) {
            this.inh_impact_desc = inh_impact_desc;
        }

        public String getInh_lkhood_code() {
            return inh_lkhood_code;
        }

        public void setInh_lkhood_code(String inh_lkhood_code) {
            this.inh_lkhood_code = inh_lkhood_code;
        }

        public String getInh_lkhood_desc() {
            return inh_lkhood_desc;
        }

        public void setInh_lkhood_desc(String inh_lkhood_desc) {
            this.inh_lkhood_desc = inh_lkhood_desc;
        }

        /**
         * This value is stored as given. It is not computed from the inherent impact and
         * likelihood fields, so changing those leaves it as it was.
         */
        public String getInh_risk_overall() {
            return inh_risk_overall;
        }

        public void setInh_risk_overall(String inh_risk_overall) {
            this.inh_risk_overall = inh_risk_overall;
        }

        /**
         * The field and accessor names use the spelling startegic, while the res_ group uses
         * strategic. Code that reaches these members by name, such as reflection or bean lookups,
         * must use each spelling exactly as it is written.
         */
        public String getInh_startegic_impact_code() {
            return inh_startegic_impact_code;
        }

        public void setInh_startegic_impact_code(String inh_startegic_impact_code) {
            this.inh_startegic_impact_code = inh_startegic_impact_code;
        }

        public String getInh_startegic_impact_desc() {
            return inh_startegic_impact_desc;
        }

        public void setInh_startegic_impact_desc(String inh_startegic_impact_desc) {
            this.inh_startegic_impact_desc = inh_startegic_impact_desc;
        }

        public String getInh_fin_impact_1_code() {
            return inh_fin_impact_1_code;
        }

        public void setInh_fin_impact_1_code(String inh_fin_impact_1_code) {
            this.inh_fin_impact_1_code = inh_fin_impact_1_code;
        }

        public String getInh_fin_impact_1_desc() {
            return inh_fin_impact_1_desc;
        }

        public void setInh_fin_impact_1_desc(String inh_fin_impact_1_desc) {
            this.inh_fin_impact_1_desc = inh_fin_impact_1_desc;
        }

        /**
         * The _keterangan text for fin impact 1 is held beside that impact's code and description,
         * and it is set on its own call.
         */
        public String getInh_fin_impact_1_keterangan() {
            return inh_fin_impact_1_keterangan;
        }

        public void setInh_fin_impact_1_keterangan(String inh_fin_impact_1_keterangan) {
            this.inh_fin_impact_1_keterangan = inh_fin_impact_1_keterangan;
        }

        public String getInh_fin_impact_2_code() {
            return inh_fin_impact_2_code;
        }

        public void setInh_fin_impact_2_code(String inh_fin_impact_2_code) {
            this.inh_fin_impact_2_code = inh_fin_impact_2_code;
        }

        public String getInh_fin_impact_2_desc() {
            return inh_fin_impact_2_desc;
        }

        public void setInh_fin_impact_2_desc(String inh_fin_impact_2_desc) {
            this.inh_fin_impact_2_desc = inh_fin_impact_2_desc;
        }

        public String getInh_fin_impact_2_keterangan() {
            return inh_fin_impact_2_keterangan;
        }

        public void setInh_fin_impact_2_keterangan(String inh_fin_impact_2_keterangan) {
            this.inh_fin_impact_2_keterangan = inh_fin_impact_2_keterangan;
        }

        public String getInh_opt_impact_1_code() {
            return inh_opt_impact_1_code;
        }

        public void setInh_opt_impact_1_code(String inh_opt_impact_1_code) {
            this.inh_opt_impact_1_code = inh_opt_impact_1_code;
        }

        public String getInh_opt_impact_1_desc() {
            return inh_opt_impact_1_desc;
        }

        public void setInh_opt_impact_1_desc(String inh_opt_impact_1_desc) {
            this.inh_opt_impact_1_desc = inh_opt_impact_1_desc;
        }

        public String getInh_opt_impact_1_keterangan() {
            return inh_opt_impact_1_keterangan;
        }

        public void setInh_opt_impact_1_keterangan(String inh_opt_impact_1_keterangan) {
            this.inh_opt_impact_1_keterangan = inh_opt_impact_1_keterangan;
        }

        public String getInh_opt_impact_2_code() {
            return inh_opt_impact_2_code;
        }

        public void setInh_opt_impact_2_code(String inh_opt_impact_2_code) {
            this.inh_opt_impact_2_code = inh_opt_impact_2_code;
        }

        public String getInh_opt_impact_2_desc() {
            return inh_opt_impact_2_desc;
        }

        public void setInh_opt_impact_2_desc(String inh_opt_impact_2_desc) {
            this.inh_opt_impact_2_desc = inh_opt_impact_2_desc;
        }

        public String getInh_opt_impact_2_keterangan() {
            return inh_opt_impact_2_keterangan;
        }

        public void setInh_opt_impact_2_keterangan(String inh_opt_impact_2_keterangan) {
            this.inh_opt_impact_2_keterangan = inh_opt_impact_2_keterangan;
        }

        public String getInh_risk_notes() {
            return inh_risk_notes;
        }

        public void setInh_risk_notes(String inh_risk_notes) {
            this.inh_risk_notes = inh_risk_notes;
        }

        public String getExpt_risk_impact_code() {
            return expt_risk_impact_code;
        }

        public void setExpt_risk_impact_code(String expt_risk_impact_code) {
            this.expt_risk_impact_code = expt_risk_impact_code;
        }

        public String getExpt_risk_impact_desc() {
            return expt_risk_impact_desc;
        }

        public void setExpt_risk_impact_desc(String expt_risk_impact_desc) {
            this.expt_risk_impact_desc = expt_risk_impact_desc;
        }

        public String getExpt_risk_lkhood_code() {
            return expt_risk_lkhood_code;
        }

        public void setExpt_risk_lkhood_code(String expt_risk_lkhood_code) {
            this.expt_risk_lkhood_code = expt_risk_lkhood_code;
        }

        public String getExpt_risk_lkhood_desc() {
            return expt_risk_lkhood_desc;
        }

        public void setExpt_risk_lkhood_desc(String expt_risk_lkhood_desc) {
            this.expt_risk_lkhood_desc = expt_risk_lkhood_desc;
        }

        public String getExpt_risk_overall() {
            return expt_risk_overall;
        }

        public void setExpt_risk_overall(String expt_risk_overall) {
            this.expt_risk_overall = expt_risk_overall;
        }

        /**
         * Bean tools derive the property name threament_plan from this getter, so a lookup by any
         * other spelling finds no such property.
         */
        public String getThreament_plan() {
            return threament_plan;
        }

        public void setThreament_plan(String threament_plan) {
            this.threament_plan = threament_plan;
        }

        public String getRes_strategic_impact_code() {
            return res_strategic_impact_code;
        }

        public void setRes_strategic_impact_code(String res_strategic_impact_code) {
            this.res_strategic_impact_code = res_strategic_impact_code;
        }

        public String getRes_strategic_impact_desc() {
            return res_strategic_impact_desc;
        }

        public void setRes_strategic_impact_desc(String res_strategic_impact_desc) {
            this.res_strategic_impact_desc = res_strategic_impact_desc;
        }

        public String getRes_risk_impact_code() {
            return res_risk_impact_code;
        }

        public void setRes_risk_impact_code(String res_risk_impact_code) {
            this.res_risk_impact_code = res_risk_impact_code;
        }

        public String getRes_risk_impact_desc() {
            return res_risk_impact_desc;
        }

        public void setRes_risk_impact_desc(String res_risk_impact_desc) {
            this.res_risk_impact_desc = res_risk_impact_desc;
        }

        public String getRes_risk_lkhood_code() {
            return res_risk_lkhood_code;
        }

        public void setRes_risk_lkhood_code(String res_risk_lkhood_code) {
            this.res_risk_lkhood_code = res_risk_lkhood_code;
        }

        public String getRes_risk_lkhood_desc() {
            return res_risk_lkhood_desc;
        }

        public void setRes_risk_lkhood_desc(String res_risk_lkhood_desc) {
            this.res_risk_lkhood_desc = res_risk_lkhood_desc;
        }

        /**
         * Like inh_risk_overall and expt_risk_overall, this is stored rather than derived, so it
         * does not follow later changes to res_risk_impact_code or res_risk_lkhood_code.
         */
        public String getRes_risk_overall() {
            return res_risk_overall;
        }

        public void setRes_risk_overall(String res_risk_overall) {
            this.res_risk_overall = res_risk_overall;
        }

        public String getRes_risk_notes() {
            return res_risk_notes;
        }

        public void setRes_risk_notes(String res_risk_notes) {
            this.res_risk_notes = res_risk_notes;
        }

        public String getImpl_status() {
            return impl_status;
        }

        public void setImpl_status(String impl_status) {
            this.impl_status = impl_status;
        }

        /**
         * Returns 0.0 when the value was never set, so a caller cannot tell a missing loss from a
         * zero loss using this value alone.
         */
        public double getInh_fin_impact_1_loss() {
            return inh_fin_impact_1_loss;
        }

        public void setInh_fin_impact_1_loss(double inh_fin_impact_1_loss) {
            this.inh_fin_impact_1_loss = inh_fin_impact_1_loss;
        }

        public double getInh_fin_impact_2_loss() {
            return inh_fin_impact_2_loss;
        }

        public void setInh_fin_impact_2_loss(double inh_fin_impact_2_loss) {
            this.inh_fin_impact_2_loss = inh_fin_impact_2_loss;
        }

        public double getInh_opt_impact_1_loss() {
            return inh_opt_impact_1_loss;
        }

        public void setInh_opt_impact_1_loss(double inh_opt_impact_1_loss) {
            this.inh_opt_impact_1_loss = inh_opt_impact_1_loss;
        }

        public double getInh_opt_impact_2_loss() {
            return inh_opt_impact_2_loss;
        }

        public void setInh_opt_impact_2_loss(double inh_opt_impact_2_loss) {
            this.inh_opt_impact_2_loss = inh_opt_impact_2_loss;
        }

        /**
         * Among the res_ doubles, the fin slots are named amount where the opt slots are named
         * loss. There is no getRes_fin_impact_1_loss, so a caller pairing inh_fin_impact_1_loss
         * with its res_ counterpart must use this name.
         */
        public double getRes_fin_impact_1_amount() {
            return res_fin_impact_1_amount;
        }

        public void setRes_fin_impact_1_amount(double res_fin_impact_1_amount) {
            this.res_fin_impact_1_amount = res_fin_impact_1_amount;
        }

        public double getRes_fin_impact_2_amount() {
            return res_fin_impact_2_amount;
        }

        public void setRes_fin_impact_2_amount(double res_fin_impact_2_amount) {
            this.res_fin_impact_2_amount = res_fin_impact_2_amount;
        }

        public double getRes_opt_impact_1_loss() {
            return res_opt_impact_1_loss;
        }

        public void setRes_opt_impact_1_loss(double res_opt_impact_1_loss) {
            this.res_opt_impact_1_loss = res_opt_impact_1_loss;
        }

        public double getRes_opt_impact_2_loss() {
            return res_opt_impact_2_loss;
        }

        /**
         * Accepts any double, including negative values, NaN and infinity; nothing here checks the
         * range. Like all setters in this class, it affects only this row.
         */
        public void setRes_opt_impact_2_loss(double res_opt_impact_2_loss) {
            this.res_opt_impact_2_loss = res_opt_impact_2_loss;
        }
    }
}
