/*
 * Holds one blasting header as a Sugar ORM entity. Because it extends SugarRecord, each instance
 * maps to a row of a table derived from this class, and it is stored and read back through the
 * inherited record methods. Every column is a public field with a getter and setter that only read
 * or assign it, so nothing is validated, converted or derived. Text, times and dates are kept as
 * String, measures as double, and counts and flags as int. Implementing Serializable lets a whole
 * header be handed on as one Java-serialized object.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * Row identity comes from the id that SugarRecord keeps. The pid and code fields below are
 * ordinary columns, and nothing in this class keeps them unique or ties them to that id.
 */
public class tbl_blasting_header extends SugarRecord implements Serializable {

    /**
     * bheader_pid is a String, so any lookup by it compares text rather than numbers; for example,
     * "10" sorts before "9".
     */
    public String bheader_pid;
    public String moveflag;
    public String location_id;
    /**
     * str_strip and str_block are separate from the double fields strip and block further down. No
     * method here copies one into the other, so code that sets one must also set its twin if both
     * are read.
     */
    public String str_strip;
    public String str_block;
    /**
     * trans_date and the created/modified stamps are never parsed here. Sorting or comparing them
     * is textual and follows time order only if every writer uses one fixed-width, zero-padded
     * format.
     */
    public String trans_date;
    public String created_by;
    public String created_date;
    public String modified_by;
    public String modified_date;
    /**
     * blaster_nrp, blaster_name and the later blaster_nrp_name are three independent columns, and
     * none is built from the others. The same holds for gl_nrp, gl_name and gl_nrp_name.
     */
    public String blaster_nrp;
    public String blaster_name;
    public String gl_nrp;
    public String gl_name;
    public String dstrct_code;
    public String iup_code;
    /**
     * The jam_* values are Strings, not time types, so this class enforces no order among them and
     * accepts any text, including null.
     */
    public String jam_firing;
    public String jam_clear_blocker;
    public String jam_clear_blast;
    public String jam_release;
    /**
     * The four elevasi_* doubles form two min/max pairs. Nothing here checks that a min is not
     * above its max, and a new instance starts with all four at 0.0.
     */
    public double elevasi_awal_min;
    public double elevasi_awal_max;
    public double elevasi_akhir_min;
    public double elevasi_akhir_max;
    public double surface_level;
    public double strip;
    public double block;
    /**
     * jml_lubang is the only int count among the measures. It starts at 0, and any int passed to
     * its setter, negative included, is stored as given.
     */
    public int jml_lubang;
    /**
     * plan_luas_area, actual_luas_area, actual_volume and total_cost are each stored as given.
     * None of them is computed from burden, spacing, jml_lubang or kedalaman_lubang in this class.
     */
    public double plan_luas_area;
    public double actual_luas_area;
    public double kedalaman_lubang;
    public double actual_volume;
    public double total_cost;
    public double request_level;
    /**
     * issubmitted, iseditable, iseditable_recovery and is_cancelled are int flags rather than
     * booleans. A fresh instance reads 0 for each, and any other int can be stored, so the meaning
     * of each value is decided by the callers that test them.
     */
    public int issubmitted;
    public double actual_recovery;
    public int iseditable;
    public int iseditable_recovery;
    /**
     * cancel_reason and cancel_remarks are not tied to is_cancelled: setting the flag neither
     * requires these texts nor clears them.
     */
    public String cancel_reason;
    public String cancel_remarks;
    public int is_cancelled;
    /**
     * mppitkode and mppitketerangan share their names, in lower case, with columns of
     * tbl_blasting_location_pit. No relation links the two tables here, so any match between them
     * is set by callers.
     */
    public String mppitkode;
    public String mppitketerangan;
    /**
     * burden and spacing start at 0.0 and accept any double, including negative values or NaN.
     */
    public double burden;
    public double spacing;
    public String iup_name;
    /**
     * location_order is an int, so ordering headers by it is numeric, unlike ordering by the
     * String location_id.
     */
    public int location_order;
    public String location_ket;
    /**
     * photourl, photourldrill and localphotourl are only strings. This class does not load, check
     * or copy any file they refer to.
     */
    public String photourl;
    public String photourldrill;
    public String localphotourl;
    /**
     * location_id_galrito is kept apart from location_id, and setting one never updates the other.
     */
    public String location_id_galrito;
    public String blaster_nrp_name;
    public String gl_nrp_name;

    /**
     * Sugar ORM builds entities through a public no-argument constructor when it reads rows back,
     * so this constructor must stay. Each field then holds its Java default (null, 0 or 0.0) until
     * it is set.
     */
    public tbl_blasting_header(){

    }

    /**
     * This and the following accessors only read or assign the matching public field, so code may
     * use the field or the method and will see the same value either way.
     */
    public String getBheader_pid() {
        return bheader_pid;
    }

    public void setBheader_pid(String bheader_pid) {
        this.bheader_pid = bheader_pid;
    }

    public String getMoveflag() {
        return moveflag;
    }

    public void setMoveflag(String moveflag) {
        this.moveflag = moveflag;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getStr_strip() {
        return str_strip;
    }

    public void setStr_strip(String str_strip) {
        this.str_strip = str_strip;
    }

    public String getStr_block() {
        return str_block;
    }

    public void setStr_block(String str_block) {
        this.str_block = str_block;
    }

    public String getTrans_date() {
        return trans_date;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getBlaster_nrp() {
        return blaster_nrp;
    }

    public void setBlaster_nrp(String blaster_nrp) {
        this.blaster_nrp = blaster_nrp;
    }

    public String getBlaster_name() {
        return blaster_name;
    }

    public void setBlaster_name(String blaster_name) {
        this.blaster_name = blaster_name;
    }

    public String getGl_nrp() {
        return gl_nrp;
    }

    public void setGl_nrp(String gl_nrp) {
        this.gl_nrp = gl_nrp;
    }

    public String getGl_name() {
        return gl_name;
    }

    public void setGl_name(String gl_name) {
        this.gl_name = gl_name;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getIup_code() {
        return iup_code;
    }

    public void setIup_code(String iup_code) {
        this.iup_code = iup_code;
    }

    public String getJam_firing() {
        return jam_firing;
    }

    public void setJam_firing(String jam_firing) {
        this.jam_firing = jam_firing;
    }

    public String getJam_clear_blocker() {
        return jam_clear_blocker;
    }

    public void setJam_clear_blocker(String jam_clear_blocker) {
        this.jam_clear_blocker = jam_clear_blocker;
    }

    public String getJam_clear_blast() {
        return jam_clear_blast;
    }

    public void setJam_clear_blast(String jam_clear_blast) {
        this.jam_clear_blast = jam_clear_blast;
    }

    public String getJam_release() {
        return jam_release;
    }

    public void setJam_release(String jam_release) {
        this.jam_release = jam_release;
    }

    public double getElevasi_awal_min() {
        return elevasi_awal_min;
    }

    public void setElevasi_awal_min(double elevasi_awal_min) {
        this.elevasi_awal_min = elevasi_awal_min;
    }

    public double getElevasi_awal_max() {
        return elevasi_awal_max;
    }

    public void setElevasi_awal_max(double elevasi_awal_max) {
        this.elevasi_awal_max = elevasi_awal_max;
    }

    public double getElevasi_akhir_min() {
        return elevasi_akhir_min;
    }

    public void setElevasi_akhir_min(double elevasi_akhir_min) {
        this.elevasi_akhir_min = elevasi_akhir_min;
    }

    public double getElevasi_akhir_max() {
        return elevasi_akhir_max;
    }

    public void setElevasi_akhir_max(double elevasi_akhir_max) {
        this.elevasi_akhir_max = elevasi_akhir_max;
    }

    public double getSurface_level() {
        return surface_level;
    }

    public void setSurface_level(double surface_level) {
        this.surface_level = surface_level;
    }

    public double getStrip() {
        return strip;
    }

    public void setStrip(double strip) {
        this.strip = strip;
    }

    public double getBlock() {
        return block;
    }

    public void setBlock(double block) {
        this.block = block;
    }

    public int getJml_lubang() {
        return jml_lubang;
    }

    public void setJml_lubang(int jml_lubang) {
        this.jml_lubang = jml_lubang;
    }

    public double getPlan_luas_area() {
        return plan_luas_area;
    }

    public void setPlan_luas_area(double plan_luas_area) {
        this.plan_luas_area = plan_luas_area;
    }

    public double getActual_luas_area() {
        return actual_luas_area;
    }

    public void setActual_luas_area(double actual_luas_area) {
        this.actual_luas_area = actual_luas_area;
    }

    public double getKedalaman_lubang() {
        return kedalaman_lubang;
    }

    public void setKedalaman_lubang(double kedalaman_lubang) {
        this.kedalaman_lubang = kedalaman_lubang;
    }

    public double getActual_volume() {
        return actual_volume;
    }

    public void setActual_volume(double actual_volume) {
        this.actual_volume = actual_volume;
    }

    public double getTotal_cost() {
        return total_cost;
    }

    public void setTotal_cost(double total_cost) {
        this.total_cost = total_cost;
    }

    public double getRequest_level() {
        return request_level;
    }

    public void setRequest_level(double request_level) {
        this.request_level = request_level;
    }

    public int getIssubmitted() {
        return issubmitted;
    }

    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
    }

    public double getActual_recovery() {
        return actual_recovery;
    }

    public void setActual_recovery(double actual_recovery) {
        this.actual_recovery = actual_recovery;
    }

    public int getIseditable() {
        return iseditable;
    }

    public void setIseditable(int iseditable) {
        this.iseditable = iseditable;
    }

    public int getIseditable_recovery() {
        return iseditable_recovery;
    }

    public void setIseditable_recovery(int iseditable_recovery) {
        this.iseditable_recovery = iseditable_recovery;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getCancel_remarks() {
        return cancel_remarks;
    }

    public void setCancel_remarks(String cancel_remarks) {
        this.cancel_remarks = cancel_remarks;
    }

    public int getIs_cancelled() {
        return is_cancelled;
    }

    /**
     * Changing this flag does not touch iseditable, iseditable_recovery or the cancel_* text, so
     * callers must keep those consistent themselves.
     */
    public void setIs_cancelled(int is_cancelled) {
        this.is_cancelled = is_cancelled;
    }

    public String getMppitkode() {
        return mppitkode;
    }

    public void setMppitkode(String mppitkode) {
        this.mppitkode = mppitkode;
    }

    public String getMppitketerangan() {
        return mppitketerangan;
    }

    public void setMppitketerangan(String mppitketerangan) {
        this.mppitketerangan = mppitketerangan;
    }

    public double getBurden() {
        return burden;
    }

    public void setBurden(double burden) {
        this.burden = burden;
    }

    public double getSpacing() {
        return spacing;
    }

    public void setSpacing(double spacing) {
        this.spacing = spacing;
    }

    public String getIup_name() {
        return iup_name;
    }

    public void setIup_name(String iup_name) {
        this.iup_name = iup_name;
    }

    public int getLocation_order() {
        return location_order;
    }

    public void setLocation_order(int location_order) {
        this.location_order = location_order;
    }

    public String getLocation_ket() {
        return location_ket;
    }

    public void setLocation_ket(String location_ket) {
        this.location_ket = location_ket;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getPhotourldrill() {
        return photourldrill;
    }

    public void setPhotourldrill(String photourldrill) {
        this.photourldrill = photourldrill;
    }

    public String getLocalphotourl(){ return localphotourl; }

    public void setLocalphotourl(String localphotourl) {
        this.localphotourl = localphotourl;
    }

    public String getLocation_id_galrito() {
        return location_id_galrito;
    }

    public void setLocation_id_galrito(String location_id_galrito) {
        this.location_id_galrito = location_id_galrito;
    }

    public String getBlaster_nrp_name() {
        return blaster_nrp_name;
    }

    public void setBlaster_nrp_name(String blaster_nrp_name) {
        this.blaster_nrp_name = blaster_nrp_name;
    }

    public String getGl_nrp_name() {
        return gl_nrp_name;
    }

    /**
     * Like every setter in this class, it assigns without a null check, so null is stored in the
     * field exactly as passed.
     */
    public void setGl_nrp_name(String gl_nrp_name) {
        this.gl_nrp_name = gl_nrp_name;
    }
}
