/*
 * Holds one coaching-program submission as a Gson-mapped object graph: a Header with person and
 * position data, a list of Detail rows, and an evidence string, all as plain public fields. Gson
 * reads and writes fields directly, so the getters and setters serve Java callers only and do not
 * change the JSON. Header fields carry @SerializedName with upper-case keys. Detail fields have no
 * annotation, so with default naming they go out under their own lower-case names. Both nested
 * types are non-static inner classes, so each instance built in code belongs to an enclosing
 * ClsSubmitCoachingProgram.
 */
package com.calnovik.general.jiep.moving.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Nothing here checks or defaults values. A fresh instance has null header, detail and evidence,
 * and with Gson's default settings null fields are left out of the written JSON.
 */
public class ClsSubmitCoachingProgram {
    public Header header;
    /**
     * The setter stores the caller's list reference without a copy or null check, so later changes
     * the caller makes to that list show here. An empty list is written as an empty JSON array.
     */
    public List<Detail> detail;
    /**
     * Free text carried beside header and detail; this class places no limit on its format or
     * length.
     */
    public String evidence;

    public List<Detail> getDetail() {
        return detail;
    }

    public String getEvidence() {
        return evidence;
    }

    public Header getHeader() {
        return header;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public void setEvidence(String evidence) {
        this.evidence = evidence;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * Every field in a row is a String, so values such as target_number and due_date travel as
     * text ("12.5" stays "12.5"). Any parsing or validation falls to the code that reads them. As
     * a non-static inner class, a row created outside this class needs an owner, as in program.new
     * Detail().
     */
    public class Detail{
        public String coaching_objectives;
        public String coaching_keyword;
        public String hig_or_hib;
        public String due_date;
        /**
         * target_number and realization_number are kept apart from target_unit and
         * realization_unit. Nothing here links a number to its unit or checks that it is numeric.
         */
        public String target_number;
        public String target_unit;
        public String realization_number;
        public String realization_unit;
        public String performance_target;
        public String problem_identification;
        public String corrective_action;
        public String coaching_theme;
        public String competency;
        /**
         * Each pid_ field sits beside a plain field of the same stem, for example
         * pid_coaching_theme next to coaching_theme. Neither is set from the other, so a caller
         * must fill both when both are wanted.
         */
        public String pid_coaching_keyword;
        public String pid_coaching_theme;
        public String pid_competency;
        public String pid_coaching_program_before;
        public String pid_deskripsi_coaching_before;

        /**
         * Each accessor only reads or assigns its matching public field with no conversion. Direct
         * field access and accessor calls are therefore interchangeable.
         */
        public String getCoaching_keyword() {
            return coaching_keyword;
        }

        public String getCoaching_objectives() {
            return coaching_objectives;
        }

        public String getCoaching_theme() {
            return coaching_theme;
        }

        public String getCompetency() {
            return competency;
        }

        public String getCorrective_action() {
            return corrective_action;
        }

        public String getDue_date() {
            return due_date;
        }

        public String getHig_or_hib() {
            return hig_or_hib;
        }

        public String getPerformance_target() {
            return performance_target;
        }

        public String getPid_coaching_keyword() {
            return pid_coaching_keyword;
        }

        public String getPid_coaching_program_before() {
            return pid_coaching_program_before;
        }

        public String getPid_coaching_theme() {
            return pid_coaching_theme;
        }

        public String getPid_competency() {
            return pid_competency;
        }

        public String getPid_deskripsi_coaching_before() {
            return pid_deskripsi_coaching_before;
        }

        public String getProblem_identification() {
            return problem_identification;
        }

        public String getRealization_number() {
            return realization_number;
        }

        public String getRealization_unit() {
            return realization_unit;
        }

        public String getTarget_number() {
            return target_number;
        }

        public String getTarget_unit() {
            return target_unit;
        }

        public void setCoaching_keyword(String coaching_keyword) {
            this.coaching_keyword = coaching_keyword;
        }

        public void setCoaching_objectives(String coaching_objectives) {
            this.coaching_objectives = coaching_objectives;
        }

        public void setCoaching_theme(String coaching_theme) {
            this.coaching_theme = coaching_theme;
        }

        public void setCompetency(String competency) {
            this.competency = competency;
        }

        public void setCorrective_action(String corrective_action) {
            this.corrective_action = corrective_action;
        }

        public void setDue_date(String due_date) {
            this.due_date = due_date;
        }

        public void setHig_or_hib(String hig_or_hib) {
            this.hig_or_hib = hig_or_hib;
        }

        public void setPerformance_target(String performance_target) {
            this.performance_target = performance_target;
        }

        public void setPid_coaching_keyword(String pid_coaching_keyword) {
            this.pid_coaching_keyword = pid_coaching_keyword;
        }

        public void setPid_coaching_program_before(String pid_coaching_program_before) {
            this.pid_coaching_program_before = pid_coaching_program_before;
        }

        public void setPid_coaching_theme(String pid_coaching_theme) {
            this.pid_coaching_theme = pid_coaching_theme;
        }

        public void setPid_competency(String pid_competency) {
            this.pid_competency = pid_competency;
        }

        public void setPid_deskripsi_coaching_before(String pid_deskripsi_coaching_before) {
            this.pid_deskripsi_coaching_before = pid_deskripsi_coaching_before;
        }

        public void setProblem_identification(String problem_identification) {
            this.problem_identification = problem_identification;
        }

        public void setRealization_number(String realization_number) {
            this.realization_number = realization_number;
        }

        public void setRealization_unit(String realization_unit) {
            this.realization_unit = realization_unit;
        }

        public void setTarget_number(String target_number) {
            this.target_number = target_number;
        }

        public void setTarget_unit(String target_unit) {
            this.target_unit = target_unit;
        }
    }

    /**
     * Unlike Detail, every field here carries an explicit JSON key. For example, dEPT_CODE is read
     * and written as "DEPT_CODE", whereas with default naming and no annotation it would be
     * "dEPT_CODE". Renaming a Java field leaves the JSON unchanged, but editing an annotation
     * string changes the key the other side sees.
     */
    public class Header{
        @SerializedName("CATATA_TAMBAHAN")
        public String cATATA_TAMBAHAN;
        @SerializedName("CATATA_TAMBAHAN_BEFORE")
        public String cATATA_TAMBAHAN_BEFORE;
        @SerializedName("DEPT_CODE")
        public String dEPT_CODE;
        @SerializedName("DEPT_DESC")
        public String dEPT_DESC;
        @SerializedName("DIV_CODE")
        public String dIV_CODE;
        @SerializedName("DIV_DESC")
        public String dIV_DESC;
        @SerializedName("DSTRCT_CODE")
        public String dSTRCT_CODE;
        /**
         * This is a primitive boolean, so a missing key or a new Header leaves it false rather
         * than null. It is always written out, even when false, unlike the String fields, which
         * are omitted when null.
         */
        @SerializedName("IS_CHOACING_THIS_YEAR")
        public boolean iS_CHOACING_THIS_YEAR;
        @SerializedName("NAMA")
        public String nAMA;
        @SerializedName("NRP")
        public String nRP;
        @SerializedName("PID_COACHING_PROGRAM_BEFORE")
        public String pID_COACHING_PROGRAM_BEFORE;
        @SerializedName("POSITION_ID")
        public String pOSITION_ID;
        @SerializedName("POSITION_TITLE")
        public String pOSITION_TITLE;
        @SerializedName("TANGGAL_COACHING")
        public String tANGGAL_COACHING;
        @SerializedName("TOPIK_TEMA_COACHING")
        public String tOPIK_TEMA_COACHING;

        /**
         * Accessors keep the field's leading lower-case letter after get or set, e.g. getdEPT_CODE
         * for dEPT_CODE, and do no conversion.
         */
        public String getcATATA_TAMBAHAN() {
            return cATATA_TAMBAHAN;
        }

        public String getcATATA_TAMBAHAN_BEFORE() {
            return cATATA_TAMBAHAN_BEFORE;
        }

        public String getdEPT_CODE() {
            return dEPT_CODE;
        }

        public String getdEPT_DESC() {
            return dEPT_DESC;
        }

        public String getdIV_CODE() {
            return dIV_CODE;
        }

        public String getdIV_DESC() {
            return dIV_DESC;
        }

        public String getdSTRCT_CODE() {
            return dSTRCT_CODE;
        }

        public String getnAMA() {
            return nAMA;
        }

        public String getnRP() {
            return nRP;
        }

        public String getpID_COACHING_PROGRAM_BEFORE() {
            return pID_COACHING_PROGRAM_BEFORE;
        }

        public String getpOSITION_ID() {
            return pOSITION_ID;
        }

        public String getpOSITION_TITLE() {
            return pOSITION_TITLE;
        }

        public String gettANGGAL_COACHING() {
            return tANGGAL_COACHING;
        }

        public String gettOPIK_TEMA_COACHING() {
            return tOPIK_TEMA_COACHING;
        }

        /**
         * This boolean property uses the is prefix, which the bean convention reads together with
         * setiS_CHOACING_THIS_YEAR.
         */
        public boolean isiS_CHOACING_THIS_YEAR() {
            return iS_CHOACING_THIS_YEAR;
        }

        public void setcATATA_TAMBAHAN(String cATATA_TAMBAHAN) {
            this.cATATA_TAMBAHAN = cATATA_TAMBAHAN;
        }

        public void setcATATA_TAMBAHAN_BEFORE(String cATATA_TAMBAHAN_BEFORE) {
            this.cATATA_TAMBAHAN_BEFORE = cATATA_TAMBAHAN_BEFORE;
        }

        public void setdEPT_CODE(String dEPT_CODE) {
            this.dEPT_CODE = dEPT_CODE;
        }

        public void setdEPT_DESC(String dEPT_DESC) {
            this.dEPT_DESC = dEPT_DESC;
        }

        public void setdIV_CODE(String dIV_CODE) {
            this.dIV_CODE = dIV_CODE;
        }

        public void setdIV_DESC(String dIV_DESC) {
            this.dIV_DESC = dIV_DESC;
        }

        public void setdSTRCT_CODE(String dSTRCT_CODE) {
            this.dSTRCT_CODE = dSTRCT_CODE;
        }

        public void setiS_CHOACING_THIS_YEAR(boolean iS_CHOACING_THIS_YEAR) {
            this.iS_CHOACING_THIS_YEAR = iS_CHOACING_THIS_YEAR;
        }

        public void setnAMA(String nAMA) {
            this.nAMA = nAMA;
        }

        public void setnRP(String nRP) {
            this.nRP = nRP;
        }

        public void setpID_COACHING_PROGRAM_BEFORE(String pID_COACHING_PROGRAM_BEFORE) {
            this.pID_COACHING_PROGRAM_BEFORE = pID_COACHING_PROGRAM_BEFORE;
        }

        public void setpOSITION_ID(String pOSITION_ID) {
            this.pOSITION_ID = pOSITION_ID;
        }

        public void setpOSITION_TITLE(String pOSITION_TITLE) {
            this.pOSITION_TITLE = pOSITION_TITLE;
        }

        public void settANGGAL_COACHING(String tANGGAL_COACHING) {
            this.tANGGAL_COACHING = tANGGAL_COACHING;
        }

        public void settOPIK_TEMA_COACHING(String tOPIK_TEMA_COACHING) {
            this.tOPIK_TEMA_COACHING = tOPIK_TEMA_COACHING;
        }
    }
}
