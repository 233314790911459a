/*
 * Keeps one record as a Sugar ORM entity: identifiers and name fields, integer entries in three
 * groups, a double score per group, an overall double value, a remark per group and two integer
 * state fields. Each getter returns, and each setter overwrites, one public field with no checks
 * or derivation, so the stored scores are exactly what the caller wrote. Nothing reaches the
 * database until save() runs on the instance. A fresh instance starts with null strings, 0 ints
 * and 0.0 doubles.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_pdsh_ojc extends SugarRecord {

    /**
     * Kept as text, and no accessor generates or checks it. Two instances can carry the same
     * value, and Sugar ORM still stores them as separate rows with their own id.
     */
    public String ojc_pid;
    public String dstrct_code;
    public String periode;
    public String dh_nrp;
    public String dh_name;
    public String position_pid;

    public String getPosition_pid() {
        return position_pid;
    }

    public void setPosition_pid(String position_pid) {
        this.position_pid = position_pid;
    }

    public String getDh_nrp() {
        return dh_nrp;
    }

    public void setDh_nrp(String dh_nrp) {
        this.dh_nrp = dh_nrp;
    }

    public String getDh_name() {
        return dh_name;
    }

    public void setDh_name(String dh_name) {
        this.dh_name = dh_name;
    }

    /**
     * Reads sh_nrp, which is declared further down with sh_name. Java resolves fields anywhere in
     * the class body, so the declaration order does not affect these accessors.
     */
    public String getSh_nrp() {
        return sh_nrp;
    }

    public void setSh_nrp(String sh_nrp) {
        this.sh_nrp = sh_nrp;
    }

    public String getSh_name() {
        return sh_name;
    }

    public void setSh_name(String sh_name) {
        this.sh_name = sh_name;
    }

    public String sh_nrp;
    public String sh_name;
    public String position_desc;
    /**
     * Date-like values are plain Strings, so any format is accepted and any comparison or sort on
     * them is textual.
     */
    public String inspection_date;
    public String input_by;
    public String input_date;
    /**
     * Seven integer entries, check_action_01 to check_action_07. nilai_check_action is not
     * computed from them here, so after changing any entry the caller must set the score again.
     */
    public int check_action_01;
    public int check_action_02;
    public int check_action_03;
    public int check_action_04;
    public int check_action_05;
    public int check_action_06;
    public int check_action_07;
    public double nilai_check_action;
    /**
     * Three integer entries for the plan group, with nilai_plan stored independently. For example,
     * plan values 1, 1, 0 leave nilai_plan at 0.0 until it is assigned.
     */
    public int plan_01;
    public int plan_02;
    public int plan_03;
    public double nilai_plan;
    /**
     * Six integer entries for the do group, with nilai_do as its separately stored score.
     */
    public int do_01;
    public int do_02;
    public int do_03;
    public int do_04;
    public int do_05;
    public int do_06;
    public double nilai_do;
    /**
     * The overall value is a fourth independent double; this class neither sums nor averages the
     * three group scores into it.
     */
    public double inspection_value;
    public String remarks_plan;
    public String remarks_do;
    public String remarks_check_action;
    /**
     * Two integer state fields, both 0 on a new instance. This class gives particular values no
     * meaning, and any int is accepted.
     */
    public int status;
    public int flow_status;

    public String getOjc_pid() {
        return ojc_pid;
    }

    public void setOjc_pid(String ojc_pid) {
        this.ojc_pid = ojc_pid;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }


    public String getPosition_desc() {
        return position_desc;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }

    public String getInspection_date() {
        return inspection_date;
    }

    public void setInspection_date(String inspection_date) {
        this.inspection_date = inspection_date;
    }

    public String getInput_by() {
        return input_by;
    }

    public void setInput_by(String input_by) {
        this.input_by = input_by;
    }

    public String getInput_date() {
        return input_date;
    }

    public void setInput_date(String input_date) {
        this.input_date = input_date;
    }

    /**
     * Each check, plan and do accessor pair below copies a single int with no range check, so
     * negative or large values are stored as given.
     */
    public int getCheck_action_01() {
        return check_action_01;
    }

    public void setCheck_action_01(int check_action_01) {
        this.check_action_01 = check_action_01;
    }

    public int getCheck_action_02() {
        return check_action_02;
    }

    public void setCheck_action_02(int check_action_02) {
        this.check_action_02 = check_action_02;
    }

    public int getCheck_action_03() {
        return check_action_03;
    }

    public void setCheck_action_03(int check_action_03) {
        this.check_action_03 = check_action_03;
    }

    public int getCheck_action_04() {
        return check_action_04;
    }

    public void setCheck_action_04(int check_action_04) {
        this.check_action_04 = check_action_04;
    }

    public int getCheck_action_05() {
        return check_action_05;
    }

    public void setCheck_action_05(int check_action_05) {
        this.check_action_05 = check_action_05;
    }

    public int getCheck_action_06() {
        return check_action_06;
    }

    public void setCheck_action_06(int check_action_06) {
        this.check_action_06 = check_action_06;
    }

    public int getCheck_action_07() {
        return check_action_07;
    }

    public void setCheck_action_07(int check_action_07) {
        this.check_action_07 = check_action_07;
    }

    /**
     * Returns the double as last set, which can disagree with the current check_action entries.
     */
    public double getNilai_check_action() {
        return nilai_check_action;
    }

    public void setNilai_check_action(double nilai_check_action) {
        this.nilai_check_action = nilai_check_action;
    }

    public String getRemarks_check_action() {
        return remarks_check_action;
    }

    public void setRemarks_check_action(String remarks_check_action) {
        this.remarks_check_action = remarks_check_action;
    }

    public int getPlan_01() {
        return plan_01;
    }

    public void setPlan_01(int plan_01) {
        this.plan_01 = plan_01;
    }

    public int getPlan_02() {
        return plan_02;
    }

    public void setPlan_02(int plan_02) {
        this.plan_02 = plan_02;
    }

    public int getPlan_03() {
        return plan_03;
    }

    public void setPlan_03(int plan_03) {
        this.plan_03 = plan_03;
    }

    public double getNilai_plan() {
        return nilai_plan;
    }

    public void setNilai_plan(double nilai_plan) {
        this.nilai_plan = nilai_plan;
    }

    public String getRemarks_plan() {
        return remarks_plan;
    }

    public void setRemarks_plan(String remarks_plan) {
        this.remarks_plan = remarks_plan;
    }

    public int getDo_01() {
        return do_01;
    }

    public void setDo_01(int do_01) {
        this.do_01 = do_01;
    }

    public int getDo_02() {
        return do_02;
    }

    public void setDo_02(int do_02) {
        this.do_02 = do_02;
    }

    public int getDo_03() {
        return do_03;
    }

    public void setDo_03(int do_03) {
        this.do_03 = do_03;
    }

    public int getDo_04() {
        return do_04;
    }

    public void setDo_04(int do_04) {
        this.do_04 = do_04;
    }

    public int getDo_05() {
        return do_05;
    }

    public void setDo_05(int do_05) {
        this.do_05 = do_05;
    }

    public int getDo_06() {
        return do_06;
    }

    public void setDo_06(int do_06) {
        this.do_06 = do_06;
    }

    public double getNilai_do() {
        return nilai_do;
    }

    public void setNilai_do(double nilai_do) {
        this.nilai_do = nilai_do;
    }

    public String getRemarks_do() {
        return remarks_do;
    }

    public void setRemarks_do(String remarks_do) {
        this.remarks_do = remarks_do;
    }

    /**
     * Returns what was last written through setInspection_value or the public field, never a
     * figure recomputed from the groups.
     */
    public double getInspection_value() {
        return inspection_value;
    }

    public void setInspection_value(double inspection_value) {
        this.inspection_value = inspection_value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFlow_status() {
        return flow_status;
    }

    /**
     * Like every setter here, this changes only the object; the stored row keeps its old
     * flow_status until save() is called.
     */
    public void setFlow_status(int flow_status) {
        this.flow_status = flow_status;
    }
}
