/*
 * Defines a Sugar ORM record for a local SQLite table. Sugar maps each public field to a column of
 * the same name, and one row holds one daily entry. The entry carries string identifiers and
 * location text, Float measurements in act, plan and fleet variants, float point scores, free-text
 * notes, photo paths, int status values, and modification stamps. Every getter and setter only
 * reads or writes its own field. Because the fields are also public, both routes change the same
 * state, and no member validates, converts or computes anything. save() and the finders come from
 * SugarRecord, and field declaration order does not affect the stored shape.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Sugar uses the implicit public no-argument constructor to rebuild
 * instances from rows. If a constructor with parameters is added, an empty one must be kept beside
 * it or loading breaks. Renaming any field renames the column Sugar reads and writes, which leaves
 * values already stored under the old name unmapped.
 */
public class tbl_cnc_daily extends SugarRecord {
    /**
     * pid is a plain String column, separate from the numeric id that SugarRecord manages as the
     * row key. Nothing here rejects a null or duplicate pid.
     */
    public String pid;

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    /**
     * Declared after its accessors. Position does not matter to Java or to Sugar, so this is still
     * an ordinary persisted column.
     */
    public String nrp;

    public String getGl_dstrct_code() {
        return gl_dstrct_code;
    }

    public void setGl_dstrct_code(String gl_dstrct_code) {
        this.gl_dstrct_code = gl_dstrct_code;
    }

    public String gl_dstrct_code;
    public String getCn_unit() {
        return cn_unit;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public String cn_unit;

    public Float getDraratix_act() {
        return draratix_act;
    }

    public void setDraratix_act(Float draratix_act) {
        this.draratix_act = draratix_act;
    }

    public Float getEst_act() {
        return est_act;
    }

    public void setEst_act(Float est_act) {
        this.est_act = est_act;
    }

    public Float getDraratix_plan() {
        return draratix_plan;
    }

    public void setDraratix_plan(Float draratix_plan) {
        this.draratix_plan = draratix_plan;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * These use boxed Float, so a column can hold null, meaning no value, which is different from
     * 0. For example, a fresh instance has draratix_act == null, and code that unboxes
     * getDraratix_act() into a float throws a NullPointerException.
     */
    public Float draratix_act;
    public Float est_act;
    public Float draratix_plan;
    public String location;

    /**
     * The same boxed-Float rule applies here. All seven stay null on a new instance until
     * something sets them, and their getters and setters appear further down.
     */
    public Float loading_time;
    public Float cycle_time;
    public Float speed;
    public Float payload;
    public Float lst_act;
    public Float est_fleet;
    public Float lst_fleet;

    public String getLoader() {
        return loader;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public String loader;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * A primitive int, so it reads 0 until set. No range or allowed values are enforced here.
     */
    public int flag;

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String nama;

    public Float getLoading_time() {
        return loading_time;
    }

    public void setLoading_time(Float loading_time) {
        this.loading_time = loading_time;
    }

    public Float getCycle_time() {
        return cycle_time;
    }

    public void setCycle_time(Float cycle_time) {
        this.cycle_time = cycle_time;
    }

    public Float getSpeed() {
        return speed;
    }

    public void setSpeed(Float speed) {
        this.speed = speed;
    }

    public Float getPayload() {
        return payload;
    }

    public void setPayload(Float payload) {
        this.payload = payload;
    }

    public Float getLst_act() {
        return lst_act;
    }

    public void setLst_act(Float lst_act) {
        this.lst_act = lst_act;
    }

    public Float getEst_fleet() {
        return est_fleet;
    }

    public void setEst_fleet(Float est_fleet) {
        this.est_fleet = est_fleet;
    }

    public Float getLst_fleet() {
        return lst_fleet;
    }

    public void setLst_fleet(Float lst_fleet) {
        this.lst_fleet = lst_fleet;
    }

    public Float getCycle_speed() {
        return cycle_speed;
    }

    public void setCycle_speed(Float cycle_speed) {
        this.cycle_speed = cycle_speed;
    }

    public Float getCycle_speed_fleet() {
        return cycle_speed_fleet;
    }

    public void setCycle_speed_fleet(Float cycle_speed_fleet) {
        this.cycle_speed_fleet = cycle_speed_fleet;
    }

    public Float getSpeed_fleet() {
        return speed_fleet;
    }

    public void setSpeed_fleet(Float speed_fleet) {
        this.speed_fleet = speed_fleet;
    }

    public Float getSpeed_avg() {
        return speed_avg;
    }

    public void setSpeed_avg(Float speed_avg) {
        this.speed_avg = speed_avg;
    }

    /**
     * These four are also boxed Float and nullable, unlike the primitive float point fields below.
     */
    public Float cycle_speed;
    public Float cycle_speed_fleet;
    public Float speed_fleet;
    public Float speed_avg;

    /**
     * java.lang.String is the same type as the plain String used for the field itself; the full
     * name changes nothing.
     */
    public java.lang.String getPermasalahan() {
        return permasalahan;
    }

    public void setPermasalahan(java.lang.String permasalahan) {
        this.permasalahan = permasalahan;
    }

    public java.lang.String getKualitas_gl() {
        return kualitas_gl;
    }

    public void setKualitas_gl(java.lang.String kualitas_gl) {
        this.kualitas_gl = kualitas_gl;
    }

    public float getPoint_mach_appl() {
        return point_mach_appl;
    }

    public void setPoint_mach_appl(float point_mach_appl) {
        this.point_mach_appl = point_mach_appl;
    }

    public float getPoint_productivity() {
        return point_productivity;
    }

    public void setPoint_productivity(float point_productivity) {
        this.point_productivity = point_productivity;
    }

    public float getPoint_versa() {
        return point_versa;
    }

    public void setPoint_versa(float point_versa) {
        this.point_versa = point_versa;
    }

    public float getPoint_mor() {
        return point_mor;
    }

    public void setPoint_mor(float point_mor) {
        this.point_mor = point_mor;
    }

    public float getPoint_discipline() {
        return point_discipline;
    }

    public void setPoint_discipline(float point_discipline) {
        this.point_discipline = point_discipline;
    }

    public float getPoint_daily_report() {
        return point_daily_report;
    }

    public void setPoint_daily_report(float point_daily_report) {
        this.point_daily_report = point_daily_report;
    }

    public float getPoint_safety() {
        return point_safety;
    }

    public void setPoint_safety(float point_safety) {
        this.point_safety = point_safety;
    }

    /**
     * Free-text columns; no length limit or trimming is applied before save().
     */
    public String permasalahan;
    public String kualitas_gl;
    /**
     * These are primitive floats, unlike the Float measurements above, so an unset point reads 0.0
     * and can never be null. A score stored as 0 therefore looks the same as one never filled in.
     */
    public float point_mach_appl;
    public float point_productivity;
    public float point_versa;
    public float point_mor;
    public float point_discipline;
    public float point_daily_report;
    public float point_safety;
    /**
     * periode is a String whose accessors sit further down. Any format the caller writes is stored
     * unchanged.
     */
    public String periode;

    public float getAch_atr() {
        return ach_atr;
    }

    public void setAch_atr(float ach_atr) {
        this.ach_atr = ach_atr;
    }

    public float getFpi_avg() {
        return fpi_avg;
    }

    public void setFpi_avg(float fpi_avg) {
        this.fpi_avg = fpi_avg;
    }

    /**
     * flag_daily is a String, unlike the int flag above. It is null until set, so compare it with
     * equals on a known literal rather than on this value.
     */
    public String getFlag_daily() {
        return flag_daily;
    }

    public void setFlag_daily(String flag_daily) {
        this.flag_daily = flag_daily;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    /**
     * A primitive float that defaults to 0.0, like fpi_avg below.
     */
    public float ach_atr;

    public String getGl_dept_code() {
        return gl_dept_code;
    }

    public void setGl_dept_code(String gl_dept_code) {
        this.gl_dept_code = gl_dept_code;
    }

    public String gl_dept_code;

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String distrik;

    public float fpi_avg;
    public String flag_daily;

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public String getGl_superior_nrp() {
        return gl_superior_nrp;
    }

    public void setGl_superior_nrp(String gl_superior_nrp) {
        this.gl_superior_nrp = gl_superior_nrp;
    }

    public String getGl_superior_name() {
        return gl_superior_name;
    }

    public void setGl_superior_name(String gl_superior_name) {
        this.gl_superior_name = gl_superior_name;
    }

    public String getTema_cnm() {
        return tema_cnm;
    }

    public void setTema_cnm(String tema_cnm) {
        this.tema_cnm = tema_cnm;
    }

    public String getSolusi_komitmen() {
        return solusi_komitmen;
    }

    public void setSolusi_komitmen(String solusi_komitmen) {
        this.solusi_komitmen = solusi_komitmen;
    }

    /**
     * An int, not a boolean, so any number can be stored. An unset value reads 0.
     */
    public int getIs_recommendation() {
        return is_recommendation;
    }

    public void setIs_recommendation(int is_recommendation) {
        this.is_recommendation = is_recommendation;
    }

    /**
     * The date is kept as text with no parsing, so ordering it in a query is only string ordering.
     */
    public String getRecommendation_date() {
        return recommendation_date;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    /**
     * The fields from here to material belong to the accessor pairs just above.
     */
    public String recommendation_date;
    public int is_recommendation;
    public String tema_cnm;
    public String solusi_komitmen;
    public String gl_superior_name;
    public String gl_superior_nrp;
    public String material;

    public String getFile_photo() {
        return file_photo;
    }

    public void setFile_photo(String file_photo) {
        this.file_photo = file_photo;
    }

    public String getFile_photo_local() {
        return file_photo_local;
    }

    public void setFile_photo_local(String file_photo_local) {
        this.file_photo_local = file_photo_local;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The two photo strings are independent columns. Nothing here keeps one in step with the
     * other.
     */
    public String file_photo;
    public String file_photo_local;

    /**
     * A primitive int status that defaults to 0 on a new instance.
     */
    public int status;


    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    /**
     * Nothing in this class fills the modification fields on save(). A caller has to set
     * modified_by and modified_date itself before saving for them to change.
     */
    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String modified_by;
    public String modified_date;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
