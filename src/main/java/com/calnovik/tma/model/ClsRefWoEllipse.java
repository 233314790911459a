/*
 * Carries ten lists of reference entries, one per category, and flattens them into a single local
 * table. setRefToTable walks the lists in a fixed order and turns each ClsRefEllipse into a
 * tbl_r_ref_ellipse row. Each row takes the entry's description, its id as pid, and a codex number
 * from 1 to 10 that names the source list. The method then clears the table and saves the new
 * rows. The lists are plain fields, filled through the setters or directly, and all ten must be
 * non-null before setRefToTable is called.
 */
package com.calnovik.tma.model;

import com.calnovik.onepama.table.tma.tbl_r_ref_ellipse;

import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class ClsRefWoEllipse {
    /**
     * Each list is null until it is set; the setters store the caller's list reference without
     * copying it, so later changes to that list are seen here.
     */
    public List<ClsRefEllipse> tbl_r_action;
    public List<ClsRefEllipse> tbl_r_area_of_work;
    public List<ClsRefEllipse> tbl_r_component_section;
    public List<ClsRefEllipse> tbl_r_diagnosis_cause;
    public List<ClsRefEllipse> tbl_r_failure_code;
    public List<ClsRefEllipse> tbl_r_findings;
    public List<ClsRefEllipse> tbl_r_reason;
    public List<ClsRefEllipse> tbl_r_special_instruction;
    public List<ClsRefEllipse> tbl_r_subcomp;
    public List<ClsRefEllipse> tbl_r_symptom_problem;

    /**
     * Builds every row in memory first and touches the database only at the end. If a list is
     * null, size() throws a NullPointerException before deleteAll runs, and the existing table is
     * left as it was. Example: two failure codes and one reason, with all other lists empty, give
     * three rows with codex 1, 1 and 3, saved in that order.
     */
    public static void setRefToTable(ClsRefWoEllipse clsRefWoEllipse) {

        // Gathers rows from all ten categories, so its size is the sum of the list sizes. When
        // every list is empty it stays empty, and the table ends up cleared.
        List<tbl_r_ref_ellipse> tblRefEllipseList = new ArrayList<>();
        // Nothing here keeps pid unique across categories, so once all rows share one table, pid
        // alone does not tell the categories apart; the codex does.
        for (int i = 0; i < clsRefWoEllipse.getTbl_r_failure_code().size(); i++) {
            tbl_r_ref_ellipse tblRefEllipse = new tbl_r_ref_ellipse();
            tblRefEllipse.setDescription(clsRefWoEllipse.getTbl_r_failure_code().get(i).getDescription());
            tblRefEllipse.setPid(clsRefWoEllipse.getTbl_r_failure_code().get(i).getId());
            // The codex numbers follow this method's loop order, not the field declaration order:
            // failure code 1, diagnosis cause 2, reason 3, findings 4, area of work 5, action 6,
            // special instruction 7, component section 8, subcomp 9, symptom problem 10. Changing
            // any number changes how stored rows map back to their category.
            tblRefEllipse.setCodex(1);
            tblRefEllipseList.add(tblRefEllipse);
        }

        // Diagnosis causes are appended after all failure codes, so rows in the saved list stay
        // grouped by category in codex order.
        for (int i = 0; i < clsRefWoEllipse.getTbl_r_diagnosis_cause().size(); i++) {
            tbl_r_ref_ellipse tblRefEllipse = new tbl_r_ref_ellipse();
            tblRefEllipse.setDescription(clsRefWoEllipse.getTbl_r_diagnosis_cause().get(i).getDescription());
            tblRefEllipse.setPid(clsRefWoEllipse.getTbl_r_diagnosis_cause().get(i).getId());
            tblRefEllipse.setCodex(2);
            tblRefEllipseList.add(tblRefEllipse);
        }

        for (int i = 0; i < clsRefWoEllipse.getTbl_r_reason().size(); i++) {
            tbl_r_ref_ellipse tblRefEllipse = new tbl_r_ref_ellipse();
            tblRefEllipse.setDescription(clsRefWoEllipse.getTbl_r_reason().get(i).getDescription());
            tblRefEllipse.setPid(clsRefWoEllipse.getTbl_r_reason().get(i).getId());
            tblRefEllipse.setCodex(3);
            tblRefEllipseList.add(tblRefEllipse);
        }

        for (int i = 0; i < clsRefWoEllipse.getTbl_r_findings().size(); i++) {
            tbl_r_ref_ellipse tblRefEllipse = new tbl_r_ref_ellipse();
            tblRefEllipse.setDescription(clsRefWoEllipse.getTbl_r_findings().get(i).getDescription());
            tblRefEllipse.setPid(clsRefWoEllipse.getTbl_r_findings().get(i).getId());
            tblRefEllipse.setCodex(4);
            tblRefEllipseList.add(tblRefEllipse);
        }

        for (int i = 0; i < clsRefWoEllipse.getTbl_r_area_of_work().size(); i++) {
            tbl_r_ref_ellipse tblRefEllipse = new tbl_r_ref_ellipse();
            tblRefEllipse.setDescription(clsRefWoEllipse.getTbl_r_area_of_work().get(i).getDescription());
            tblRefEllipse.setPid(clsRefWoEllipse.getTbl_r_area_of_work().get(i).getId());
            tblRefEllipse.setCodex(5);
            tblRefEllipseList.add(tblRefEllipse);
        }

        for (int i = 0; i < clsRefWoEllipse.getTbl_r_action().size(); i++) {
            tbl_r_ref_ellipse tblRefEllipse = new tbl_r_ref_ellipse();
            tblRefEllipse.setDescription(clsRefWoEllipse.getTbl_r_action().get(i).getDescription());
            tblRefEllipse.setPid(clsRefWoEllipse.getTbl_r_action().get(i).getId());
            tblRefEllipse.setCodex(6);
            tblRefEllipseList.add(tblRefEllipse);
        }

        for (int i = 0; i < clsRefWoEllipse.getTbl_r_special_instruction().size(); i++) {
            tbl_r_ref_ellipse tblRefEllipse = new tbl_r_ref_ellipse();
            tblRefEllipse.setDescription(clsRefWoEllipse.getTbl_r_special_instruction().get(i).getDescription());
            tblRefEllipse.setPid(clsRefWoEllipse.getTbl_r_special_instruction().get(i).getId());
            tblRefEllipse.setCodex(7);
            tblRefEllipseList.add(tblRefEllipse);
        }

        for (int i = 0; i < clsRefWoEllipse.getTbl_r_component_section().size(); i++) {
            tbl_r_ref_ellipse tblRefEllipse = new tbl_r_ref_ellipse();
            tblRefEllipse.setDescription(clsRefWoEllipse.getTbl_r_component_section().get(i).getDescription());
            tblRefEllipse.setPid(clsRefWoEllipse.getTbl_r_component_section().get(i).getId());
            tblRefEllipse.setCodex(8);
            tblRefEllipseList.add(tblRefEllipse);
        }

        for (int i = 0; i < clsRefWoEllipse.getTbl_r_subcomp().size(); i++) {
            tbl_r_ref_ellipse tblRefEllipse = new tbl_r_ref_ellipse();
            tblRefEllipse.setDescription(clsRefWoEllipse.getTbl_r_subcomp().get(i).getDescription());
            tblRefEllipse.setPid(clsRefWoEllipse.getTbl_r_subcomp().get(i).getId());
            tblRefEllipse.setCodex(9);
            tblRefEllipseList.add(tblRefEllipse);
        }

        for (int i = 0; i < clsRefWoEllipse.getTbl_r_symptom_problem().size(); i++) {
            tbl_r_ref_ellipse tblRefEllipse = new tbl_r_ref_ellipse();
            tblRefEllipse.setDescription(clsRefWoEllipse.getTbl_r_symptom_problem().get(i).getDescription());
            tblRefEllipse.setPid(clsRefWoEllipse.getTbl_r_symptom_problem().get(i).getId());
            // Symptom problems come last, with codex 10, the highest value in use.
            tblRefEllipse.setCodex(10);
            tblRefEllipseList.add(tblRefEllipse);
        }

        // Replace the whole reference table with the freshly built rows
        SugarRecord.deleteAll(tbl_r_ref_ellipse.class);
        // saveInTx writes the whole list inside one transaction, so the new rows are stored
        // together.
        SugarRecord.saveInTx(tblRefEllipseList);
    }


    /**
     * Each getter hands back the live list, not a copy.
     */
    public List<ClsRefEllipse> getTbl_r_action() {
        return tbl_r_action;
    }

    public List<ClsRefEllipse> getTbl_r_area_of_work() {
        return tbl_r_area_of_work;
    }

    public List<ClsRefEllipse> getTbl_r_component_section() {
        return tbl_r_component_section;
    }

    public List<ClsRefEllipse> getTbl_r_diagnosis_cause() {
        return tbl_r_diagnosis_cause;
    }

    public List<ClsRefEllipse> getTbl_r_failure_code() {
        return tbl_r_failure_code;
    }

    public List<ClsRefEllipse> getTbl_r_findings() {
        return tbl_r_findings;
    }

    public List<ClsRefEllipse> getTbl_r_reason() {
        return tbl_r_reason;
    }

    public List<ClsRefEllipse> getTbl_r_special_instruction() {
        return tbl_r_special_instruction;
    }

    public List<ClsRefEllipse> getTbl_r_subcomp() {
        return tbl_r_subcomp;
    }

    public List<ClsRefEllipse> getTbl_r_symptom_problem() {
        return tbl_r_symptom_problem;
    }

    public void setTbl_r_action(List<ClsRefEllipse> tbl_r_action) {
        this.tbl_r_action = tbl_r_action;
    }

    public void setTbl_r_area_of_work(List<ClsRefEllipse> tbl_r_area_of_work) {
        this.tbl_r_area_of_work = tbl_r_area_of_work;
    }

    public void setTbl_r_component_section(List<ClsRefEllipse> tbl_r_component_section) {
        this.tbl_r_component_section = tbl_r_component_section;
    }

    public void setTbl_r_diagnosis_cause(List<ClsRefEllipse> tbl_r_diagnosis_cause) {
        this.tbl_r_diagnosis_cause = tbl_r_diagnosis_cause;
    }

    public void setTbl_r_failure_code(List<ClsRefEllipse> tbl_r_failure_code) {
        this.tbl_r_failure_code = tbl_r_failure_code;
    }

    public void setTbl_r_findings(List<ClsRefEllipse> tbl_r_findings) {
        this.tbl_r_findings = tbl_r_findings;
    }

    public void setTbl_r_reason(List<ClsRefEllipse> tbl_r_reason) {
        this.tbl_r_reason = tbl_r_reason;
    }

    public void setTbl_r_special_instruction(List<ClsRefEllipse> tbl_r_special_instruction) {
        this.tbl_r_special_instruction = tbl_r_special_instruction;
    }

    public void setTbl_r_subcomp(List<ClsRefEllipse> tbl_r_subcomp) {
        this.tbl_r_subcomp = tbl_r_subcomp;
    }

    public void setTbl_r_symptom_problem(List<ClsRefEllipse> tbl_r_symptom_problem) {
        this.tbl_r_symptom_problem = tbl_r_symptom_problem;
    }
}
