/*
 * Groups plain data holders for one response shape. ClsRes gathers twenty-one ref lists, a list of
 * ClsDetailLKM rows, work-order data typed from ClsSim, two strings and a status flag, and each
 * other nested class is the element type of exactly one of those lists. No method computes
 * anything: each getter returns the stored field, and each setter assigns its argument as given,
 * without copying, trimming or checking it. Every nested class is a non-static inner class, so an
 * instance can only be made through an existing ClsLKM, as in new ClsLKM().new ClsRes(). Fields
 * are public, so code can skip the accessors, and both paths read and write the same state.
 */
package com.calnovik.onepama.jiep.sim.models;

import java.util.List;

/**
 * ClsLKM declares no fields or methods of its own. It acts only as the enclosing instance, and
 * each nested object keeps a hidden reference to the ClsLKM it was created from.
 */
public class ClsLKM {
    /**
     * No constructor sets anything, so every list and string starts as null and status starts as
     * false. Code that reads a list should handle null as well as an empty list.
     */
    public class ClsRes{
        /**
         * Each ref list from here down holds instances of the nested ClsLKM class with the
         * matching name. For example, refComment holds ClsComment and refPartNum holds ClsPartNum.
         */
        public List<ClsComment> refComment;
        public List<ClsFailure> refFailure;
        public List<ClsWorkGroup> refWorkGroup;
        public List<ClsComplInstr> refComplInstr;
        public List<ClsSafety> refSafety;
        public List<ClsSpecial> refSpecial;
        public List<ClsMainType> refMainType;
        public List<ClsWoType> refWoType;
        public List<ClsCompSect> refCompSect;
        public List<ClsJobDesc> refJobDesc;
        public List<ClsCompCode> refCompCode;
        public List<ClsSubComp> refSubComp;
        public List<ClsSympProb> refSympProb;
        public List<ClsDiagnose> refDiagnose;
        public List<ClsAction> refAction;
        public List<ClsReason> refReason;
        public List<ClsFinding> refFinding;
        public List<ClsDelay> refDelay;
        public List<ClsArea> refArea;
        public List<ClsPartNum> refPartNum;
        public List<ClsJDI> refJDI;
        /**
         * The element type is ClsSim.ClsWoJDI, not ClsLKM.ClsJDI. Despite the similar names, woJDI
         * and refJDI cannot be assigned to each other, and moving data between them needs a
         * conversion written elsewhere.
         */
        public List<ClsSim.ClsWoJDI> woJDI;
        /**
         * Holds the ClsDetailLKM rows defined below. It is the only list here whose elements carry
         * more than a few fields.
         */
        public List<ClsDetailLKM> lkmDetail;
        /**
         * A single object rather than a list. Its type is ClsSim.ClsWoDetail, the same type
         * ClsResponseSIM uses for its own woDetail field.
         */
        public ClsSim.ClsWoDetail woDetail;
        public String outOfSrv;
        public String remarks;
        /**
         * A primitive boolean cannot be null, so a response whose status was never set reads the
         * same as one explicitly set to false.
         */
        public boolean status;

        public List<ClsDetailLKM> getLkmDetail() {
            // Returns the stored reference itself, not a copy. Adding to or removing from the
            // returned list changes the list this object holds, and the same is true of each list
            // getter below.
            return lkmDetail;
        }

        public String getOutOfSrv() {
            return outOfSrv;
        }

        public List<ClsAction> getRefAction() {
            return refAction;
        }

        public List<ClsArea> getRefArea() {
            return refArea;
        }

        public List<ClsComment> getRefComment() {
            return refComment;
        }

        public List<ClsCompCode> getRefCompCode() {
            return refCompCode;
        }

        public List<ClsCompSect> getRefCompSect() {
            return refCompSect;
        }

        public List<ClsComplInstr> getRefComplInstr() {
            return refComplInstr;
        }

        public List<ClsDelay> getRefDelay() {
            return refDelay;
        }

        public List<ClsDiagnose> getRefDiagnose() {
            return refDiagnose;
        }

        public List<ClsFailure> getRefFailure() {
            return refFailure;
        }

        public List<ClsFinding> getRefFinding() {
            return refFinding;
        }

        public List<ClsJDI> getRefJDI() {
            return refJDI;
        }

        public List<ClsJobDesc> getRefJobDesc() {
            return refJobDesc;
        }

        public List<ClsMainType> getRefMainType() {
            return refMainType;
        }

        public List<ClsPartNum> getRefPartNum() {
            return refPartNum;
        }

        public List<ClsReason> getRefReason() {
            return refReason;
        }

        public List<ClsSafety> getRefSafety() {
            return refSafety;
        }

        public List<ClsSpecial> getRefSpecial() {
            return refSpecial;
        }

        public List<ClsSubComp> getRefSubComp() {
            return refSubComp;
        }

        public List<ClsSympProb> getRefSympProb() {
            return refSympProb;
        }

        public List<ClsWoType> getRefWoType() {
            return refWoType;
        }

        public List<ClsWorkGroup> getRefWorkGroup() {
            return refWorkGroup;
        }

        public String getRemarks() {
            return remarks;
        }

        public ClsSim.ClsWoDetail getWoDetail() {
            return woDetail;
        }

        public List<ClsSim.ClsWoJDI> getWoJDI() {
            return woJDI;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Unlike most setters in ClsRes, this one returns void, so it can only end a chain.
         * res.setRemarks("x").setLkmDetail(list) compiles, but
         * res.setLkmDetail(list).setRemarks("x") does not.
         */
        public void setLkmDetail(List<ClsDetailLKM> lkmDetail) {
            this.lkmDetail = lkmDetail;
        }

        /**
         * Also returns void, with the same limit as setLkmDetail. Changing either return type to
         * ClsLKM.ClsRes would let both join a chain without breaking existing callers that ignore
         * the result.
         */
        public void setOutOfSrv(String outOfSrv) {
            this.outOfSrv = outOfSrv;
        }

        /**
         * Returns this so calls can be chained, as in
         * res.setRefAction(a).setRefArea(b).setStatus(true). The list is stored by reference, so
         * later changes the caller makes to it show up here.
         */
        public ClsLKM.ClsRes setRefAction(List<ClsAction> refAction) {
            this.refAction = refAction;
            return this;
        }

        public ClsLKM.ClsRes setRefArea(List<ClsArea> refArea) {
            this.refArea = refArea;
            return this;
        }

        public ClsLKM.ClsRes setRefComment(List<ClsComment> refComment) {
            this.refComment = refComment;
            return this;
        }

        public ClsLKM.ClsRes setRefCompCode(List<ClsCompCode> refCompCode) {
            this.refCompCode = refCompCode;
            return this;
        }

        public ClsLKM.ClsRes setRefCompSect(List<ClsCompSect> refCompSect) {
            this.refCompSect = refCompSect;
            return this;
        }

        public ClsLKM.ClsRes setRefComplInstr(List<ClsComplInstr> refComplInstr) {
            this.refComplInstr = refComplInstr;
            return this;
        }

        public ClsLKM.ClsRes setRefDelay(List<ClsDelay> refDelay) {
            this.refDelay = refDelay;
            return this;
        }

        public ClsLKM.ClsRes setRefDiagnose(List<ClsDiagnose> refDiagnose) {
            this.refDiagnose = refDiagnose;
            return this;
        }

        public ClsLKM.ClsRes setRefFailure(List<ClsFailure> refFailure) {
            this.refFailure = refFailure;
            return this;
        }

        public ClsLKM.ClsRes setRefFinding(List<ClsFinding> refFinding) {
            this.refFinding = refFinding;
            return this;
        }

        public ClsLKM.ClsRes setRefJDI(List<ClsJDI> refJDI) {
            this.refJDI = refJDI;
            return this;
        }

        public ClsLKM.ClsRes setRefJobDesc(List<ClsJobDesc> refJobDesc) {
            this.refJobDesc = refJobDesc;
            return this;
        }

        public ClsLKM.ClsRes setRefMainType(List<ClsMainType> refMainType) {
            this.refMainType = refMainType;
            return this;
        }

        public ClsLKM.ClsRes setRefPartNum(List<ClsPartNum> refPartNum) {
            this.refPartNum = refPartNum;
            return this;
        }

        public ClsLKM.ClsRes setRefReason(List<ClsReason> refReason) {
            this.refReason = refReason;
            return this;
        }

        public ClsLKM.ClsRes setRefSafety(List<ClsSafety> refSafety) {
            this.refSafety = refSafety;
            return this;
        }

        public ClsLKM.ClsRes setRefSpecial(List<ClsSpecial> refSpecial) {
            this.refSpecial = refSpecial;
            return this;
        }

        public ClsLKM.ClsRes setRefSubComp(List<ClsSubComp> refSubComp) {
            this.refSubComp = refSubComp;
            return this;
        }

        public ClsLKM.ClsRes setRefSympProb(List<ClsSympProb> refSympProb) {
            this.refSympProb = refSympProb;
            return this;
        }

        public ClsLKM.ClsRes setRefWoType(List<ClsWoType> refWoType) {
            this.refWoType = refWoType;
            return this;
        }

        public ClsLKM.ClsRes setRefWorkGroup(List<ClsWorkGroup> refWorkGroup) {
            this.refWorkGroup = refWorkGroup;
            return this;
        }

        /**
         * Stores the string as given, including null or an empty string. Nothing here checks
         * remarks against status.
         */
        public ClsLKM.ClsRes setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        /**
         * Takes a primitive, so null cannot be passed. Calling setStatus(false) leaves the object
         * in the same state as never calling it.
         */
        public ClsLKM.ClsRes setStatus(boolean status) {
            this.status = status;
            return this;
        }

        /**
         * Replaces the whole ClsSim.ClsWoDetail reference. The previous object is not merged with
         * the new one.
         */
        public ClsLKM.ClsRes setWoDetail(ClsSim.ClsWoDetail woDetail) {
            this.woDetail = woDetail;
            return this;
        }

        public ClsLKM.ClsRes setWoJDI(List<ClsSim.ClsWoJDI> woJDI) {
            this.woJDI = woJDI;
            return this;
        }
    }
    /**
     * One row of the lkmDetail list. Every field is stored and returned unchanged. start and stop
     * are plain text that nothing here parses, and nothing checks that stop comes after start.
     * duration and duration_adj are set separately, so neither is derived from the other or from
     * start and stop.
     */
    public class ClsDetailLKM{
        public String lkm_number;
        /**
         * A float stores decimal values such as 0.1 only approximately and keeps about seven
         * significant digits. A value read back may differ slightly from the decimal text it came
         * from.
         */
        public float duration;
        /**
         * Independent of duration. Setting one never updates the other, so a caller that needs
         * both must set both.
         */
        public float duration_adj;
        public String image;
        /**
         * An int rather than a boolean, so any int value is accepted, and an unset row holds 0.
         */
        public int isKapten;
        public String lwo_number;
        public String mekanik_absent_in;
        public String mekanik_dept_code;
        public String mekanik_dept_desc;
        public String mekanik_dstrct_code;
        public String mekanik_name;
        public String mekanik_nrp;
        public String mekanik_pos_desc;
        public String mekanik_pos_id;
        public String pid;
        public String start;
        public String stop;
        /**
         * Also an int that accepts any value, and it defaults to 0 when never set.
         */
        public int submit;
        public String trouble;
        public String wo;
        /**
         * These two fields have the same names as the two fields of ClsJDI, but no code here
         * copies values between a ClsJDI and a ClsDetailLKM.
         */
        public String activity;
        public String activity_detail;

        public String getActivity() {
            return activity;
        }

        public String getActivity_detail() {
            return activity_detail;
        }

        public float getDuration() {
            return duration;
        }

        public float getDuration_adj() {
            return duration_adj;
        }

        public String getImage() {
            return image;
        }

        public int getIsKapten() {
            return isKapten;
        }

        public String getLkm_number() {
            return lkm_number;
        }

        public String getLwo_number() {
            return lwo_number;
        }

        public String getMekanik_absent_in() {
            return mekanik_absent_in;
        }

        public String getMekanik_dept_code() {
            return mekanik_dept_code;
        }

        public String getMekanik_dept_desc() {
            return mekanik_dept_desc;
        }

        public String getMekanik_dstrct_code() {
            return mekanik_dstrct_code;
        }

        public String getMekanik_name() {
            return mekanik_name;
        }

        public String getMekanik_nrp() {
            return mekanik_nrp;
        }

        public String getMekanik_pos_desc() {
            return mekanik_pos_desc;
        }

        public String getMekanik_pos_id() {
            return mekanik_pos_id;
        }

        public String getPid() {
            return pid;
        }

        public String getStart() {
            return start;
        }

        public String getStop() {
            return stop;
        }

        public int getSubmit() {
            return submit;
        }

        public String getTrouble() {
            return trouble;
        }

        public String getWo() {
            return wo;
        }

        /**
         * Every ClsDetailLKM setter returns this, so a full row can be built in one chain, as in
         * row.setWo(w).setStart(s).setStop(e).setDuration(1.5f).
         */
        public ClsLKM.ClsDetailLKM setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public ClsLKM.ClsDetailLKM setActivity_detail(String activity_detail) {
            this.activity_detail = activity_detail;
            return this;
        }

        /**
         * Any float is stored as given, including negative values, zero and NaN.
         */
        public ClsLKM.ClsDetailLKM setDuration(float duration) {
            this.duration = duration;
            return this;
        }

        public ClsLKM.ClsDetailLKM setDuration_adj(float duration_adj) {
            this.duration_adj = duration_adj;
            return this;
        }

        public ClsLKM.ClsDetailLKM setImage(String image) {
            this.image = image;
            return this;
        }

        public ClsLKM.ClsDetailLKM setIsKapten(int isKapten) {
            this.isKapten = isKapten;
            return this;
        }

        public ClsLKM.ClsDetailLKM setLkm_number(String lkm_number) {
            this.lkm_number = lkm_number;
            return this;
        }

        public ClsLKM.ClsDetailLKM setLwo_number(String lwo_number) {
            this.lwo_number = lwo_number;
            return this;
        }

        public ClsLKM.ClsDetailLKM setMekanik_absent_in(String mekanik_absent_in) {
            this.mekanik_absent_in = mekanik_absent_in;
            return this;
        }

        public ClsLKM.ClsDetailLKM setMekanik_dept_code(String mekanik_dept_code) {
            this.mekanik_dept_code = mekanik_dept_code;
            return this;
        }

        public ClsLKM.ClsDetailLKM setMekanik_dept_desc(String mekanik_dept_desc) {
            this.mekanik_dept_desc = mekanik_dept_desc;
            return this;
        }

        public ClsLKM.ClsDetailLKM setMekanik_dstrct_code(String mekanik_dstrct_code) {
            this.mekanik_dstrct_code = mekanik_dstrct_code;
            return this;
        }

        public ClsLKM.ClsDetailLKM setMekanik_name(String mekanik_name) {
            this.mekanik_name = mekanik_name;
            return this;
        }

        public ClsLKM.ClsDetailLKM setMekanik_nrp(String mekanik_nrp) {
            this.mekanik_nrp = mekanik_nrp;
            return this;
        }

        public ClsLKM.ClsDetailLKM setMekanik_pos_desc(String mekanik_pos_desc) {
            this.mekanik_pos_desc = mekanik_pos_desc;
            return this;
        }

        public ClsLKM.ClsDetailLKM setMekanik_pos_id(String mekanik_pos_id) {
            this.mekanik_pos_id = mekanik_pos_id;
            return this;
        }

        public ClsLKM.ClsDetailLKM setPid(String pid) {
            this.pid = pid;
            return this;
        }

        public ClsLKM.ClsDetailLKM setStart(String start) {
            this.start = start;
            return this;
        }

        public ClsLKM.ClsDetailLKM setStop(String stop) {
            this.stop = stop;
            return this;
        }

        public ClsLKM.ClsDetailLKM setSubmit(int submit) {
            this.submit = submit;
            return this;
        }

        public ClsLKM.ClsDetailLKM setTrouble(String trouble) {
            this.trouble = trouble;
            return this;
        }

        public ClsLKM.ClsDetailLKM setWo(String wo) {
            this.wo = wo;
            return this;
        }
    }
//WO
    public class ClsWorkGroup{
        /**
         * Like most records below, ClsWorkGroup pairs a code field with a matching _desc field and
         * has nothing beyond assignment and return. It fills ClsRes.refWorkGroup.
         */
        public String workgroup;
        public String workgroup_desc;

        public String getWorkgroup() {
            return workgroup;
        }

        public String getWorkgroup_desc() {
            return workgroup_desc;
        }

        /**
         * Returns this, so a record can be filled in one expression, as in
         * g.setWorkgroup(c).setWorkgroup_desc(d).
         */
        public ClsLKM.ClsWorkGroup setWorkgroup(String workgroup) {
            this.workgroup = workgroup;
            return this;
        }

        public ClsLKM.ClsWorkGroup setWorkgroup_desc(String workgroup_desc) {
            this.workgroup_desc = workgroup_desc;
            return this;
        }
    }
    public class ClsWoType{
        /**
         * Same code-plus-description shape as ClsWorkGroup. It fills ClsRes.refWoType.
         */
        public String wotype;
        public String wotype_desc;

        public String getWotype() {
            return wotype;
        }

        public String getWotype_desc() {
            return wotype_desc;
        }

        public ClsLKM.ClsWoType setWotype(String wotype) {
            this.wotype = wotype;
            return this;
        }

        public ClsLKM.ClsWoType setWotype_desc(String wotype_desc) {
            this.wotype_desc = wotype_desc;
            return this;
        }
    }
    public class ClsSympProb{
        /**
         * comp_code also appears in ClsSubComp, ClsCompSect and ClsCompCode. Nothing in these
         * classes links records by that value, so any matching has to be done by the caller.
         */
        public String comp_code;
        /**
         * The code for this record, paired with sympprob_desc. Both are plain strings with no
         * format enforced here.
         */
        public String sympprob;
        public String sympprob_desc;

        public String getComp_code() {
            return comp_code;
        }

        public String getSympprob() {
            return sympprob;
        }

        public String getSympprob_desc() {
            return sympprob_desc;
        }

        public ClsLKM.ClsSympProb setComp_code(String comp_code) {
            this.comp_code = comp_code;
            return this;
        }

        public ClsLKM.ClsSympProb setSympprob(String sympprob) {
            this.sympprob = sympprob;
            return this;
        }

        public ClsLKM.ClsSympProb setSympprob_desc(String sympprob_desc) {
            this.sympprob_desc = sympprob_desc;
            return this;
        }
    }
    public class ClsSubComp{
        /**
         * Same three-field shape as ClsSympProb: a shared comp_code, then a code and its
         * description. It fills ClsRes.refSubComp.
         */
        public String comp_code;
        public String subcomp;
        public String subcomp_desc;

        public String getComp_code() {
            return comp_code;
        }

        public String getSubcomp() {
            return subcomp;
        }

        public String getSubcomp_desc() {
            return subcomp_desc;
        }

        public ClsLKM.ClsSubComp setComp_code(String comp_code) {
            this.comp_code = comp_code;
            return this;
        }

        public ClsLKM.ClsSubComp setSubcomp(String subcomp) {
            this.subcomp = subcomp;
            return this;
        }

        public ClsLKM.ClsSubComp setSubcomp_desc(String subcomp_desc) {
            this.subcomp_desc = subcomp_desc;
            return this;
        }
    }
    public class ClsSpecial{
        /**
         * The code and description for one entry of ClsRes.refSpecial. Accessors keep the field
         * spelling, so they are getSpecialinstr and setSpecialinstr_desc.
         */
        public String specialinstr;
        public String specialinstr_desc;

        public String getSpecialinstr() {
            return specialinstr;
        }

        public String getSpecialinstr_desc() {
            return specialinstr_desc;
        }

        public ClsLKM.ClsSpecial setSpecialinstr(String specialinstr) {
            this.specialinstr = specialinstr;
            return this;
        }

        public ClsLKM.ClsSpecial setSpecialinstr_desc(String specialinstr_desc) {
            this.specialinstr_desc = specialinstr_desc;
            return this;
        }
    }
    public class ClsSafety{
        /**
         * Same shape as ClsSpecial, with safetyinstr in place of specialinstr. It fills
         * ClsRes.refSafety.
         */
        public String safetyinstr;
        public String safetyinstr_desc;

        public String getSafetyinstr() {
            return safetyinstr;
        }

        public String getSafetyinstr_desc() {
            return safetyinstr_desc;
        }

        public ClsLKM.ClsSafety setSafetyinstr(String safetyinstr) {
            this.safetyinstr = safetyinstr;
            return this;
        }

        public ClsLKM.ClsSafety setSafetyinstr_desc(String safetyinstr_desc) {
            this.safetyinstr_desc = safetyinstr_desc;
            return this;
        }
    }
    public class ClsReason{
        /**
         * One entry of ClsRes.refReason, with a code and its description.
         */
        public String reason;
        public String reason_desc;

        public String getReason() {
            return reason;
        }

        public String getReason_desc() {
            return reason_desc;
        }

        public ClsLKM.ClsReason setReason(String reason) {
            this.reason = reason;
            return this;
        }

        public ClsLKM.ClsReason setReason_desc(String reason_desc) {
            this.reason_desc = reason_desc;
            return this;
        }
    }
    public class ClsPartNum{
        /**
         * Unlike the other records, these fields use uppercase names, and the accessors keep that
         * casing, as in getDSTRCT_CODE and setITEM_NAME. Code that looks fields up by name must
         * use these exact spellings.
         */
        public String DSTRCT_CODE;
        public String ITEM_NAME;
        public String PART_NO;

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public String getITEM_NAME() {
            return ITEM_NAME;
        }

        public String getPART_NO() {
            return PART_NO;
        }

        /**
         * Returns this like the other record setters, so a part entry can be built as
         * p.setPART_NO(n).setITEM_NAME(i).setDSTRCT_CODE(d).
         */
        public ClsLKM.ClsPartNum setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
            return this;
        }

        public ClsLKM.ClsPartNum setITEM_NAME(String ITEM_NAME) {
            this.ITEM_NAME = ITEM_NAME;
            return this;
        }

        public ClsLKM.ClsPartNum setPART_NO(String PART_NO) {
            this.PART_NO = PART_NO;
            return this;
        }
    }
    public class ClsMainType{
        /**
         * The class is ClsMainType but the field and accessors are spelled mainttype. A rename or
         * search should cover both spellings.
         */
        public String mainttype;
        public String mainttype_desc;

        public String getMainttype() {
            return mainttype;
        }

        public String getMainttype_desc() {
            return mainttype_desc;
        }

        public ClsLKM.ClsMainType setMainttype(String mainttype) {
            this.mainttype = mainttype;
            return this;
        }

        public ClsLKM.ClsMainType setMainttype_desc(String mainttype_desc) {
            this.mainttype_desc = mainttype_desc;
            return this;
        }
    }
    public class ClsJobDesc{
        /**
         * One entry of ClsRes.refJobDesc, with a code and its description.
         */
        public String jobdesc;
        public String jobdesc_desc;

        public String getJobdesc() {
            return jobdesc;
        }

        public String getJobdesc_desc() {
            return jobdesc_desc;
        }

        public ClsLKM.ClsJobDesc setJobdesc(String jobdesc) {
            this.jobdesc = jobdesc;
            return this;
        }

        public ClsLKM.ClsJobDesc setJobdesc_desc(String jobdesc_desc) {
            this.jobdesc_desc = jobdesc_desc;
            return this;
        }
    }
    public class ClsJDI{
        /**
         * Fills ClsRes.refJDI. Its two fields match the activity fields of ClsDetailLKM by name
         * only.
         */
        public String activity;
        public String activity_detail;

        public String getActivity() {
            return activity;
        }

        public String getActivity_detail() {
            return activity_detail;
        }

        public ClsLKM.ClsJDI setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public ClsLKM.ClsJDI setActivity_detail(String activity_detail) {
            this.activity_detail = activity_detail;
            return this;
        }
    }
    public class ClsFinding{
        /**
         * One entry of ClsRes.refFinding, with a code and its description.
         */
        public String finding;
        public String finding_desc;

        public String getFinding() {
            return finding;
        }

        public String getFinding_desc() {
            return finding_desc;
        }

        public ClsLKM.ClsFinding setFinding(String finding) {
            this.finding = finding;
            return this;
        }

        public ClsLKM.ClsFinding setFinding_desc(String finding_desc) {
            this.finding_desc = finding_desc;
            return this;
        }
    }
    public class ClsFailure{
        /**
         * One entry of ClsRes.refFailure, with a code and its description.
         */
        public String failure;
        public String failure_desc;

        public String getFailure() {
            return failure;
        }

        public String getFailure_desc() {
            return failure_desc;
        }

        public ClsLKM.ClsFailure setFailure(String failure) {
            this.failure = failure;
            return this;
        }

        public ClsLKM.ClsFailure setFailure_desc(String failure_desc) {
            this.failure_desc = failure_desc;
            return this;
        }
    }
    public class ClsDiagnose{
        /**
         * The class is ClsDiagnose but the field and accessors are spelled diagnosa, as in
         * getDiagnosa and setDiagnosa_desc.
         */
        public String diagnosa;
        public String diagnosa_desc;

        public String getDiagnosa() {
            return diagnosa;
        }

        public String getDiagnosa_desc() {
            return diagnosa_desc;
        }

        public ClsLKM.ClsDiagnose setDiagnosa(String diagnosa) {
            this.diagnosa = diagnosa;
            return this;
        }

        public ClsLKM.ClsDiagnose setDiagnosa_desc(String diagnosa_desc) {
            this.diagnosa_desc = diagnosa_desc;
            return this;
        }
    }
    public class ClsDelay{
        /**
         * One entry of ClsRes.refDelay, with a code and its description.
         */
        public String delay;
        public String delay_desc;

        public String getDelay() {
            return delay;
        }

        public String getDelay_desc() {
            return delay_desc;
        }

        public ClsLKM.ClsDelay setDelay(String delay) {
            this.delay = delay;
            return this;
        }

        public ClsLKM.ClsDelay setDelay_desc(String delay_desc) {
            this.delay_desc = delay_desc;
            return this;
        }
    }
    public class ClsCompSect{
        /**
         * Carries comp_code like ClsSubComp and ClsSympProb, then its own code and description. It
         * fills ClsRes.refCompSect.
         */
        public String comp_code;
        public String compsect;
        public String compsect_desc;

        public String getComp_code() {
            return comp_code;
        }

        public String getCompsect() {
            return compsect;
        }

        public String getCompsect_desc() {
            return compsect_desc;
        }

        public ClsLKM.ClsCompSect setComp_code(String comp_code) {
            this.comp_code = comp_code;
            return this;
        }

        public ClsLKM.ClsCompSect setCompsect(String compsect) {
            this.compsect = compsect;
            return this;
        }

        public ClsLKM.ClsCompSect setCompsect_desc(String compsect_desc) {
            this.compsect_desc = compsect_desc;
            return this;
        }
    }
    public class ClsComplInstr{
        /**
         * One entry of ClsRes.refComplInstr, with a code and its description.
         */
        public String complinstr;
        public String complinstr_desc;

        public String getComplinstr() {
            return complinstr;
        }

        public String getComplinstr_desc() {
            return complinstr_desc;
        }

        public ClsLKM.ClsComplInstr setComplinstr(String complinstr) {
            this.complinstr = complinstr;
            return this;
        }

        public ClsLKM.ClsComplInstr setComplinstr_desc(String complinstr_desc) {
            this.complinstr_desc = complinstr_desc;
            return this;
        }
    }
    public class ClsCompCode{
        /**
         * The description field here is comp_desc, not comp_code_desc, which breaks the
         * code-then-code_desc naming the other records follow.
         */
        public String comp_code;
        public String comp_desc;

        public String getComp_code() {
            return comp_code;
        }

        public String getComp_desc() {
            return comp_desc;
        }

        public ClsLKM.ClsCompCode setComp_code(String comp_code) {
            this.comp_code = comp_code;
            return this;
        }

        public ClsLKM.ClsCompCode setComp_desc(String comp_desc) {
            this.comp_desc = comp_desc;
            return this;
        }
    }

    public class ClsComment{
        /**
         * Unlike the code-and-description records, ClsComment holds three free-text strings. It
         * fills ClsRes.refComment.
         */
        public String problem;
        public String cause;
        /**
         * Shares the name action with ClsAction.action, but the two classes are unrelated and
         * nothing converts one to the other.
         */
        public String action;

        public String getAction() {
            return action;
        }

        public String getCause() {
            return cause;
        }

        public String getProblem() {
            return problem;
        }

        public ClsLKM.ClsComment setAction(String action) {
            this.action = action;
            return this;
        }

        public ClsLKM.ClsComment setCause(String cause) {
            this.cause = cause;
            return this;
        }

        public ClsLKM.ClsComment setProblem(String problem) {
            this.problem = problem;
            return this;
        }
    }
    public class ClsArea{
        public String area;
        public String area_desc;

        public String getArea() {
            return area;
        }

        public String getArea_desc() {
            return area_desc;
        }

        public ClsLKM.ClsArea setArea(String area) {
            this.area = area;
            return this;
        }

        public ClsLKM.ClsArea setArea_desc(String area_desc) {
            this.area_desc = area_desc;
            return this;
        }
    }
    public class ClsAction{
        /**
         * One entry of ClsRes.refAction, with a code and its description. Like every record setter
         * in ClsLKM, its setters return this for chaining.
         */
        public String action;
        public String action_desc;

        public String getAction() {
            return action;
        }

        public String getAction_desc() {
            return action_desc;
        }

        public ClsLKM.ClsAction setAction(String action) {
            this.action = action;
            return this;
        }

        public ClsLKM.ClsAction setAction_desc(String action_desc) {
            this.action_desc = action_desc;
            return this;
        }
    }


}
