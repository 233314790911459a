/*
 * Defines plain value holders, each a mutable record of String, int or double fields with a getter
 * and a setter per field and no behaviour beyond storing and returning values. Each nested type is
 * a non-static inner class, so an instance can only be built through an existing ClsSim, as in new
 * ClsSim().new ClsWo(), and it keeps a hidden reference to that ClsSim. Every setter except
 * ClsWoDetail.setCreated_date returns the same object, so several fields can be filled in one
 * chained expression. Fields are public, so code may read or write them directly and skip the
 * accessors. The only accessor that changes a value on the way out is ClsGL.getPosisi.
 */
package com.calnovik.onepama.jiep.sim.models;

import app.util.ApiContainer;

/**
 * The outer class has no fields or methods of its own; its one role is to act as the enclosing
 * instance that every nested record needs, and one ClsSim can create any number of them.
 */
public class ClsSim {
    /**
     * Holds eight String fields, all null until a setter or a direct field write assigns them;
     * nothing validates, trims or fills defaults.
     */
    public class ClsUser {
        public String nrp;
        public String posisi;
        public String name;
        public String name_initcap;
        public String pos_title;
        public String dept_desc;
        public String dept_code;
        public String dstrct_code;

        public String getNrp() {
            return nrp;
        }

        /**
         * Returns this, so new ClsSim().new ClsUser().setNrp("1").setName("A") yields a single
         * object with nrp "1", name "A" and the other six fields still null.
         */
        public ClsUser setNrp(String nrp) {
            this.nrp = nrp;
            return this;
        }

        /**
         * Returns null when posisi was never set, unlike ClsGL.getPosisi, so code that handles
         * both types must check for null here itself.
         */
        public String getPosisi() {
            return posisi;
        }

        public ClsUser setPosisi(String posisi) {
            this.posisi = posisi;
            return this;
        }

        public String getName() {
            return name;
        }

        public ClsUser setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Nothing keeps name_initcap in step with name; each is stored separately, and setting one
         * leaves the other as it was.
         */
        public String getName_initcap() {
            return name_initcap;
        }

        public ClsUser setName_initcap(String name_initcap) {
            this.name_initcap = name_initcap;
            return this;
        }

        public String getPos_title() {
            return pos_title;
        }

        public ClsUser setPos_title(String pos_title) {
            this.pos_title = pos_title;
            return this;
        }

        public String getDept_desc() {
            return dept_desc;
        }

        public ClsUser setDept_desc(String dept_desc) {
            this.dept_desc = dept_desc;
            return this;
        }

        public String getDept_code() {
            return dept_code;
        }

        public ClsUser setDept_code(String dept_code) {
            this.dept_code = dept_code;
            return this;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public ClsUser setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
            return this;
        }
    }

    /**
     * Holds one int and four String fields; the int starts at 0 and the Strings at null, and every
     * setter returns this for chaining.
     */
    public class ClsMenu {
        /**
         * As a primitive int, id_menu reads 0 both when never set and when set to 0, so callers
         * cannot use it to tell the two apart.
         */
        public int id_menu;
        public String menu;
        public String link;
        public String posisi;
        /**
         * pid is a String while id_menu is an int, so matching one menu's pid against another's
         * id_menu needs an explicit conversion, and a null pid has to be handled before
         * converting.
         */
        public String pid;

        public int getId_menu() {
            return id_menu;
        }

        public ClsMenu setId_menu(int id_menu) {
            this.id_menu = id_menu;
            return this;
        }

        public String getMenu() {
            return menu;
        }

        public ClsMenu setMenu(String menu) {
            this.menu = menu;
            return this;
        }

        public String getLink() {
            return link;
        }

        public ClsMenu setLink(String link) {
            this.link = link;
            return this;
        }

        public String getPosisi() {
            return posisi;
        }

        public ClsMenu setPosisi(String posisi) {
            this.posisi = posisi;
            return this;
        }

        public String getPid() {
            return pid;
        }

        public ClsMenu setPid(String pid) {
            this.pid = pid;
            return this;
        }
    }

    /**
     * Holds ten String fields and no numeric ones; each setter returns this, and dates are kept as
     * text with no parsing or format check.
     */
    public class ClsWo {
        public String wo;
        /**
         * Stored exactly as given, so sorting or comparing wo_date values works on their
         * characters, not on calendar order, unless every value uses one fixed-width format.
         */
        public String wo_date;
        public String wo_type;
        public String equipno;
        public String wo_desc;
        public String maint_type;
        /**
         * lwo_number also appears in ClsWoDetail, while other fields differ in name there (equipno
         * against wo_equipno, maint_type against wo_maint_type); no code in this file copies
         * between the two types, so any mapping must pair each field by hand.
         */
        public String lwo_number;
        public String wo_dstrct_code;
        /**
         * isAssign is text, not a boolean, so tests on it must use equals against the exact
         * literal the producer writes and must allow for null when it was never set.
         */
        public String isAssign;
        /**
         * As with ClsUser and ClsMenu, getPosisi on this type returns the raw field and can give
         * null.
         */
        public String posisi;

        public String getWo() {
            return wo;
        }

        public ClsWo setWo(String wo) {
            this.wo = wo;
            return this;
        }

        public String getWo_date() {
            return wo_date;
        }

        public ClsWo setWo_date(String wo_date) {
            this.wo_date = wo_date;
            return this;
        }

        public String getWo_type() {
            return wo_type;
        }

        public ClsWo setWo_type(String wo_type) {
            this.wo_type = wo_type;
            return this;
        }

        public String getEquipno() {
            return equipno;
        }

        public ClsWo setEquipno(String equipno) {
            this.equipno = equipno;
            return this;
        }

        public String getWo_desc() {
            return wo_desc;
        }

        public ClsWo setWo_desc(String wo_desc) {
            this.wo_desc = wo_desc;
            return this;
        }

        public String getMaint_type() {
            return maint_type;
        }

        public ClsWo setMaint_type(String maint_type) {
            this.maint_type = maint_type;
            return this;
        }

        public String getLwo_number() {
            return lwo_number;
        }

        public ClsWo setLwo_number(String lwo_number) {
            this.lwo_number = lwo_number;
            return this;
        }

        public String getWo_dstrct_code() {
            return wo_dstrct_code;
        }

        public ClsWo setWo_dstrct_code(String wo_dstrct_code) {
            this.wo_dstrct_code = wo_dstrct_code;
            return this;
        }

        public String getIsAssign() {
            return isAssign;
        }

        public ClsWo setIsAssign(String isAssign) {
            this.isAssign = isAssign;
            return this;
        }

        public String getPosisi() {
            return posisi;
        }

        public ClsWo setPosisi(String posisi) {
            this.posisi = posisi;
            return this;
        }
    }

    /**
     * Holds three Strings and one int; setters store values as given and return this.
     */
    public class ClsGL {
        public String nrp;
        public String name;
        public String posisi;
        /**
         * ischeck is a primitive int, so it reads 0 until set and can hold any int; nothing here
         * limits it to particular values.
         */
        public int ischeck;

        public String getNrp() {
            return nrp;
        }

        public ClsGL setNrp(String nrp) {
            this.nrp = nrp;
            return this;
        }

        public String getName() {
            return name;
        }

        public ClsGL setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Unlike every other getter in this file, this one passes the field through
         * ApiContainer.nullToBlank instead of returning it as stored. Reading the public field posisi
         * directly can therefore give a different value from this getter.
         */
        public String getPosisi() {
            return ApiContainer.nullToBlank(posisi);
        }

        public ClsGL setPosisi(String posisi) {
            this.posisi = posisi;
            return this;
        }

        /**
         * Returns the stored int unchanged, for example 0 on a freshly created ClsGL.
         */
        public int getIscheck() {
            return ischeck;
        }

        public ClsGL setIscheck(int ischeck) {
            this.ischeck = ischeck;
            return this;
        }
    }

    /**
     * Holds a wide record of mostly String fields plus two doubles; each field is independent,
     * with no cross-field checks such as plan finish after plan start.
     */
    public class ClsWoDetail {
        //lwo dan unit info
        public String lwo_number;
        public String wo_equipno;
        /**
         * A double that starts at 0.0, so an unset value and a real 0.0 look the same; any
         * precision or unit handling is left to the code that fills it.
         */
        public double wo_hm;
        public String wo_area_code;
        public String wo_comp_code;
        public String wo_comp_sct_code;
        public String wo_sub_comp;
        public String wo_diagonosa_code;
        public String wo_failure_code;
        public String wo_action_code;
        public String wo_reason_code;
        public  String wo_problem;
        public  String wo_cause;
        public  String wo_action;
        public String wo_outof_serv;
        public String wo_finding_code;
        public String wo_symptom_prob_code;
        public String wo_spesial_instr_code;
        public String wo_jobdesc_code;
        public String wo_safety_instr_code;
        /**
         * Like wo_hm, starts at 0.0 and accepts any double, including negative values or NaN,
         * since the setter does no range check.
         */
        public double wo_estdur_hr;
        /**
         * Plan start and finish are free text; nothing parses them or checks that finish comes
         * after start.
         */
        public  String wo_plan_start;
        public  String wo_plan_finish;
        /**
         * These four fields have names close to ClsWoJDI's jdi_code, jdi_date, activity and
         * activity_detail, but note wo_jdi_activitydetail has no underscore before detail, so
         * reflective or name-based copying between the two types will not pair them on its own.
         */
        public String wo_jdi_code;
        public String wo_jdi_daily_code;
        public String wo_jdi_date;
        public String wo_jdi_activity;
        public String wo_jdi_activitydetail;
        public String wo_compl_instr_code;
        public String wo_partnum_causing_failure;
        public String wo_type;
        public String wo_maint_type;
        public String wo_desc;
        /**
         * gl_name and gl_nrp are plain Strings rather than a ClsGL reference, so changing a ClsGL
         * object later leaves values already copied here unchanged.
         */
        public String gl_name;
        public String gl_nrp;
        public String wo_workgroup;
        /**
         * lwo_date and created_date are separate text fields; neither is derived from the other or
         * from wo_jdi_date.
         */
        public String lwo_date;
        public String created_date;

        public String getLwo_number() {
            return lwo_number;
        }

        public ClsWoDetail setLwo_number(String lwo_number) {
            this.lwo_number = lwo_number;
            return this;
        }

        public String getWo_equipno() {
            return wo_equipno;
        }

        public ClsWoDetail setWo_equipno(String wo_equipno) {
            this.wo_equipno = wo_equipno;
            return this;
        }

        public double getWo_hm() {
            return wo_hm;
        }

        public ClsWoDetail setWo_hm(double wo_hm) {
            this.wo_hm = wo_hm;
            return this;
        }

        public String getWo_area_code() {
            return wo_area_code;
        }

        public ClsWoDetail setWo_area_code(String wo_area_code) {
            this.wo_area_code = wo_area_code;
            return this;
        }

        public String getWo_comp_code() {
            return wo_comp_code;
        }

        public ClsWoDetail setWo_comp_code(String wo_comp_code) {
            this.wo_comp_code = wo_comp_code;
            return this;
        }

        public String getWo_comp_sct_code() {
            return wo_comp_sct_code;
        }

        public ClsWoDetail setWo_comp_sct_code(String wo_comp_sct_code) {
            this.wo_comp_sct_code = wo_comp_sct_code;
            return this;
        }

        public String getWo_sub_comp() {
            return wo_sub_comp;
        }

        public ClsWoDetail setWo_sub_comp(String wo_sub_comp) {
            this.wo_sub_comp = wo_sub_comp;
            return this;
        }

        public String getWo_diagonosa_code() {
            return wo_diagonosa_code;
        }

        public ClsWoDetail setWo_diagonosa_code(String wo_diagonosa_code) {
            this.wo_diagonosa_code = wo_diagonosa_code;
            return this;
        }

        public String getWo_failure_code() {
            return wo_failure_code;
        }

        public ClsWoDetail setWo_failure_code(String wo_failure_code) {
            this.wo_failure_code = wo_failure_code;
            return this;
        }

        public String getWo_action_code() {
            return wo_action_code;
        }

        public ClsWoDetail setWo_action_code(String wo_action_code) {
            this.wo_action_code = wo_action_code;
            return this;
        }

        public String getWo_reason_code() {
            return wo_reason_code;
        }

        public ClsWoDetail setWo_reason_code(String wo_reason_code) {
            this.wo_reason_code = wo_reason_code;
            return this;
        }

        public String getWo_problem() {
            return wo_problem;
        }

        public ClsWoDetail setWo_problem(String wo_problem) {
            this.wo_problem = wo_problem;
            return this;
        }

        public String getWo_cause() {
            return wo_cause;
        }

        public ClsWoDetail setWo_cause(String wo_cause) {
            this.wo_cause = wo_cause;
            return this;
        }

        public String getWo_action() {
            return wo_action;
        }

        public ClsWoDetail setWo_action(String wo_action) {
            this.wo_action = wo_action;
            return this;
        }

        public String getWo_outof_serv() {
            return wo_outof_serv;
        }

        public ClsWoDetail setWo_outof_serv(String wo_outof_serv) {
            this.wo_outof_serv = wo_outof_serv;
            return this;
        }

        public String getWo_finding_code() {
            return wo_finding_code;
        }

        public ClsWoDetail setWo_finding_code(String wo_finding_code) {
            this.wo_finding_code = wo_finding_code;
            return this;
        }

        public String getWo_symptom_prob_code() {
            return wo_symptom_prob_code;
        }

        public ClsWoDetail setWo_symptom_prob_code(String wo_symptom_prob_code) {
            this.wo_symptom_prob_code = wo_symptom_prob_code;
            return this;
        }

        public String getWo_spesial_instr_code() {
            return wo_spesial_instr_code;
        }

        public ClsWoDetail setWo_spesial_instr_code(String wo_spesial_instr_code) {
            this.wo_spesial_instr_code = wo_spesial_instr_code;
            return this;
        }

        public String getWo_jobdesc_code() {
            return wo_jobdesc_code;
        }

        public ClsWoDetail setWo_jobdesc_code(String wo_jobdesc_code) {
            this.wo_jobdesc_code = wo_jobdesc_code;
            return this;
        }

        public String getWo_safety_instr_code() {
            return wo_safety_instr_code;
        }

        public ClsWoDetail setWo_safety_instr_code(String wo_safety_instr_code) {
            this.wo_safety_instr_code = wo_safety_instr_code;
            return this;
        }

        public double getWo_estdur_hr() {
            return wo_estdur_hr;
        }

        public ClsWoDetail setWo_estdur_hr(double wo_estdur_hr) {
            this.wo_estdur_hr = wo_estdur_hr;
            return this;
        }

        public String getWo_plan_start() {
            return wo_plan_start;
        }

        public ClsWoDetail setWo_plan_start(String wo_plan_start) {
            this.wo_plan_start = wo_plan_start;
            return this;
        }

        public String getWo_plan_finish() {
            return wo_plan_finish;
        }

        public ClsWoDetail setWo_plan_finish(String wo_plan_finish) {
            this.wo_plan_finish = wo_plan_finish;
            return this;
        }

        public String getWo_jdi_code() {
            return wo_jdi_code;
        }

        public ClsWoDetail setWo_jdi_code(String wo_jdi_code) {
            this.wo_jdi_code = wo_jdi_code;
            return this;
        }

        public String getWo_jdi_daily_code() {
            return wo_jdi_daily_code;
        }

        public ClsWoDetail setWo_jdi_daily_code(String wo_jdi_daily_code) {
            this.wo_jdi_daily_code = wo_jdi_daily_code;
            return this;
        }

        public String getWo_jdi_date() {
            return wo_jdi_date;
        }

        public ClsWoDetail setWo_jdi_date(String wo_jdi_date) {
            this.wo_jdi_date = wo_jdi_date;
            return this;
        }

        public String getWo_jdi_activity() {
            return wo_jdi_activity;
        }

        public ClsWoDetail setWo_jdi_activity(String wo_jdi_activity) {
            this.wo_jdi_activity = wo_jdi_activity;
            return this;
        }

        public String getWo_jdi_activitydetail() {
            return wo_jdi_activitydetail;
        }

        public ClsWoDetail setWo_jdi_activitydetail(String wo_jdi_activitydetail) {
            this.wo_jdi_activitydetail = wo_jdi_activitydetail;
            return this;
        }

        public String getWo_compl_instr_code() {
            return wo_compl_instr_code;
        }

        public ClsWoDetail setWo_compl_instr_code(String wo_compl_instr_code) {
            this.wo_compl_instr_code = wo_compl_instr_code;
            return this;
        }

        public String getWo_partnum_causing_failure() {
            return wo_partnum_causing_failure;
        }

        public ClsWoDetail setWo_partnum_causing_failure(String wo_partnum_causing_failure) {
            this.wo_partnum_causing_failure = wo_partnum_causing_failure;
            return this;
        }

        public String getWo_type() {
            return wo_type;
        }

        public ClsWoDetail setWo_type(String wo_type) {
            this.wo_type = wo_type;
            return this;
        }

        public String getWo_maint_type() {
            return wo_maint_type;
        }

        public ClsWoDetail setWo_maint_type(String wo_maint_type) {
            this.wo_maint_type = wo_maint_type;
            return this;
        }

        public String getWo_desc() {
            return wo_desc;
        }

        public ClsWoDetail setWo_desc(String wo_desc) {
            this.wo_desc = wo_desc;
            return this;
        }

        public String getGl_name() {
            return gl_name;
        }

        public ClsWoDetail setGl_name(String gl_name) {
            this.gl_name = gl_name;
            return this;
        }

        public String getGl_nrp() {
            return gl_nrp;
        }

        public ClsWoDetail setGl_nrp(String gl_nrp) {
            this.gl_nrp = gl_nrp;
            return this;
        }

        public String getWo_workgroup() {
            return wo_workgroup;
        }

        public ClsWoDetail setWo_workgroup(String wo_workgroup) {
            this.wo_workgroup = wo_workgroup;
            return this;
        }

        public String getLwo_date() {
            return lwo_date;
        }

        public ClsWoDetail setLwo_date(String lwo_date) {
            this.lwo_date = lwo_date;
            return this;
        }

        public String getCreated_date() {
            return created_date;
        }

        /**
         * Returns void, unlike every other setter in this file, so it can only end a chain:
         * detail.setLwo_number("x").setCreated_date("y") compiles, but
         * detail.setCreated_date("y").setLwo_number("x") does not.
         */
        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }
    }

    /**
     * Holds two String fields; setters return this for chaining.
     */
    public class ClsMekanik {
        public String mekanik_nrp;
        public String mekanik_name;

        /**
         * Behaves the same as the default constructor; as an inner-class constructor it still
         * needs an enclosing ClsSim, so it is called as sim.new ClsMekanik().
         */
        public ClsMekanik() {
        }

        public String getMekanik_nrp() {
            return mekanik_nrp;
        }

        public ClsMekanik setMekanik_nrp(String mekanik_nrp) {
            this.mekanik_nrp = mekanik_nrp;
            return this;
        }

        public String getMekanik_name() {
            return mekanik_name;
        }

        public ClsMekanik setMekanik_name(String mekanik_name) {
            this.mekanik_name = mekanik_name;
            return this;
        }
    }

    /**
     * Holds two Strings, start and stop, kept as text; nothing checks that stop comes after start
     * or that either follows a time format.
     */
    public class ClsTime {
        public String start;
        public String stop;

        public String getStart() {
            return start;
        }

        public ClsTime setStart(String start) {
            this.start = start;
            return this;
        }

        public String getStop() {
            return stop;
        }

        public ClsTime setStop(String stop) {
            this.stop = stop;
            return this;
        }
    }

    /**
     * Holds seven String fields, all null until set; setters return this, so a full record can be
     * built in one chained expression.
     */
    public class ClsWoJDI {
        public String jdi_code;
        public String jdi_date;
        public String activity;
        public String activity_detail;
        /**
         * start and stop repeat the shape of ClsTime, but the two types are not linked; a ClsTime
         * has to be copied field by field to fill these.
         */
        public String start;
        public String stop;
        /**
         * delay_code is stored as given, null when unset, with no check on its form.
         */
        public String delay_code;

        public String getJdi_code() {
            return jdi_code;
        }

        public ClsWoJDI setJdi_code(String jdi_code) {
            this.jdi_code = jdi_code;
            return this;
        }

        public String getJdi_date() {
            return jdi_date;
        }

        public ClsWoJDI setJdi_date(String jdi_date) {
            this.jdi_date = jdi_date;
            return this;
        }

        public String getActivity() {
            return activity;
        }

        public ClsWoJDI setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public String getActivity_detail() {
            return activity_detail;
        }

        public ClsWoJDI setActivity_detail(String activity_detail) {
            this.activity_detail = activity_detail;
            return this;
        }

        public String getStart() {
            return start;
        }

        public ClsWoJDI setStart(String start) {
            this.start = start;
            return this;
        }

        public String getStop() {
            return stop;
        }

        public ClsWoJDI setStop(String stop) {
            this.stop = stop;
            return this;
        }

        public String getDelay_code() {
            return delay_code;
        }

        public ClsWoJDI setDelay_code(String delay_code) {
            this.delay_code = delay_code;
            return this;
        }
    }
}
