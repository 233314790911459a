/*
 * Holds one stored row of int settings, identified by a pid and a position string, and saved
 * through Sugar ORM's SugarRecord base class. The same list of field names appears three times,
 * under the read_, create_ and edit_ prefixes, which gives three parallel int columns for each
 * name. Every field has a plain getter and setter that copy the value in or out with no checks.
 * Callers fill an object with the setters and then use the inherited SugarRecord methods to save
 * or load it. Instances share no state, and no method here relies on another being called first.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

/**
 * Extending SugarRecord gives the class its persistence methods and an inherited id. Sugar ORM
 * maps the class to a table and its fields to columns, so renaming the class or any field changes
 * which table or column the data lives in.
 */
public class tbl_blasting_permission extends SugarRecord{

    /**
     * These two Strings identify the row. They are null on a freshly built object and stay null
     * until set or loaded, so any code that compares them must allow for null. No annotation here
     * marks them unique, so the same pid and position pair can be saved as separate rows.
     */
    public String pid, position;

    /**
     * In the read_ group, each name has one int, and it defaults to 0 on a new object. Values are
     * stored exactly as given with no range check, so negative or very large ints pass through
     * unchanged.
     */
    public int read_actualluas, read_actualrecovery, read_actualvol, read_blaster, read_blastinggl,
            read_block, read_burden, read_cancelreason, read_cancelremarks, read_dstrctcode,
            read_elevasiakhirmax, read_elevasiakhirmin, read_elevasiawalmax, read_elevasiawalmin,
            read_iscancelled, read_iup, read_jamclearblast, read_jamclearblocker, read_jamfiring,
            read_jamrelease, read_jmllubang, read_kedalaman, read_locationewacs, read_locationid,
            read_locationket, read_locationorder, read_mppit, read_planluas, read_requestlevel,
            read_saveasdraft, read_spacing, read_strip, read_submit, read_surfacelevel,
            read_transdate;

    /**
     * The create_ group uses the same names in the same order as the read_ list, so each create_X
     * sits beside read_X. When a name is added or removed, keep all three lists and their accessor
     * pairs in step.
     */
    public int create_actualluas, create_actualrecovery, create_actualvol, create_blaster, create_blastinggl,
            create_block, create_burden, create_cancelreason, create_cancelremarks, create_dstrctcode,
            create_elevasiakhirmax, create_elevasiakhirmin, create_elevasiawalmax, create_elevasiawalmin,
            create_iscancelled, create_iup, create_jamclearblast, create_jamclearblocker, create_jamfiring,
            create_jamrelease, create_jmllubang, create_kedalaman, create_locationewacs, create_locationid,
            create_locationket, create_locationorder, create_mppit, create_planluas, create_requestlevel,
            create_saveasdraft, create_spacing, create_strip, create_submit, create_surfacelevel,
            create_transdate;

    /**
     * The edit_ group is the third parallel list over the same names. Like the other two groups,
     * its fields start at 0 and accept any int.
     */
    public int edit_actualluas, edit_actualrecovery, edit_actualvol, edit_blaster, edit_blastinggl,
            edit_block, edit_burden, edit_cancelreason, edit_cancelremarks, edit_dstrctcode,
            edit_elevasiakhirmax, edit_elevasiakhirmin, edit_elevasiawalmax, edit_elevasiawalmin,
            edit_iscancelled, edit_iup, edit_jamclearblast, edit_jamclearblocker, edit_jamfiring,
            edit_jamrelease, edit_jmllubang, edit_kedalaman, edit_locationewacs, edit_locationid,
            edit_locationket, edit_locationorder, edit_mppit, edit_planluas, edit_requestlevel,
            edit_saveasdraft, edit_spacing, edit_strip, edit_submit, edit_surfacelevel,
            edit_transdate;

    /**
     * Returns the pid as last set or loaded, or null if neither has happened yet.
     */
    public String getPid() {
        return pid;
    }

    /**
     * Stores the reference as given, including null. The change exists only in memory until the
     * record is saved through SugarRecord.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Follows the same null rule as getPid: it returns null until a position has been set or
     * loaded.
     */
    public String getPosition() {
        return position;
    }

    /**
     * No trimming or validation is applied, so an empty or padded string is kept exactly as
     * passed.
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * This is the first read_ getter, and every getter in the group just returns its field. A
     * result of 0 can mean either that the field was set to 0 or that it was never set, and the
     * class gives no way to tell these apart.
     */
    public int getRead_actualluas() {
        return read_actualluas;
    }

    /**
     * Each read_ setter overwrites its field directly. If it is called twice before a save, only
     * the last value is kept, and nothing reaches storage until save runs.
     */
    public void setRead_actualluas(int read_actualluas) {
        this.read_actualluas = read_actualluas;
    }

    public int getRead_actualrecovery() {
        return read_actualrecovery;
    }

    public void setRead_actualrecovery(int read_actualrecovery) {
        this.read_actualrecovery = read_actualrecovery;
    }

    public int getRead_actualvol() {
        return read_actualvol;
    }

    public void setRead_actualvol(int read_actualvol) {
        this.read_actualvol = read_actualvol;
    }

    public int getRead_blaster() {
        return read_blaster;
    }

    public void setRead_blaster(int read_blaster) {
        this.read_blaster = read_blaster;
    }

    public int getRead_blastinggl() {
        return read_blastinggl;
    }

    public void setRead_blastinggl(int read_blastinggl) {
        this.read_blastinggl = read_blastinggl;
    }

    public int getRead_block() {
        return read_block;
    }

    public void setRead_block(int read_block) {
        this.read_block = read_block;
    }

    public int getRead_burden() {
        return read_burden;
    }

    public void setRead_burden(int read_burden) {
        this.read_burden = read_burden;
    }

    /**
     * Although the name suggests text, this is an int like its neighbours, so only an int can be
     * stored or returned here.
     */
    public int getRead_cancelreason() {
        return read_cancelreason;
    }

    public void setRead_cancelreason(int read_cancelreason) {
        this.read_cancelreason = read_cancelreason;
    }

    public int getRead_cancelremarks() {
        return read_cancelremarks;
    }

    public void setRead_cancelremarks(int read_cancelremarks) {
        this.read_cancelremarks = read_cancelremarks;
    }

    public int getRead_dstrctcode() {
        return read_dstrctcode;
    }

    public void setRead_dstrctcode(int read_dstrctcode) {
        this.read_dstrctcode = read_dstrctcode;
    }

    /**
     * The max and min fields for this name are independent. Nothing compares them, so a min larger
     * than its max is stored as given.
     */
    public int getRead_elevasiakhirmax() {
        return read_elevasiakhirmax;
    }

    /**
     * Setting the max does not adjust the matching min, so callers that need the two to agree must
     * set both.
     */
    public void setRead_elevasiakhirmax(int read_elevasiakhirmax) {
        this.read_elevasiakhirmax = read_elevasiakhirmax;
    }

    public int getRead_elevasiakhirmin() {
        return read_elevasiakhirmin;
    }

    public void setRead_elevasiakhirmin(int read_elevasiakhirmin) {
        this.read_elevasiakhirmin = read_elevasiakhirmin;
    }

    /**
     * The same independence applies to this max and min pair. Each accessor touches only its own
     * field.
     */
    public int getRead_elevasiawalmax() {
        return read_elevasiawalmax;
    }

    public void setRead_elevasiawalmax(int read_elevasiawalmax) {
        this.read_elevasiawalmax = read_elevasiawalmax;
    }

    public int getRead_elevasiawalmin() {
        return read_elevasiawalmin;
    }

    public void setRead_elevasiawalmin(int read_elevasiawalmin) {
        this.read_elevasiawalmin = read_elevasiawalmin;
    }

    /**
     * This value is kept as an int, not a boolean, so any int can be stored. The class itself
     * gives no meaning to particular values.
     */
    public int getRead_iscancelled() {
        return read_iscancelled;
    }

    public void setRead_iscancelled(int read_iscancelled) {
        this.read_iscancelled = read_iscancelled;
    }

    public int getRead_iup() {
        return read_iup;
    }

    public void setRead_iup(int read_iup) {
        this.read_iup = read_iup;
    }

    public int getRead_jamclearblast() {
        return read_jamclearblast;
    }

    public void setRead_jamclearblast(int read_jamclearblast) {
        this.read_jamclearblast = read_jamclearblast;
    }

    public int getRead_jamclearblocker() {
        return read_jamclearblocker;
    }

    public void setRead_jamclearblocker(int read_jamclearblocker) {
        this.read_jamclearblocker = read_jamclearblocker;
    }

    public int getRead_jamfiring() {
        return read_jamfiring;
    }

    public void setRead_jamfiring(int read_jamfiring) {
        this.read_jamfiring = read_jamfiring;
    }

    public int getRead_jamrelease() {
        return read_jamrelease;
    }

    public void setRead_jamrelease(int read_jamrelease) {
        this.read_jamrelease = read_jamrelease;
    }

    public int getRead_jmllubang() {
        return read_jmllubang;
    }

    public void setRead_jmllubang(int read_jmllubang) {
        this.read_jmllubang = read_jmllubang;
    }

    public int getRead_kedalaman() {
        return read_kedalaman;
    }

    public void setRead_kedalaman(int read_kedalaman) {
        this.read_kedalaman = read_kedalaman;
    }

    public int getRead_locationewacs() {
        return read_locationewacs;
    }

    public void setRead_locationewacs(int read_locationewacs) {
        this.read_locationewacs = read_locationewacs;
    }

    /**
     * Returns whatever int was stored. No lookup or existence check is done against any other
     * table.
     */
    public int getRead_locationid() {
        return read_locationid;
    }

    public void setRead_locationid(int read_locationid) {
        this.read_locationid = read_locationid;
    }

    public int getRead_locationket() {
        return read_locationket;
    }

    public void setRead_locationket(int read_locationket) {
        this.read_locationket = read_locationket;
    }

    public int getRead_locationorder() {
        return read_locationorder;
    }

    public void setRead_locationorder(int read_locationorder) {
        this.read_locationorder = read_locationorder;
    }

    public int getRead_mppit() {
        return read_mppit;
    }

    public void setRead_mppit(int read_mppit) {
        this.read_mppit = read_mppit;
    }

    public int getRead_planluas() {
        return read_planluas;
    }

    public void setRead_planluas(int read_planluas) {
        this.read_planluas = read_planluas;
    }

    public int getRead_requestlevel() {
        return read_requestlevel;
    }

    public void setRead_requestlevel(int read_requestlevel) {
        this.read_requestlevel = read_requestlevel;
    }

    /**
     * Like iscancelled, this is a plain int with no meaning enforced here. Any check on allowed
     * values has to happen in the caller.
     */
    public int getRead_saveasdraft() {
        return read_saveasdraft;
    }

    public void setRead_saveasdraft(int read_saveasdraft) {
        this.read_saveasdraft = read_saveasdraft;
    }

    public int getRead_spacing() {
        return read_spacing;
    }

    public void setRead_spacing(int read_spacing) {
        this.read_spacing = read_spacing;
    }

    public int getRead_strip() {
        return read_strip;
    }

    public void setRead_strip(int read_strip) {
        this.read_strip = read_strip;
    }

    public int getRead_submit() {
        return read_submit;
    }

    public void setRead_submit(int read_submit) {
        this.read_submit = read_submit;
    }

    public int getRead_surfacelevel() {
        return read_surfacelevel;
    }

    public void setRead_surfacelevel(int read_surfacelevel) {
        this.read_surfacelevel = read_surfacelevel;
    }

    /**
     * The value is held as a raw int and returned unconverted. Any encoding into or out of this
     * int is up to the caller.
     */
    public int getRead_transdate() {
        return read_transdate;
    }

    /**
     * Last read_ setter. After it, the same set of accessors repeats for the create_ group.
     */
    public void setRead_transdate(int read_transdate) {
        this.read_transdate = read_transdate;
    }

    /**
     * The create_ getters mirror the read_ ones name for name. Each returns only its own field and
     * never falls back to the read_ or edit_ value for the same name.
     */
    public int getCreate_actualluas() {
        return create_actualluas;
    }

    /**
     * Writing a create_ field leaves the read_ and edit_ fields of the same name untouched. Code
     * that needs all three updated must call all three setters.
     */
    public void setCreate_actualluas(int create_actualluas) {
        this.create_actualluas = create_actualluas;
    }

    public int getCreate_actualrecovery() {
        return create_actualrecovery;
    }

    public void setCreate_actualrecovery(int create_actualrecovery) {
        this.create_actualrecovery = create_actualrecovery;
    }

    public int getCreate_actualvol() {
        return create_actualvol;
    }

    public void setCreate_actualvol(int create_actualvol) {
        this.create_actualvol = create_actualvol;
    }

    public int getCreate_blaster() {
        return create_blaster;
    }

    public void setCreate_blaster(int create_blaster) {
        this.create_blaster = create_blaster;
    }

    public int getCreate_blastinggl() {
        return create_blastinggl;
    }

    public void setCreate_blastinggl(int create_blastinggl) {
        this.create_blastinggl = create_blastinggl;
    }

    public int getCreate_block() {
        return create_block;
    }

    public void setCreate_block(int create_block) {
        this.create_block = create_block;
    }

    public int getCreate_burden() {
        return create_burden;
    }

    public void setCreate_burden(int create_burden) {
        this.create_burden = create_burden;
    }

    public int getCreate_cancelreason() {
        return create_cancelreason;
    }

    public void setCreate_cancelreason(int create_cancelreason) {
        this.create_cancelreason = create_cancelreason;
    }

    public int getCreate_cancelremarks() {
        return create_cancelremarks;
    }

    public void setCreate_cancelremarks(int create_cancelremarks) {
        this.create_cancelremarks = create_cancelremarks;
    }

    public int getCreate_dstrctcode() {
        return create_dstrctcode;
    }

    public void setCreate_dstrctcode(int create_dstrctcode) {
        this.create_dstrctcode = create_dstrctcode;
    }

    /**
     * As in the read_ group, this max has no link to its min counterpart, so the pair can be saved
     * in any order.
     */
    public int getCreate_elevasiakhirmax() {
        return create_elevasiakhirmax;
    }

    public void setCreate_elevasiakhirmax(int create_elevasiakhirmax) {
        this.create_elevasiakhirmax = create_elevasiakhirmax;
    }

    public int getCreate_elevasiakhirmin() {
        return create_elevasiakhirmin;
    }

    public void setCreate_elevasiakhirmin(int create_elevasiakhirmin) {
        this.create_elevasiakhirmin = create_elevasiakhirmin;
    }

    public int getCreate_elevasiawalmax() {
        return create_elevasiawalmax;
    }

    public void setCreate_elevasiawalmax(int create_elevasiawalmax) {
        this.create_elevasiawalmax = create_elevasiawalmax;
    }

    public int getCreate_elevasiawalmin() {
        return create_elevasiawalmin;
    }

    public void setCreate_elevasiawalmin(int create_elevasiawalmin) {
        this.create_elevasiawalmin = create_elevasiawalmin;
    }

    /**
     * An int with no value restriction, separate from read_iscancelled and edit_iscancelled, which
     * may hold different values on the same row.
     */
    public int getCreate_iscancelled() {
        return create_iscancelled;
    }

    public void setCreate_iscancelled(int create_iscancelled) {
        this.create_iscancelled = create_iscancelled;
    }

    public int getCreate_iup() {
        return create_iup;
    }

    public void setCreate_iup(int create_iup) {
        this.create_iup = create_iup;
    }

    public int getCreate_jamclearblast() {
        return create_jamclearblast;
    }

    public void setCreate_jamclearblast(int create_jamclearblast) {
        this.create_jamclearblast = create_jamclearblast;
    }

    public int getCreate_jamclearblocker() {
        return create_jamclearblocker;
    }

    public void setCreate_jamclearblocker(int create_jamclearblocker) {
        this.create_jamclearblocker = create_jamclearblocker;
    }

    public int getCreate_jamfiring() {
        return create_jamfiring;
    }

    public void setCreate_jamfiring(int create_jamfiring) {
        this.create_jamfiring = create_jamfiring;
    }

    public int getCreate_jamrelease() {
        return create_jamrelease;
    }

    public void setCreate_jamrelease(int create_jamrelease) {
        this.create_jamrelease = create_jamrelease;
    }

    public int getCreate_jmllubang() {
        return create_jmllubang;
    }

    public void setCreate_jmllubang(int create_jmllubang) {
        this.create_jmllubang = create_jmllubang;
    }

    public int getCreate_kedalaman() {
        return create_kedalaman;
    }

    public void setCreate_kedalaman(int create_kedalaman) {
        this.create_kedalaman = create_kedalaman;
    }

    public int getCreate_locationewacs() {
        return create_locationewacs;
    }

    public void setCreate_locationewacs(int create_locationewacs) {
        this.create_locationewacs = create_locationewacs;
    }

    public int getCreate_locationid() {
        return create_locationid;
    }

    public void setCreate_locationid(int create_locationid) {
        this.create_locationid = create_locationid;
    }

    public int getCreate_locationket() {
        return create_locationket;
    }

    public void setCreate_locationket(int create_locationket) {
        this.create_locationket = create_locationket;
    }

    public int getCreate_locationorder() {
        return create_locationorder;
    }

    public void setCreate_locationorder(int create_locationorder) {
        this.create_locationorder = create_locationorder;
    }

    public int getCreate_mppit() {
        return create_mppit;
    }

    public void setCreate_mppit(int create_mppit) {
        this.create_mppit = create_mppit;
    }

    public int getCreate_planluas() {
        return create_planluas;
    }

    public void setCreate_planluas(int create_planluas) {
        this.create_planluas = create_planluas;
    }

    public int getCreate_requestlevel() {
        return create_requestlevel;
    }

    public void setCreate_requestlevel(int create_requestlevel) {
        this.create_requestlevel = create_requestlevel;
    }

    public int getCreate_saveasdraft() {
        return create_saveasdraft;
    }

    public void setCreate_saveasdraft(int create_saveasdraft) {
        this.create_saveasdraft = create_saveasdraft;
    }

    public int getCreate_spacing() {
        return create_spacing;
    }

    public void setCreate_spacing(int create_spacing) {
        this.create_spacing = create_spacing;
    }

    public int getCreate_strip() {
        return create_strip;
    }

    public void setCreate_strip(int create_strip) {
        this.create_strip = create_strip;
    }

    public int getCreate_submit() {
        return create_submit;
    }

    public void setCreate_submit(int create_submit) {
        this.create_submit = create_submit;
    }

    public int getCreate_surfacelevel() {
        return create_surfacelevel;
    }

    public void setCreate_surfacelevel(int create_surfacelevel) {
        this.create_surfacelevel = create_surfacelevel;
    }

    /**
     * Returns the create_ copy of transdate, which is independent of the read_ and edit_ copies.
     */
    public int getCreate_transdate() {
        return create_transdate;
    }

    /**
     * Last create_ setter. The edit_ accessors follow in the same pattern.
     */
    public void setCreate_transdate(int create_transdate) {
        this.create_transdate = create_transdate;
    }

    /**
     * The edit_ getters also return only their own fields. A row loaded from storage exposes all
     * three groups at once, each with its own stored value.
     */
    public int getEdit_actualluas() {
        return edit_actualluas;
    }

    /**
     * Overwrites only edit_actualluas, with no effect on the create_ or read_ field of the same
     * name.
     */
    public void setEdit_actualluas(int edit_actualluas) {
        this.edit_actualluas = edit_actualluas;
    }

    public int getEdit_actualrecovery() {
        return edit_actualrecovery;
    }

    public void setEdit_actualrecovery(int edit_actualrecovery) {
        this.edit_actualrecovery = edit_actualrecovery;
    }

    public int getEdit_actualvol() {
        return edit_actualvol;
    }

    public void setEdit_actualvol(int edit_actualvol) {
        this.edit_actualvol = edit_actualvol;
    }

    public int getEdit_blaster() {
        return edit_blaster;
    }

    public void setEdit_blaster(int edit_blaster) {
        this.edit_blaster = edit_blaster;
    }

    public int getEdit_blastinggl() {
        return edit_blastinggl;
    }

    public void setEdit_blastinggl(int edit_blastinggl) {
        this.edit_blastinggl = edit_blastinggl;
    }

    public int getEdit_block() {
        return edit_block;
    }

    public void setEdit_block(int edit_block) {
        this.edit_block = edit_block;
    }

    public int getEdit_burden() {
        return edit_burden;
    }

    public void setEdit_burden(int edit_burden) {
        this.edit_burden = edit_burden;
    }

    public int getEdit_cancelreason() {
        return edit_cancelreason;
    }

    public void setEdit_cancelreason(int edit_cancelreason) {
        this.edit_cancelreason = edit_cancelreason;
    }

    public int getEdit_cancelremarks() {
        return edit_cancelremarks;
    }

    public void setEdit_cancelremarks(int edit_cancelremarks) {
        this.edit_cancelremarks = edit_cancelremarks;
    }

    public int getEdit_dstrctcode() {
        return edit_dstrctcode;
    }

    public void setEdit_dstrctcode(int edit_dstrctcode) {
        this.edit_dstrctcode = edit_dstrctcode;
    }

    /**
     * The edit_ max and min pairs are unchecked just like the other groups. Any ordering between
     * them is left to callers.
     */
    public int getEdit_elevasiakhirmax() {
        return edit_elevasiakhirmax;
    }

    public void setEdit_elevasiakhirmax(int edit_elevasiakhirmax) {
        this.edit_elevasiakhirmax = edit_elevasiakhirmax;
    }

    public int getEdit_elevasiakhirmin() {
        return edit_elevasiakhirmin;
    }

    public void setEdit_elevasiakhirmin(int edit_elevasiakhirmin) {
        this.edit_elevasiakhirmin = edit_elevasiakhirmin;
    }

    public int getEdit_elevasiawalmax() {
        return edit_elevasiawalmax;
    }

    public void setEdit_elevasiawalmax(int edit_elevasiawalmax) {
        this.edit_elevasiawalmax = edit_elevasiawalmax;
    }

    public int getEdit_elevasiawalmin() {
        return edit_elevasiawalmin;
    }

    public void setEdit_elevasiawalmin(int edit_elevasiawalmin) {
        this.edit_elevasiawalmin = edit_elevasiawalmin;
    }

    public int getEdit_iscancelled() {
        return edit_iscancelled;
    }

    public void setEdit_iscancelled(int edit_iscancelled) {
        this.edit_iscancelled = edit_iscancelled;
    }

    public int getEdit_iup() {
        return edit_iup;
    }

    public void setEdit_iup(int edit_iup) {
        this.edit_iup = edit_iup;
    }

    public int getEdit_jamclearblast() {
        return edit_jamclearblast;
    }

    public void setEdit_jamclearblast(int edit_jamclearblast) {
        this.edit_jamclearblast = edit_jamclearblast;
    }

    public int getEdit_jamclearblocker() {
        return edit_jamclearblocker;
    }

    public void setEdit_jamclearblocker(int edit_jamclearblocker) {
        this.edit_jamclearblocker = edit_jamclearblocker;
    }

    /**
     * Here the getter and setter for jamfiring are not adjacent, because edit_transdate's pair
     * sits between them. Method order has no effect on Java or on how Sugar ORM maps fields.
     */
    public int getEdit_jamfiring() {
        return edit_jamfiring;
    }

    /**
     * Even though it appears here, this getter belongs to the same edit_ group and returns only
     * edit_transdate.
     */
    public int getEdit_transdate() {
        return edit_transdate;
    }

    /**
     * Sets edit_transdate alone. It does not touch create_transdate or read_transdate.
     */
    public void setEdit_transdate(int edit_transdate) {
        this.edit_transdate = edit_transdate;
    }

    /**
     * This is the setter matching getEdit_jamfiring above. It writes only that field.
     */
    public void setEdit_jamfiring(int edit_jamfiring) {
        this.edit_jamfiring = edit_jamfiring;
    }

    public int getEdit_jamrelease() {
        return edit_jamrelease;
    }

    public void setEdit_jamrelease(int edit_jamrelease) {
        this.edit_jamrelease = edit_jamrelease;
    }

    public int getEdit_jmllubang() {
        return edit_jmllubang;
    }

    public void setEdit_jmllubang(int edit_jmllubang) {
        this.edit_jmllubang = edit_jmllubang;
    }

    public int getEdit_kedalaman() {
        return edit_kedalaman;
    }

    public void setEdit_kedalaman(int edit_kedalaman) {
        this.edit_kedalaman = edit_kedalaman;
    }

    public int getEdit_locationewacs() {
        return edit_locationewacs;
    }

    public void setEdit_locationewacs(int edit_locationewacs) {
        this.edit_locationewacs = edit_locationewacs;
    }

    public int getEdit_locationid() {
        return edit_locationid;
    }

    public void setEdit_locationid(int edit_locationid) {
        this.edit_locationid = edit_locationid;
    }

    public int getEdit_locationket() {
        return edit_locationket;
    }

    public void setEdit_locationket(int edit_locationket) {
        this.edit_locationket = edit_locationket;
    }

    public int getEdit_locationorder() {
        return edit_locationorder;
    }

    public void setEdit_locationorder(int edit_locationorder) {
        this.edit_locationorder = edit_locationorder;
    }

    public int getEdit_mppit() {
        return edit_mppit;
    }

    public void setEdit_mppit(int edit_mppit) {
        this.edit_mppit = edit_mppit;
    }

    public int getEdit_planluas() {
        return edit_planluas;
    }

    public void setEdit_planluas(int edit_planluas) {
        this.edit_planluas = edit_planluas;
    }

    public int getEdit_requestlevel() {
        return edit_requestlevel;
    }

    public void setEdit_requestlevel(int edit_requestlevel) {
        this.edit_requestlevel = edit_requestlevel;
    }

    public int getEdit_saveasdraft() {
        return edit_saveasdraft;
    }

    public void setEdit_saveasdraft(int edit_saveasdraft) {
        this.edit_saveasdraft = edit_saveasdraft;
    }

    public int getEdit_spacing() {
        return edit_spacing;
    }

    public void setEdit_spacing(int edit_spacing) {
        this.edit_spacing = edit_spacing;
    }

    public int getEdit_strip() {
        return edit_strip;
    }

    public void setEdit_strip(int edit_strip) {
        this.edit_strip = edit_strip;
    }

    /**
     * Returns the edit_ copy of submit, which is stored separately from read_submit and
     * create_submit.
     */
    public int getEdit_submit() {
        return edit_submit;
    }

    public void setEdit_submit(int edit_submit) {
        this.edit_submit = edit_submit;
    }

    /**
     * Last edit_ getter. Like all the others, it returns 0 on an object that has been neither set
     * nor loaded.
     */
    public int getEdit_surfacelevel() {
        return edit_surfacelevel;
    }

    /**
     * Last setter in the class. Like every other setter, it changes only in-memory state until the
     * record is saved through SugarRecord.
     */
    public void setEdit_surfacelevel(int edit_surfacelevel) {
        this.edit_surfacelevel = edit_surfacelevel;
    }

}
