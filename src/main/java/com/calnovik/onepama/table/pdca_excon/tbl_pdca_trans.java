/*
 * Holds one persisted row of a checklist-style record: header strings, five groups of item values
 * (p16, p17, p9, p5, p8), extra p17 road and disposal entries, per-group remarks, integer flags
 * and double results. Extending SugarRecord lets Sugar ORM map the public fields to table columns,
 * and instances are created, filled through setters or direct field writes, then saved or loaded
 * by the inherited record methods. No method here computes, validates or links one field to
 * another, so every result, flag and status is whatever the caller stored.
 */
package com.calnovik.onepama.table.pdca_excon;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * Sugar ORM derives the table name from this class name and the column names from the field names.
 * Renaming the class or any field therefore changes the schema Sugar expects, and rows already
 * stored under the old names are not read into the new ones.
 */
public class tbl_pdca_trans extends SugarRecord implements Serializable {
    /**
     * All 81 text fields stay null until set. That covers 16 header fields, 50 item values (8 for
     * p16, 20 for p17, 8 for p9, 6 for p5, 8 for p8), 4 road and 4 disposal entries for p17, and 7
     * remarks. Dates and item values are plain Strings with no format check, so numeric-looking
     * text compares as text: "10" orders before "9" unless parsed first.
     */
    public String pid_pdca,equipno,nrp,name,pid_oji,dstrct_code_gl,instruktur_nrp,
            instruktur_name,period,recommendation_date,modified_by,created_by,
            dept_code_gl,inspection_date,created_date,modified_date,p16_01_value,
            p16_02_value,p16_03_value,p16_04_value,p16_05_value,p16_06_value,
            p16_07_value,p16_08_value, p17_01_value,p17_02_value,p17_03_value,
            p17_04_value,p17_05_value,p17_06_value,p17_07_value,p17_08_value,
            p17_09_value,p17_10_value,p17_11_value,p17_12_value,p17_13_value,
            p17_14_value,p17_15_value,p17_16_value,p17_17_value,p17_18_value,
            p17_19_value,p17_20_value,p17_road_name,p17_road_nrp,p17_road_segment,
            p17_road_tanggal,p17_disposal_name,p17_disposal_nrp,p17_disposal_tanggal,
            p17_disposal_disp,p9_01_value,p9_02_value,p9_03_value,p9_04_value,
            p9_05_value,p9_06_value,p9_07_value,p9_08_value,p5_01_value,
            p5_02_value,p5_03_value,p5_04_value,p5_05_value,p5_06_value,
            p8_01_value,p8_02_value,p8_03_value,p8_04_value,p8_05_value,
            p8_06_value,p8_07_value,p8_08_value,p16_remarks,p17_front_remarks,
            p17_road_remarks,p17_disposal_remarks,p9_remarks,p5_remarks,p8_remarks;
    /**
     * Primitive ints start at 0 and cannot be null. An unset flag, week or status therefore reads
     * the same as one explicitly set to 0. There are flags for p16, p9, p5, p8 and p17, plus
     * separate ones for the p17 front, road and disposal parts; nothing here keeps them consistent
     * with each other.
     */
    public int is_p16,is_p17,is_p17_front,is_p17_road,is_p17_disposal,
            is_p5,is_p8,is_p9,recommendation_week,status;
    /**
     * Nine doubles start at 0.0, so an unscored group cannot be told apart from a score of zero.
     * The p17 result and its front, road and disposal results are stored independently, and
     * pdca_result is not derived from the group results by anything in this class.
     */
    public double p16_result,p17_result,p17_front_result,p17_road_result,
            p17_disposal_result,p9_result,p5_result,p8_result,pdca_result;

    /**
     * Getters from here to the end of the header block return the stored reference as is, so a
     * null from an unsaved or unfilled record reaches the caller unchanged.
     */
    public String getPid_pdca() {
        return pid_pdca;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getNrp() {
        return nrp;
    }

    public String getName() {
        return name;
    }

    public String getPid_oji() {
        return pid_oji;
    }

    public String getDstrct_code_gl() {
        return dstrct_code_gl;
    }

    public String getInstruktur_nrp() {
        return instruktur_nrp;
    }

    public String getInstruktur_name() {
        return instruktur_name;
    }

    public String getPeriod() {
        return period;
    }

    public String getRecommendation_date() {
        return recommendation_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getDept_code_gl() {
        return dept_code_gl;
    }

    public String getInspection_date() {
        return inspection_date;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    /**
     * The eight p16 getters return the raw item strings; turning them into p16_result is left to
     * code outside this class.
     */
    public String getP16_01_value() {
        return p16_01_value;
    }

    public String getP16_02_value() {
        return p16_02_value;
    }

    public String getP16_03_value() {
        return p16_03_value;
    }

    public String getP16_04_value() {
        return p16_04_value;
    }

    public String getP16_05_value() {
        return p16_05_value;
    }

    public String getP16_06_value() {
        return p16_06_value;
    }

    public String getP16_07_value() {
        return p16_07_value;
    }

    public String getP16_08_value() {
        return p16_08_value;
    }

    /**
     * The twenty p17 item getters follow the same pattern. p17 is the largest group, and the only
     * one with extra road and disposal fields beside its numbered items.
     */
    public String getP17_01_value() {
        return p17_01_value;
    }

    public String getP17_02_value() {
        return p17_02_value;
    }

    public String getP17_03_value() {
        return p17_03_value;
    }

    public String getP17_04_value() {
        return p17_04_value;
    }

    public String getP17_05_value() {
        return p17_05_value;
    }

    public String getP17_06_value() {
        return p17_06_value;
    }

    public String getP17_07_value() {
        return p17_07_value;
    }

    public String getP17_08_value() {
        return p17_08_value;
    }

    public String getP17_09_value() {
        return p17_09_value;
    }

    public String getP17_10_value() {
        return p17_10_value;
    }

    public String getP17_11_value() {
        return p17_11_value;
    }

    public String getP17_12_value() {
        return p17_12_value;
    }

    public String getP17_13_value() {
        return p17_13_value;
    }

    public String getP17_14_value() {
        return p17_14_value;
    }

    public String getP17_15_value() {
        return p17_15_value;
    }

    public String getP17_16_value() {
        return p17_16_value;
    }

    public String getP17_17_value() {
        return p17_17_value;
    }

    public String getP17_18_value() {
        return p17_18_value;
    }

    public String getP17_19_value() {
        return p17_19_value;
    }

    public String getP17_20_value() {
        return p17_20_value;
    }

    /**
     * The four road getters belong to the p17 road part, which has its own remarks, result and
     * flag. The p17 front part has remarks, a result and a flag but no such named entries.
     */
    public String getP17_road_name() {
        return p17_road_name;
    }

    public String getP17_road_nrp() {
        return p17_road_nrp;
    }

    public String getP17_road_segment() {
        return p17_road_segment;
    }

    public String getP17_road_tanggal() {
        return p17_road_tanggal;
    }

    /**
     * The four disposal getters mirror the road ones, with disp in place of segment. The tanggal
     * fields in both parts are Strings, so no date ordering is enforced.
     */
    public String getP17_disposal_name() {
        return p17_disposal_name;
    }

    public String getP17_disposal_nrp() {
        return p17_disposal_nrp;
    }

    public String getP17_disposal_tanggal() {
        return p17_disposal_tanggal;
    }

    public String getP17_disposal_disp() {
        return p17_disposal_disp;
    }

    /**
     * The p9 block has eight item getters, the same count as p16 and p8.
     */
    public String getP9_01_value() {
        return p9_01_value;
    }

    public String getP9_02_value() {
        return p9_02_value;
    }

    public String getP9_03_value() {
        return p9_03_value;
    }

    public String getP9_04_value() {
        return p9_04_value;
    }

    public String getP9_05_value() {
        return p9_05_value;
    }

    public String getP9_06_value() {
        return p9_06_value;
    }

    public String getP9_07_value() {
        return p9_07_value;
    }

    public String getP9_08_value() {
        return p9_08_value;
    }

    /**
     * The p5 block stops at six items, so there is no p5_07 or p5_08 field or accessor.
     */
    public String getP5_01_value() {
        return p5_01_value;
    }

    public String getP5_02_value() {
        return p5_02_value;
    }

    public String getP5_03_value() {
        return p5_03_value;
    }

    public String getP5_04_value() {
        return p5_04_value;
    }

    public String getP5_05_value() {
        return p5_05_value;
    }

    public String getP5_06_value() {
        return p5_06_value;
    }

    /**
     * The eight p8 item getters end the item values. Their field names map one to one onto
     * columns.
     */
    public String getP8_01_value() {
        return p8_01_value;
    }

    public String getP8_02_value() {
        return p8_02_value;
    }

    public String getP8_03_value() {
        return p8_03_value;
    }

    public String getP8_04_value() {
        return p8_04_value;
    }

    public String getP8_05_value() {
        return p8_05_value;
    }

    public String getP8_06_value() {
        return p8_06_value;
    }

    public String getP8_07_value() {
        return p8_07_value;
    }

    public String getP8_08_value() {
        return p8_08_value;
    }

    /**
     * There is one remarks getter per group and one for each p17 part: seven in all, with none for
     * p17 as a whole.
     */
    public String getP16_remarks() {
        return p16_remarks;
    }

    public String getP17_front_remarks() {
        return p17_front_remarks;
    }

    public String getP17_road_remarks() {
        return p17_road_remarks;
    }

    public String getP17_disposal_remarks() {
        return p17_disposal_remarks;
    }

    public String getP9_remarks() {
        return p9_remarks;
    }

    public String getP5_remarks() {
        return p5_remarks;
    }

    public String getP8_remarks() {
        return p8_remarks;
    }

    /**
     * Flag getters return the primitive directly, so they never return null and yield 0 when
     * nothing was set.
     */
    public int getIs_p16() {
        return is_p16;
    }

    public int getIs_p17() {
        return is_p17;
    }

    public int getIs_p17_front() {
        return is_p17_front;
    }

    public int getIs_p17_road() {
        return is_p17_road;
    }

    public int getIs_p17_disposal() {
        return is_p17_disposal;
    }

    public int getIs_p5() {
        return is_p5;
    }

    public int getIs_p8() {
        return is_p8;
    }

    public int getIs_p9() {
        return is_p9;
    }

    /**
     * The week is an int, unlike recommendation_date, which is a String. The two are stored
     * separately and never checked against each other here.
     */
    public int getRecommendation_week() {
        return recommendation_week;
    }

    /**
     * The meaning of status values is not defined in this class; any int is accepted and returned.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Result getters return doubles exactly as stored, with no rounding, so any rounding or
     * formatting belongs to the caller.
     */
    public double getP16_result() {
        return p16_result;
    }

    public double getP17_result() {
        return p17_result;
    }

    public double getP17_front_result() {
        return p17_front_result;
    }

    public double getP17_road_result() {
        return p17_road_result;
    }

    public double getP17_disposal_result() {
        return p17_disposal_result;
    }

    public double getP9_result() {
        return p9_result;
    }

    public double getP5_result() {
        return p5_result;
    }

    public double getP8_result() {
        return p8_result;
    }

    /**
     * Like the other results, the overall result comes back as last stored; changing a group
     * result does not update it.
     */
    public double getPdca_result() {
        return pdca_result;
    }

    /**
     * Setters accept any value, including null or empty strings, and assign it without validation
     * or side effects. Calling one is equivalent to writing the public field directly. Changes
     * stay in memory until the record is saved through the inherited Sugar methods.
     */
    public void setPid_pdca(String pid_pdca) {
        this.pid_pdca = pid_pdca;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid_oji(String pid_oji) {
        this.pid_oji = pid_oji;
    }

    public void setDstrct_code_gl(String dstrct_code_gl) {
        this.dstrct_code_gl = dstrct_code_gl;
    }

    public void setInstruktur_nrp(String instruktur_nrp) {
        this.instruktur_nrp = instruktur_nrp;
    }

    public void setInstruktur_name(String instruktur_name) {
        this.instruktur_name = instruktur_name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setDept_code_gl(String dept_code_gl) {
        this.dept_code_gl = dept_code_gl;
    }

    public void setInspection_date(String inspection_date) {
        this.inspection_date = inspection_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    /**
     * The p16 setters overwrite one item each. Updating an item leaves p16_result untouched, so
     * callers must also set the result if it should change.
     */
    public void setP16_01_value(String p16_01_value) {
        this.p16_01_value = p16_01_value;
    }

    public void setP16_02_value(String p16_02_value) {
        this.p16_02_value = p16_02_value;
    }

    public void setP16_03_value(String p16_03_value) {
        this.p16_03_value = p16_03_value;
    }

    public void setP16_04_value(String p16_04_value) {
        this.p16_04_value = p16_04_value;
    }

    public void setP16_05_value(String p16_05_value) {
        this.p16_05_value = p16_05_value;
    }

    public void setP16_06_value(String p16_06_value) {
        this.p16_06_value = p16_06_value;
    }

    public void setP16_07_value(String p16_07_value) {
        this.p16_07_value = p16_07_value;
    }

    public void setP16_08_value(String p16_08_value) {
        this.p16_08_value = p16_08_value;
    }

    /**
     * The twenty p17 item setters are independent of the front, road and disposal results and
     * flags.
     */
    public void setP17_01_value(String p17_01_value) {
        this.p17_01_value = p17_01_value;
    }

    public void setP17_02_value(String p17_02_value) {
        this.p17_02_value = p17_02_value;
    }

    public void setP17_03_value(String p17_03_value) {
        this.p17_03_value = p17_03_value;
    }

    public void setP17_04_value(String p17_04_value) {
        this.p17_04_value = p17_04_value;
    }

    public void setP17_05_value(String p17_05_value) {
        this.p17_05_value = p17_05_value;
    }

    public void setP17_06_value(String p17_06_value) {
        this.p17_06_value = p17_06_value;
    }

    public void setP17_07_value(String p17_07_value) {
        this.p17_07_value = p17_07_value;
    }

    public void setP17_08_value(String p17_08_value) {
        this.p17_08_value = p17_08_value;
    }

    public void setP17_09_value(String p17_09_value) {
        this.p17_09_value = p17_09_value;
    }

    public void setP17_10_value(String p17_10_value) {
        this.p17_10_value = p17_10_value;
    }

    public void setP17_11_value(String p17_11_value) {
        this.p17_11_value = p17_11_value;
    }

    public void setP17_12_value(String p17_12_value) {
        this.p17_12_value = p17_12_value;
    }

    public void setP17_13_value(String p17_13_value) {
        this.p17_13_value = p17_13_value;
    }

    public void setP17_14_value(String p17_14_value) {
        this.p17_14_value = p17_14_value;
    }

    public void setP17_15_value(String p17_15_value) {
        this.p17_15_value = p17_15_value;
    }

    public void setP17_16_value(String p17_16_value) {
        this.p17_16_value = p17_16_value;
    }

    public void setP17_17_value(String p17_17_value) {
        this.p17_17_value = p17_17_value;
    }

    public void setP17_18_value(String p17_18_value) {
        this.p17_18_value = p17_18_value;
    }

    public void setP17_19_value(String p17_19_value) {
        this.p17_19_value = p17_19_value;
    }

    public void setP17_20_value(String p17_20_value) {
        this.p17_20_value = p17_20_value;
    }

    /**
     * Road setters store the four road entries; tanggal takes a String with whatever format the
     * caller supplies.
     */
    public void setP17_road_name(String p17_road_name) {
        this.p17_road_name = p17_road_name;
    }

    public void setP17_road_nrp(String p17_road_nrp) {
        this.p17_road_nrp = p17_road_nrp;
    }

    public void setP17_road_segment(String p17_road_segment) {
        this.p17_road_segment = p17_road_segment;
    }

    public void setP17_road_tanggal(String p17_road_tanggal) {
        this.p17_road_tanggal = p17_road_tanggal;
    }

    /**
     * Disposal setters mirror the road ones. A missing value is simply left null rather than
     * reported.
     */
    public void setP17_disposal_name(String p17_disposal_name) {
        this.p17_disposal_name = p17_disposal_name;
    }

    public void setP17_disposal_nrp(String p17_disposal_nrp) {
        this.p17_disposal_nrp = p17_disposal_nrp;
    }

    public void setP17_disposal_tanggal(String p17_disposal_tanggal) {
        this.p17_disposal_tanggal = p17_disposal_tanggal;
    }

    public void setP17_disposal_disp(String p17_disposal_disp) {
        this.p17_disposal_disp = p17_disposal_disp;
    }

    /**
     * The p9 setters, like the others, keep no count of filled items.
     */
    public void setP9_01_value(String p9_01_value) {
        this.p9_01_value = p9_01_value;
    }

    public void setP9_02_value(String p9_02_value) {
        this.p9_02_value = p9_02_value;
    }

    public void setP9_03_value(String p9_03_value) {
        this.p9_03_value = p9_03_value;
    }

    public void setP9_04_value(String p9_04_value) {
        this.p9_04_value = p9_04_value;
    }

    public void setP9_05_value(String p9_05_value) {
        this.p9_05_value = p9_05_value;
    }

    public void setP9_06_value(String p9_06_value) {
        this.p9_06_value = p9_06_value;
    }

    public void setP9_07_value(String p9_07_value) {
        this.p9_07_value = p9_07_value;
    }

    public void setP9_08_value(String p9_08_value) {
        this.p9_08_value = p9_08_value;
    }

    /**
     * There are only six p5 setters, matching the six p5 fields.
     */
    public void setP5_01_value(String p5_01_value) {
        this.p5_01_value = p5_01_value;
    }

    public void setP5_02_value(String p5_02_value) {
        this.p5_02_value = p5_02_value;
    }

    public void setP5_03_value(String p5_03_value) {
        this.p5_03_value = p5_03_value;
    }

    public void setP5_04_value(String p5_04_value) {
        this.p5_04_value = p5_04_value;
    }

    public void setP5_05_value(String p5_05_value) {
        this.p5_05_value = p5_05_value;
    }

    public void setP5_06_value(String p5_06_value) {
        this.p5_06_value = p5_06_value;
    }

    /**
     * The p8 setters complete the item values; setting all eight changes nothing else in the
     * record.
     */
    public void setP8_01_value(String p8_01_value) {
        this.p8_01_value = p8_01_value;
    }

    public void setP8_02_value(String p8_02_value) {
        this.p8_02_value = p8_02_value;
    }

    public void setP8_03_value(String p8_03_value) {
        this.p8_03_value = p8_03_value;
    }

    public void setP8_04_value(String p8_04_value) {
        this.p8_04_value = p8_04_value;
    }

    public void setP8_05_value(String p8_05_value) {
        this.p8_05_value = p8_05_value;
    }

    public void setP8_06_value(String p8_06_value) {
        this.p8_06_value = p8_06_value;
    }

    public void setP8_07_value(String p8_07_value) {
        this.p8_07_value = p8_07_value;
    }

    public void setP8_08_value(String p8_08_value) {
        this.p8_08_value = p8_08_value;
    }

    /**
     * Remarks setters accept free text of any length, and null clears the remark.
     */
    public void setP16_remarks(String p16_remarks) {
        this.p16_remarks = p16_remarks;
    }

    public void setP17_front_remarks(String p17_front_remarks) {
        this.p17_front_remarks = p17_front_remarks;
    }

    public void setP17_road_remarks(String p17_road_remarks) {
        this.p17_road_remarks = p17_road_remarks;
    }

    public void setP17_disposal_remarks(String p17_disposal_remarks) {
        this.p17_disposal_remarks = p17_disposal_remarks;
    }

    public void setP9_remarks(String p9_remarks) {
        this.p9_remarks = p9_remarks;
    }

    public void setP5_remarks(String p5_remarks) {
        this.p5_remarks = p5_remarks;
    }

    public void setP8_remarks(String p8_remarks) {
        this.p8_remarks = p8_remarks;
    }

    /**
     * Flag setters take any int, so values outside 0 and 1 are stored unchanged. Nothing here
     * makes a flag match its group's result or remarks.
     */
    public void setIs_p16(int is_p16) {
        this.is_p16 = is_p16;
    }

    public void setIs_p17(int is_p17) {
        this.is_p17 = is_p17;
    }

    public void setIs_p17_front(int is_p17_front) {
        this.is_p17_front = is_p17_front;
    }

    public void setIs_p17_road(int is_p17_road) {
        this.is_p17_road = is_p17_road;
    }

    public void setIs_p17_disposal(int is_p17_disposal) {
        this.is_p17_disposal = is_p17_disposal;
    }

    public void setIs_p5(int is_p5) {
        this.is_p5 = is_p5;
    }

    public void setIs_p8(int is_p8) {
        this.is_p8 = is_p8;
    }

    public void setIs_p9(int is_p9) {
        this.is_p9 = is_p9;
    }

    /**
     * The week is stored without a range check, so 0, negative or large values are all kept.
     */
    public void setRecommendation_week(int recommendation_week) {
        this.recommendation_week = recommendation_week;
    }

    /**
     * Status accepts any int. Because the default is 0, setting 0 cannot be distinguished from
     * never setting it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Group result setters store the double exactly, including NaN or negative values. For
     * example, setting p16_result to 87.5 leaves pdca_result at whatever it held before.
     */
    public void setP16_result(double p16_result) {
        this.p16_result = p16_result;
    }

    public void setP17_result(double p17_result) {
        this.p17_result = p17_result;
    }

    public void setP17_front_result(double p17_front_result) {
        this.p17_front_result = p17_front_result;
    }

    public void setP17_road_result(double p17_road_result) {
        this.p17_road_result = p17_road_result;
    }

    public void setP17_disposal_result(double p17_disposal_result) {
        this.p17_disposal_result = p17_disposal_result;
    }

    public void setP9_result(double p9_result) {
        this.p9_result = p9_result;
    }

    public void setP5_result(double p5_result) {
        this.p5_result = p5_result;
    }

    public void setP8_result(double p8_result) {
        this.p8_result = p8_result;
    }

    /**
     * The overall result is written only here or by direct field access. It must be set after the
     * group results if it is meant to reflect them, since nothing recomputes it on save.
     */
    public void setPdca_result(double pdca_result) {
        this.pdca_result = pdca_result;
    }
}
