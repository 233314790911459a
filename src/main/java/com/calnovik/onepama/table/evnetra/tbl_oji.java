/*
 * Holds one row of a Sugar ORM table. SugarRecord supplies save(), delete() and a generated
 * numeric id, and each instance field here becomes a column named after it. The row carries a text
 * key, two people, step values, a score, remarks, position and district text, and audit and status
 * fields. Every field is public, so callers can read or write it directly and skip the getters and
 * setters. Those accessors only read or assign one field, with no checks.
 */
package com.calnovik.onepama.table.evnetra;

import com.orm.SugarRecord;

/**
 * Sugar ORM takes the table name from this class name, and each column name from a field name.
 * Renaming either changes where data is read and written.
 */
public class tbl_oji extends SugarRecord{
    /**
     * A text key kept apart from SugarRecord's numeric id. Nothing here keeps it unique or
     * non-null.
     */
    public String oji_pid;

    /**
     * Dates are plain strings, here and in input_date, so any comparison or ordering on them is
     * textual. It then depends on the format the caller writes.
     */
    public String inspection_date;

    /**
     * Two identifier and name pairs, stored side by side as text with no link to another record in
     * this class.
     */
    public String pic_nrp;
    public String pic_name;
    public String gl_nrp;
    public String gl_name;
    /**
     * Free text. No set of allowed values is enforced for this field or for tahapan.
     */
    public String predikat_oji;
    public String tahapan;
    /**
     * Steps 01 to 04 each have plan, do and check_do integers. Step 05 has only plan_05 and
     * check_do_05, so code that walks all five steps must not expect a do_05 field. Unset int
     * fields hold 0, so a 0 cannot be told apart from a value never assigned.
     */
    public int plan_01;
    public int do_01;
    public int check_do_01;
    public int plan_02;
    public int do_02;
    public int check_do_02;
    public int plan_03;
    public int do_03;
    public int check_do_03;
    public int plan_04;
    public int do_04;
    public int check_do_04;
    public int plan_05;
    public int check_do_05;
    /**
     * The score is stored as given. Nothing here derives it from the step fields; callers set it
     * through setNilai_oji.
     */
    public double nilai_oji;

    /**
     * There is one remark per phase (plan, do, check_do), not one per numbered step.
     */
    public String remarks_plan;

    public String remarks_do ;

    public String remarks_check_do ;

    public String position_pid;

    public String position_desc;

    public String dstrct_code;

    /**
     * An integer code whose meanings are set by callers. Like status, it is 0 on a new instance
     * until assigned.
     */
    public int flow_status;

    /**
     * Audit fields are filled only by the caller. save() writes whatever they hold, including
     * null.
     */
    public String input_by;
    public String input_date;

    public int status;

    /**
     * Each getter returns its field as stored, with no conversion or default.
     */
    public int getCheck_do_01() {
        return check_do_01;
    }

    public int getCheck_do_02() {
        return check_do_02;
    }

    public int getCheck_do_03() {
        return check_do_03;
    }

    public int getCheck_do_04() {
        return check_do_04;
    }

    public int getCheck_do_05() {
        return check_do_05;
    }

    public int getDo_01() {
        return do_01;
    }

    public int getDo_02() {
        return do_02;
    }

    public int getDo_03() {
        return do_03;
    }

    public int getDo_04() {
        return do_04;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public int getFlow_status() {
        return flow_status;
    }

    public String getGl_name() {
        return gl_name;
    }

    public String getGl_nrp() {
        return gl_nrp;
    }

    public String getInput_by() {
        return input_by;
    }

    public String getInput_date() {
        return input_date;
    }

    public String getInspection_date() {
        return inspection_date;
    }

    public double getNilai_oji() {
        return nilai_oji;
    }

    public String getOji_pid() {
        return oji_pid;
    }

    public String getPic_name() {
        return pic_name;
    }

    public String getPic_nrp() {
        return pic_nrp;
    }

    public int getPlan_01() {
        return plan_01;
    }

    public int getPlan_02() {
        return plan_02;
    }

    public int getPlan_03() {
        return plan_03;
    }

    public int getPlan_04() {
        return plan_04;
    }

    public int getPlan_05() {
        return plan_05;
    }

    public String getPosition_desc() {
        return position_desc;
    }

    public String getPosition_pid() {
        return position_pid;
    }

    public String getPredikat_oji() {
        return predikat_oji;
    }

    public String getRemarks_check_do() {
        return remarks_check_do;
    }

    public String getRemarks_do() {
        return remarks_do;
    }

    public String getRemarks_plan() {
        return remarks_plan;
    }

    public int getStatus() {
        return status;
    }

    public String getTahapan() {
        return tahapan;
    }

    /**
     * Setters change only this in-memory object. The stored row changes when the caller next
     * invokes save() on the instance.
     */
    public void setCheck_do_01(int check_do_01) {
        this.check_do_01 = check_do_01;
    }

    public void setCheck_do_02(int check_do_02) {
        this.check_do_02 = check_do_02;
    }

    public void setCheck_do_03(int check_do_03) {
        this.check_do_03 = check_do_03;
    }

    public void setCheck_do_04(int check_do_04) {
        this.check_do_04 = check_do_04;
    }

    public void setCheck_do_05(int check_do_05) {
        this.check_do_05 = check_do_05;
    }

    public void setDo_01(int do_01) {
        this.do_01 = do_01;
    }

    public void setDo_02(int do_02) {
        this.do_02 = do_02;
    }

    public void setDo_03(int do_03) {
        this.do_03 = do_03;
    }

    public void setDo_04(int do_04) {
        this.do_04 = do_04;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setFlow_status(int flow_status) {
        this.flow_status = flow_status;
    }

    public void setGl_name(String gl_name) {
        this.gl_name = gl_name;
    }

    public void setGl_nrp(String gl_nrp) {
        this.gl_nrp = gl_nrp;
    }

    public void setInput_by(String input_by) {
        this.input_by = input_by;
    }

    public void setInput_date(String input_date) {
        this.input_date = input_date;
    }

    public void setInspection_date(String inspection_date) {
        this.inspection_date = inspection_date;
    }

    /**
     * There is no range check here: any double is accepted as the score.
     */
    public void setNilai_oji(double nilai_oji) {
        this.nilai_oji = nilai_oji;
    }

    public void setOji_pid(String oji_pid) {
        this.oji_pid = oji_pid;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public void setPic_nrp(String pic_nrp) {
        this.pic_nrp = pic_nrp;
    }

    public void setPlan_01(int plan_01) {
        this.plan_01 = plan_01;
    }

    public void setPlan_02(int plan_02) {
        this.plan_02 = plan_02;
    }

    public void setPlan_03(int plan_03) {
        this.plan_03 = plan_03;
    }

    public void setPlan_04(int plan_04) {
        this.plan_04 = plan_04;
    }

    public void setPlan_05(int plan_05) {
        this.plan_05 = plan_05;
    }

    public void setPosition_desc(String position_desc) {
        this.position_desc = position_desc;
    }

    public void setPosition_pid(String position_pid) {
        this.position_pid = position_pid;
    }

    public void setPredikat_oji(String predikat_oji) {
        this.predikat_oji = predikat_oji;
    }

    public void setRemarks_check_do(String remarks_check_do) {
        this.remarks_check_do = remarks_check_do;
    }

    public void setRemarks_do(String remarks_do) {
        this.remarks_do = remarks_do;
    }

    public void setRemarks_plan(String remarks_plan) {
        this.remarks_plan = remarks_plan;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTahapan(String tahapan) {
        this.tahapan = tahapan;
    }
}
