/*
 * Sugar ORM record that attaches a set of int flags to a pid and a position. The editX flags, the
 * isX flags and woclass are plain ints with no check on their values, and each accessor reads or
 * writes one field unchanged. Any meaning given to 0, 1 or other values is decided by the code
 * that reads this record. A new instance has every flag at 0 and pid and position null.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_permission extends SugarRecord {

    /**
     * pid and position are Strings, the same names and types used in tbl_prm_center_point, so a
     * row here can be matched to one there by comparing both values as text.
     */
    public String pid;
    public String position;
    /**
     * The editX flags start here. Each is an independent column, so setting one does not affect
     * any other, including a similarly named isX flag such as isfillworeference.
     */
    public int editworeference;
    public int editgallery;
    public int editunit;
    public int editegi;
    public int editmat;
    public int editvolume;
    public int editshift;
    public int editgradeawal;
    public int editgradeakhir;
    public int editnodamage;
    public int editkerusakan;
    public int editseverity;
    public int editdocstatus;
    public int editfollowup;
    /**
     * editdocstatus2 is a separate column from editdocstatus, and setting one leaves the other as
     * it was.
     */
    public int editclosewo;
    public int editdocstatus2;
    public int editduedate;
    public int editdescription;
    public int editapprove;
    public int editreject;
    public int editreclaim;
    public int editpending;
    public int editcontinue;
    public int editphoto;
    public int editcomplete;
    /**
     * The isX flags start here. Like the editX group they are ints, so a reader that compares with
     * == 1 and one that tests != 0 disagree on a value such as 2.
     */
    public int isduedate;
    public int isgallery;
    public int isfillworeference;
    /**
     * iscreatorwo has no editX counterpart in this class.
     */
    public int iscreatorwo;
    public int isfillunit;
    public int isfillegi;
    public int isfillmat;
    public int isfillvolume;
    public int isshift;
    public int isgradeawal;
    public int isgradeakhir;
    public int iskerusakan;
    public int isseverity;
    /**
     * woclass is an int with no range check, stored and returned unchanged.
     */
    public int woclass;

    /**
     * Getters return fields directly, and since the fields are also public, code reading either
     * way gets the same value.
     */
    public int getEditapprove() {
        return editapprove;
    }

    public int getEditclosewo() {
        return editclosewo;
    }

    public int getEditcomplete() {
        return editcomplete;
    }

    public int getEditcontinue() {
        return editcontinue;
    }

    public int getEditdescription() {
        return editdescription;
    }

    public int getEditdocstatus() {
        return editdocstatus;
    }

    public int getEditdocstatus2() {
        return editdocstatus2;
    }

    public int getEditduedate() {
        return editduedate;
    }

    public int getEditegi() {
        return editegi;
    }

    public int getEditfollowup() {
        return editfollowup;
    }

    public int getEditgallery() {
        return editgallery;
    }

    public int getEditgradeakhir() {
        return editgradeakhir;
    }

    public int getEditgradeawal() {
        return editgradeawal;
    }

    public int getEditkerusakan() {
        return editkerusakan;
    }

    public int getEditmat() {
        return editmat;
    }

    public int getEditnodamage() {
        return editnodamage;
    }

    public int getEditpending() {
        return editpending;
    }

    public int getEditphoto() {
        return editphoto;
    }

    public int getEditreclaim() {
        return editreclaim;
    }

    public int getEditreject() {
        return editreject;
    }

    public int getEditseverity() {
        return editseverity;
    }

    public int getEditshift() {
        return editshift;
    }

    public int getEditunit() {
        return editunit;
    }

    public int getEditvolume() {
        return editvolume;
    }

    public int getEditworeference() {
        return editworeference;
    }

    public int getIscreatorwo() {
        return iscreatorwo;
    }

    public int getIsduedate() {
        return isduedate;
    }

    public int getIsfillegi() {
        return isfillegi;
    }

    public int getIsfillmat() {
        return isfillmat;
    }

    public int getIsfillunit() {
        return isfillunit;
    }

    public int getIsfillvolume() {
        return isfillvolume;
    }

    public int getIsfillworeference() {
        return isfillworeference;
    }

    public int getIsgallery() {
        return isgallery;
    }

    public int getIsgradeakhir() {
        return isgradeakhir;
    }

    public int getIsgradeawal() {
        return isgradeawal;
    }

    public int getIskerusakan() {
        return iskerusakan;
    }

    public int getIsseverity() {
        return isseverity;
    }

    public int getIsshift() {
        return isshift;
    }

    /**
     * getPid returns null on a record whose pid was never set.
     */
    public String getPid() {
        return pid;
    }

    public String getPosition() {
        return position;
    }

    public int getWoclass() {
        return woclass;
    }

    /**
     * Setters assign without validation or side effects, so changing a flag in memory alters
     * nothing stored until the record is saved through SugarRecord.
     */
    public void setEditapprove(int editapprove) {
        this.editapprove = editapprove;
    }

    public void setEditclosewo(int editclosewo) {
        this.editclosewo = editclosewo;
    }

    public void setEditcomplete(int editcomplete) {
        this.editcomplete = editcomplete;
    }

    public void setEditcontinue(int editcontinue) {
        this.editcontinue = editcontinue;
    }

    public void setEditdescription(int editdescription) {
        this.editdescription = editdescription;
    }

    public void setEditdocstatus(int editdocstatus) {
        this.editdocstatus = editdocstatus;
    }

    /**
     * This setter writes only editdocstatus2, not editdocstatus.
     */
    public void setEditdocstatus2(int editdocstatus2) {
        this.editdocstatus2 = editdocstatus2;
    }

    public void setEditduedate(int editduedate) {
        this.editduedate = editduedate;
    }

    public void setEditegi(int editegi) {
        this.editegi = editegi;
    }

    public void setEditfollowup(int editfollowup) {
        this.editfollowup = editfollowup;
    }

    public void setEditgallery(int editgallery) {
        this.editgallery = editgallery;
    }

    public void setEditgradeakhir(int editgradeakhir) {
        this.editgradeakhir = editgradeakhir;
    }

    public void setEditgradeawal(int editgradeawal) {
        this.editgradeawal = editgradeawal;
    }

    public void setEditkerusakan(int editkerusakan) {
        this.editkerusakan = editkerusakan;
    }

    public void setEditmat(int editmat) {
        this.editmat = editmat;
    }

    public void setEditnodamage(int editnodamage) {
        this.editnodamage = editnodamage;
    }

    public void setEditpending(int editpending) {
        this.editpending = editpending;
    }

    public void setEditphoto(int editphoto) {
        this.editphoto = editphoto;
    }

    public void setEditreclaim(int editreclaim) {
        this.editreclaim = editreclaim;
    }

    public void setEditreject(int editreject) {
        this.editreject = editreject;
    }

    public void setEditseverity(int editseverity) {
        this.editseverity = editseverity;
    }

    public void setEditshift(int editshift) {
        this.editshift = editshift;
    }

    public void setEditunit(int editunit) {
        this.editunit = editunit;
    }

    public void setEditvolume(int editvolume) {
        this.editvolume = editvolume;
    }

    public void setEditworeference(int editworeference) {
        this.editworeference = editworeference;
    }

    /**
     * The isX setters begin here, in the same name order as their getters.
     */
    public void setIscreatorwo(int iscreatorwo) {
        this.iscreatorwo = iscreatorwo;
    }

    public void setIsduedate(int isduedate) {
        this.isduedate = isduedate;
    }

    public void setIsfillegi(int isfillegi) {
        this.isfillegi = isfillegi;
    }

    public void setIsfillmat(int isfillmat) {
        this.isfillmat = isfillmat;
    }

    public void setIsfillunit(int isfillunit) {
        this.isfillunit = isfillunit;
    }

    public void setIsfillvolume(int isfillvolume) {
        this.isfillvolume = isfillvolume;
    }

    public void setIsfillworeference(int isfillworeference) {
        this.isfillworeference = isfillworeference;
    }

    public void setIsgallery(int isgallery) {
        this.isgallery = isgallery;
    }

    public void setIsgradeakhir(int isgradeakhir) {
        this.isgradeakhir = isgradeakhir;
    }

    public void setIsgradeawal(int isgradeawal) {
        this.isgradeawal = isgradeawal;
    }

    public void setIskerusakan(int iskerusakan) {
        this.iskerusakan = iskerusakan;
    }

    public void setIsseverity(int isseverity) {
        this.isseverity = isseverity;
    }

    public void setIsshift(int isshift) {
        this.isshift = isshift;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * This is the last setter. A new flag needs a public int field and a pair of accessors, and
     * the field becomes another column of the mapped table.
     */
    public void setWoclass(int woclass) {
        this.woclass = woclass;
    }
}
