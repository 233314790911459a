/*
 * Sugar ORM record that tracks one document through a fixed set of numbered steps. Besides docid,
 * pid, an int currentstatus and an int actioncount, it repeats the same five columns, desc,
 * position, date, status and user, for steps 0, 1, 2, 5, 6, 7, 98, 99 and 100. Every accessor
 * reads or writes one field unchanged, so any rule tying currentstatus to a step group, or
 * counting actions, lives in the callers. A new record has every int column at 0 and every String
 * column null.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_log extends SugarRecord {

    public String docid;
    public String pid;
    /**
     * currentstatus and actioncount are plain ints with no bounds, and setting them changes no
     * step group, so callers must keep them consistent with the step columns they fill.
     */
    public int currentstatus;
    public int actioncount;

    /**
     * Each step group follows one pattern: desc, position, date as text, an int status, and user.
     * Adding a step means adding all five fields with their getters and setters, and each field
     * becomes another column of the mapped table.
     */
    public String step0desc;
    public String step0position;
    /**
     * step0date is a String, so ordering by it in a query depends on the text format the callers
     * write.
     */
    public String step0date;
    /**
     * step0status, like every stepNstatus, reads 0 until it is set, so a 0 cannot tell an
     * untouched step from one explicitly set to 0.
     */
    public int step0status;
    public String step0user;

    public String step1desc;
    public String step1position;
    public String step1date;
    public int step1status;
    public String step1user;

    public String step2desc;
    public String step2position;
    public String step2date;
    public int step2status;
    public String step2user;

    /**
     * The next group after step 2 is step 5; the class holds no columns numbered 3 or 4.
     */
    public String step5desc;
    public String step5position;
    public String step5date;
    public int step5status;
    public String step5user;

    public String step6desc;
    public String step6position;
    public String step6date;
    public int step6status;
    public String step6user;

    public String step7desc;
    public String step7position;
    public String step7date;
    public int step7status;
    public String step7user;

    /**
     * Steps 98, 99 and 100 are numbered well apart from the low steps but use the same five-field
     * layout.
     */
    public String step98desc;
    public String step98position;
    public String step98date;
    public int step98status;
    public String step98user;

    public String step99desc;
    public String step99position;
    public String step99date;
    public int step99status;
    public String step99user;

    public String step100desc;
    public String step100position;
    public String step100date;
    public int step100status;
    public String step100user;

    /**
     * Getters return fields directly with no copying or defaulting, so a String step field that
     * was never set returns null.
     */
    public int getActioncount() {
        return actioncount;
    }

    public int getCurrentstatus() {
        return currentstatus;
    }

    public String getDocid() {
        return docid;
    }

    public String getPid() {
        return pid;
    }

    public String getStep0date() {
        return step0date;
    }

    public String getStep0desc() {
        return step0desc;
    }

    public String getStep0position() {
        return step0position;
    }

    public int getStep0status() {
        return step0status;
    }

    public String getStep0user() {
        return step0user;
    }

    /**
     * The step100 accessors sit between step0 and step1 because the methods are ordered by name as
     * text. For example, getStep100date and getStep1date differ at the character after Step1,
     * which is '0' in one and 'd' in the other, and '0' sorts first.
     */
    public String getStep100date() {
        return step100date;
    }

    public String getStep100desc() {
        return step100desc;
    }

    public String getStep100position() {
        return step100position;
    }

    public int getStep100status() {
        return step100status;
    }

    public String getStep100user() {
        return step100user;
    }

    public String getStep1date() {
        return step1date;
    }

    public String getStep1desc() {
        return step1desc;
    }

    public String getStep1position() {
        return step1position;
    }

    public int getStep1status() {
        return step1status;
    }

    public String getStep1user() {
        return step1user;
    }

    public String getStep2date() {
        return step2date;
    }

    public String getStep2desc() {
        return step2desc;
    }

    public String getStep2position() {
        return step2position;
    }

    public int getStep2status() {
        return step2status;
    }

    public String getStep2user() {
        return step2user;
    }

    public String getStep5date() {
        return step5date;
    }

    public String getStep5desc() {
        return step5desc;
    }

    public String getStep5position() {
        return step5position;
    }

    public int getStep5status() {
        return step5status;
    }

    public String getStep5user() {
        return step5user;
    }

    public String getStep6date() {
        return step6date;
    }

    public String getStep6desc() {
        return step6desc;
    }

    public String getStep6position() {
        return step6position;
    }

    public int getStep6status() {
        return step6status;
    }

    public String getStep6user() {
        return step6user;
    }

    public String getStep7date() {
        return step7date;
    }

    public String getStep7desc() {
        return step7desc;
    }

    public String getStep7position() {
        return step7position;
    }

    public int getStep7status() {
        return step7status;
    }

    public String getStep7user() {
        return step7user;
    }

    /**
     * The step98 and step99 accessors come after step7 for the same text-order reason: '9' sorts
     * after '7'.
     */
    public String getStep98date() {
        return step98date;
    }

    public String getStep98desc() {
        return step98desc;
    }

    public String getStep98position() {
        return step98position;
    }

    public int getStep98status() {
        return step98status;
    }

    public String getStep98user() {
        return step98user;
    }

    public String getStep99date() {
        return step99date;
    }

    public String getStep99desc() {
        return step99desc;
    }

    public String getStep99position() {
        return step99position;
    }

    public int getStep99status() {
        return step99status;
    }

    public String getStep99user() {
        return step99user;
    }

    /**
     * Setters store the argument as given, with no validation or side effects; setting one step's
     * status does not update currentstatus or actioncount.
     */
    public void setActioncount(int actioncount) {
        this.actioncount = actioncount;
    }

    public void setCurrentstatus(int currentstatus) {
        this.currentstatus = currentstatus;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * setStep0date takes a preformatted String and parses nothing, so a malformed date is stored
     * unchanged.
     */
    public void setStep0date(String step0date) {
        this.step0date = step0date;
    }

    public void setStep0desc(String step0desc) {
        this.step0desc = step0desc;
    }

    public void setStep0position(String step0position) {
        this.step0position = step0position;
    }

    public void setStep0status(int step0status) {
        this.step0status = step0status;
    }

    public void setStep0user(String step0user) {
        this.step0user = step0user;
    }

    public void setStep100date(String step100date) {
        this.step100date = step100date;
    }

    public void setStep100desc(String step100desc) {
        this.step100desc = step100desc;
    }

    public void setStep100position(String step100position) {
        this.step100position = step100position;
    }

    /**
     * step100status accepts any int; nothing here limits status codes to a range.
     */
    public void setStep100status(int step100status) {
        this.step100status = step100status;
    }

    public void setStep100user(String step100user) {
        this.step100user = step100user;
    }

    public void setStep1date(String step1date) {
        this.step1date = step1date;
    }

    public void setStep1desc(String step1desc) {
        this.step1desc = step1desc;
    }

    public void setStep1position(String step1position) {
        this.step1position = step1position;
    }

    public void setStep1status(int step1status) {
        this.step1status = step1status;
    }

    public void setStep1user(String step1user) {
        this.step1user = step1user;
    }

    public void setStep2date(String step2date) {
        this.step2date = step2date;
    }

    public void setStep2desc(String step2desc) {
        this.step2desc = step2desc;
    }

    public void setStep2position(String step2position) {
        this.step2position = step2position;
    }

    public void setStep2status(int step2status) {
        this.step2status = step2status;
    }

    public void setStep2user(String step2user) {
        this.step2user = step2user;
    }

    public void setStep5date(String step5date) {
        this.step5date = step5date;
    }

    public void setStep5desc(String step5desc) {
        this.step5desc = step5desc;
    }

    public void setStep5position(String step5position) {
        this.step5position = step5position;
    }

    public void setStep5status(int step5status) {
        this.step5status = step5status;
    }

    public void setStep5user(String step5user) {
        this.step5user = step5user;
    }

    public void setStep6date(String step6date) {
        this.step6date = step6date;
    }

    public void setStep6desc(String step6desc) {
        this.step6desc = step6desc;
    }

    public void setStep6position(String step6position) {
        this.step6position = step6position;
    }

    public void setStep6status(int step6status) {
        this.step6status = step6status;
    }

    public void setStep6user(String step6user) {
        this.step6user = step6user;
    }

    public void setStep7date(String step7date) {
        this.step7date = step7date;
    }

    public void setStep7desc(String step7desc) {
        this.step7desc = step7desc;
    }

    public void setStep7position(String step7position) {
        this.step7position = step7position;
    }

    public void setStep7status(int step7status) {
        this.step7status = step7status;
    }

    public void setStep7user(String step7user) {
        this.step7user = step7user;
    }

    public void setStep98date(String step98date) {
        this.step98date = step98date;
    }

    public void setStep98desc(String step98desc) {
        this.step98desc = step98desc;
    }

    public void setStep98position(String step98position) {
        this.step98position = step98position;
    }

    public void setStep98status(int step98status) {
        this.step98status = step98status;
    }

    public void setStep98user(String step98user) {
        this.step98user = step98user;
    }

    public void setStep99date(String step99date) {
        this.step99date = step99date;
    }

    public void setStep99desc(String step99desc) {
        this.step99desc = step99desc;
    }

    public void setStep99position(String step99position) {
        this.step99position = step99position;
    }

    public void setStep99status(int step99status) {
        this.step99status = step99status;
    }

    /**
     * This is the last setter. A new step group needs its five setters alongside the getters,
     * following the same stepN naming, so that each of its fields can be written.
     */
    public void setStep99user(String step99user) {
        this.step99user = step99user;
    }
}
