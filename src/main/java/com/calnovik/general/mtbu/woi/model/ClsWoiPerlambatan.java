/*
 * Holds one record as a flat set of nullable values, with no behaviour beyond storing and
 * returning them. Every field is public and also has a matching getter and setter, so callers can
 * read or write either way and nothing runs on assignment. No constructor is declared, so the
 * implicit no-argument constructor leaves every field null until a setter or a direct write fills
 * it. Accessor names copy the field names, underscores included, so bean-style tools that take
 * property names from getters and setters see the same names as the fields.
 */
package com.calnovik.general.mtbu.woi.model;

import java.util.Date;

/**
 * equals and hashCode are not overridden, so two instances holding identical values are still
 * unequal and hash by identity; this matters if records are kept in sets or used as map keys.
 */
public class ClsWoiPerlambatan {
    /**
     * Identifiers here are plain strings, so any sorting or comparison done on them elsewhere is
     * lexical, and nothing in this class checks their format or requires them to be present.
     */
    public String docid;
    public String wo_id;
    public String pid;
    public String problem;
    public String source_data;

    /**
     * Declared apart from its getter and setter, which sit much further down; field order has no
     * effect on behaviour or on bean property names.
     */
    public String category_exception;

    public String pic_nrp;
    public String pic_name;
    public String pic_remarks;
    public String pic_profile;

    public String mish_nrp;
    public String mish_name;
    public String mish_remarks;

    public String pssh_nrp;
    public String pssh_name;
    public String pssh_remarks;

    public String id_ticket_sap;
    /**
     * A boxed Integer, so null means no value was set; assigning it to an int unboxes it and
     * throws NullPointerException when it is null.
     */
    public Integer jumlah_data;
    public String hivesite;
    public String hiveperiod;
    public String periode;
    /**
     * The setter keeps the caller's Date object and the getter hands back that same object, so
     * mutating it through either reference also changes this record.
     */
    public Date postpone_stop;
    /**
     * Boxed like the other numeric fields, so a null here throws NullPointerException if unboxed
     * into a primitive double.
     */
    public Double roadindex;
    public String created_by;
    public String modified_by;

    public String temuan_deskripsi;
    public String temuan_jenis;
    public String temuan_kategori;

    /**
     * The numeric status and its text in decel_status_desc are set independently, and nothing in
     * this class keeps the two consistent.
     */
    public Integer decel_status;
    public String decel_status_desc;

    public String kerusakan_pid;
    public String kerusakan_desc;
    /**
     * Held as a String rather than a Boolean, so whatever flag values callers store are matched as
     * text; no set of allowed values is enforced here.
     */
    public String is_perbaikan_sendiri;
    public String perbaikan_deskripsi;
    public String photourl1;

    public String pos_name;

    public String temuan_pic_dept;
    public String temuan_koordinat_gps;
    public String temuan_keterangan_gps;

    public String temuan_keterangan_lokasi;
    public String temuan_lokasi_id;
    public String temuan_pelaku_nrp;
    public String temuan_kode_bahaya;

    /**
     * As with decel_status, the number and its text in woclassdesc are separate fields that
     * callers must keep in step themselves.
     */
    public Integer woclass;
    public String woclassdesc;

    /**
     * Its accessors are getNDT and setNDT; JavaBeans introspection keeps a name whose first two
     * letters are capitals unchanged, so the property name is NDT, matching the field.
     */
    public Integer NDT;
    /**
     * No range check applies, so any double, including negative values or NaN, is accepted and
     * returned unchanged.
     */
    public Double percent_perlambatan;

    public String action_desc;
    public String default_remarks;

    /**
     * Both ids are boxed Integers, and problem_id is not tied to the problem string above; setting
     * one leaves the other as it was.
     */
    public Integer rank_id;
    public Integer problem_id;

    /**
     * Null until set, like every other field, because no default value is assigned.
     */
    public Integer jam;

    public String getDocid() {
        return docid;
    }

    /**
     * Setters store whatever they receive without validation; null and empty strings are kept as
     * given and overwrite any earlier value.
     */
    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getWo_id() {
        return wo_id;
    }

    public void setWo_id(String wo_id) {
        this.wo_id = wo_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getSource_data() {
        return source_data;
    }

    public void setSource_data(String source_data) {
        this.source_data = source_data;
    }

    /**
     * Getters only return the field, so reading the public field directly gives the same result.
     */
    public String getPic_nrp() {
        return pic_nrp;
    }

    public void setPic_nrp(String pic_nrp) {
        this.pic_nrp = pic_nrp;
    }

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getPic_remarks() {
        return pic_remarks;
    }

    public void setPic_remarks(String pic_remarks) {
        this.pic_remarks = pic_remarks;
    }

    public String getMish_nrp() {
        return mish_nrp;
    }

    public void setMish_nrp(String mish_nrp) {
        this.mish_nrp = mish_nrp;
    }

    public String getMish_name() {
        return mish_name;
    }

    public void setMish_name(String mish_name) {
        this.mish_name = mish_name;
    }

    public String getMish_remarks() {
        return mish_remarks;
    }

    public void setMish_remarks(String mish_remarks) {
        this.mish_remarks = mish_remarks;
    }

    public String getPssh_nrp() {
        return pssh_nrp;
    }

    public void setPssh_nrp(String pssh_nrp) {
        this.pssh_nrp = pssh_nrp;
    }

    public String getPssh_name() {
        return pssh_name;
    }

    public void setPssh_name(String pssh_name) {
        this.pssh_name = pssh_name;
    }

    public String getPssh_remarks() {
        return pssh_remarks;
    }

    public void setPssh_remarks(String pssh_remarks) {
        this.pssh_remarks = pssh_remarks;
    }

    public String getId_ticket_sap() {
        return id_ticket_sap;
    }

    public void setId_ticket_sap(String id_ticket_sap) {
        this.id_ticket_sap = id_ticket_sap;
    }

    public Integer getJumlah_data() {
        return jumlah_data;
    }

    public void setJumlah_data(Integer jumlah_data) {
        this.jumlah_data = jumlah_data;
    }

    public String getHivesite() {
        return hivesite;
    }

    public void setHivesite(String hivesite) {
        this.hivesite = hivesite;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public Date getPostpone_stop() {
        return postpone_stop;
    }

    /**
     * Passing null clears the stored date; passing a Date shares that instance with the caller.
     */
    public void setPostpone_stop(Date postpone_stop) {
        this.postpone_stop = postpone_stop;
    }

    public Double getRoadindex() {
        return roadindex;
    }

    public void setRoadindex(Double roadindex) {
        this.roadindex = roadindex;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getTemuan_deskripsi() {
        return temuan_deskripsi;
    }

    public void setTemuan_deskripsi(String temuan_deskripsi) {
        this.temuan_deskripsi = temuan_deskripsi;
    }

    public String getTemuan_jenis() {
        return temuan_jenis;
    }

    public void setTemuan_jenis(String temuan_jenis) {
        this.temuan_jenis = temuan_jenis;
    }

    public String getTemuan_kategori() {
        return temuan_kategori;
    }

    public void setTemuan_kategori(String temuan_kategori) {
        this.temuan_kategori = temuan_kategori;
    }

    /**
     * Returns null rather than a default code when no status was set, so callers must handle null
     * before unboxing.
     */
    public Integer getDecel_status() {
        return decel_status;
    }

    public void setDecel_status(Integer decel_status) {
        this.decel_status = decel_status;
    }

    public String getDecel_status_desc() {
        return decel_status_desc;
    }

    public void setDecel_status_desc(String decel_status_desc) {
        this.decel_status_desc = decel_status_desc;
    }

    public String getKerusakan_pid() {
        return kerusakan_pid;
    }

    public void setKerusakan_pid(String kerusakan_pid) {
        this.kerusakan_pid = kerusakan_pid;
    }

    public String getKerusakan_desc() {
        return kerusakan_desc;
    }

    public void setKerusakan_desc(String kerusakan_desc) {
        this.kerusakan_desc = kerusakan_desc;
    }

    public String getIs_perbaikan_sendiri() {
        return is_perbaikan_sendiri;
    }

    /**
     * Any string is accepted, with no normalisation of case or whitespace before storing.
     */
    public void setIs_perbaikan_sendiri(String is_perbaikan_sendiri) {
        this.is_perbaikan_sendiri = is_perbaikan_sendiri;
    }

    public String getPerbaikan_deskripsi() {
        return perbaikan_deskripsi;
    }

    public void setPerbaikan_deskripsi(String perbaikan_deskripsi) {
        this.perbaikan_deskripsi = perbaikan_deskripsi;
    }

    public String getPhotourl1() {
        return photourl1;
    }

    public void setPhotourl1(String photourl1) {
        this.photourl1 = photourl1;
    }

    public String getCategory_exception() {
        return category_exception;
    }

    public void setCategory_exception(String category_exception) {
        this.category_exception = category_exception;
    }

    public String getPos_name() {
        return pos_name;
    }

    public void setPos_name(String pos_name) {
        this.pos_name = pos_name;
    }

    public String getTemuan_pic_dept() {
        return temuan_pic_dept;
    }

    public void setTemuan_pic_dept(String temuan_pic_dept) {
        this.temuan_pic_dept = temuan_pic_dept;
    }

    public String getTemuan_koordinat_gps() {
        return temuan_koordinat_gps;
    }

    public void setTemuan_koordinat_gps(String temuan_koordinat_gps) {
        this.temuan_koordinat_gps = temuan_koordinat_gps;
    }

    public String getTemuan_keterangan_gps() {
        return temuan_keterangan_gps;
    }

    public void setTemuan_keterangan_gps(String temuan_keterangan_gps) {
        this.temuan_keterangan_gps = temuan_keterangan_gps;
    }

    public String getTemuan_keterangan_lokasi() {
        return temuan_keterangan_lokasi;
    }

    public void setTemuan_keterangan_lokasi(String temuan_keterangan_lokasi) {
        this.temuan_keterangan_lokasi = temuan_keterangan_lokasi;
    }

    public String getTemuan_lokasi_id() {
        return temuan_lokasi_id;
    }

    public void setTemuan_lokasi_id(String temuan_lokasi_id) {
        this.temuan_lokasi_id = temuan_lokasi_id;
    }

    public String getTemuan_pelaku_nrp() {
        return temuan_pelaku_nrp;
    }

    public void setTemuan_pelaku_nrp(String temuan_pelaku_nrp) {
        this.temuan_pelaku_nrp = temuan_pelaku_nrp;
    }

    public String getTemuan_kode_bahaya() {
        return temuan_kode_bahaya;
    }

    public void setTemuan_kode_bahaya(String temuan_kode_bahaya) {
        this.temuan_kode_bahaya = temuan_kode_bahaya;
    }

    /**
     * Returns the boxed value; comparing two results with == compares Integer references, which is
     * reliable only for values in the small-value cache, so equals is needed.
     */
    public Integer getWoclass() {
        return woclass;
    }

    public void setWoclass(Integer woclass) {
        this.woclass = woclass;
    }

    public String getWoclassdesc() {
        return woclassdesc;
    }

    public void setWoclassdesc(String woclassdesc) {
        this.woclassdesc = woclassdesc;
    }

    public String getPic_profile() {
        return pic_profile;
    }

    public void setPic_profile(String pic_profile) {
        this.pic_profile = pic_profile;
    }

    /**
     * The bean property name for this getter stays NDT rather than becoming lower-case.
     */
    public Integer getNDT() {
        return NDT;
    }

    public void setNDT(Integer NDT) {
        this.NDT = NDT;
    }

    public Double getPercent_perlambatan() {
        return percent_perlambatan;
    }

    /**
     * Stores the value exactly as given; no rounding and no bounds are applied here.
     */
    public void setPercent_perlambatan(Double percent_perlambatan) {
        this.percent_perlambatan = percent_perlambatan;
    }

    public String getAction_desc() {
        return action_desc;
    }

    public void setAction_desc(String action_desc) {
        this.action_desc = action_desc;
    }

    public String getDefault_remarks() {
        return default_remarks;
    }

    public void setDefault_remarks(String default_remarks) {
        this.default_remarks = default_remarks;
    }

    public Integer getRank_id() {
        return rank_id;
    }

    public void setRank_id(Integer rank_id) {
        this.rank_id = rank_id;
    }

    public Integer getProblem_id() {
        return problem_id;
    }

    public void setProblem_id(Integer problem_id) {
        this.problem_id = problem_id;
    }

    /**
     * Returns null when the value was never set, just like the public field read directly.
     */
    public Integer getJam() {
        return jam;
    }

    /**
     * Accepts null, which resets the value to the same unset state as a new instance.
     */
    public void setJam(Integer jam) {
        this.jam = jam;
    }
}
