/*
 * Carries the result of a request back to its caller as one flat holder: a status flag, error and
 * remark text, a duplicate flag, and many optional slots holding ClsFlProfile, ClsDailyActivity,
 * ClsCAO, ClsInspeksi, ClsJamMengajar and other records, plus TBL_R_ reference rows. Each slot is
 * a public field with a plain getter and setter, so code may fill it either way, and nothing links
 * one slot to another or checks a value. A caller sets only the slots its request needs; the rest
 * keep Java defaults: null for objects and lists, 0 for counts, false for flags.
 */
package com.calnovik.general.model;

import com.calnovik.onepama.table.general.TBL_R_COACHING;
import com.calnovik.onepama.table.general.TBL_R_INSPEKSI;
import com.calnovik.onepama.table.general.TBL_R_MONTHS;
import com.calnovik.onepama.table.general.TBL_R_RECOMANDASI_SANKSI;
import com.calnovik.onepama.table.general.TBL_R_YEARS;

import app.util.ApiContainer;

import java.util.List;

public class ResponseData {
    public String error;
    public String remark;
    /**
     * Stays false unless setDuplicate(true) is called; its getter takes the isX form that boolean
     * bean properties use.
     */
    public boolean duplicate;
    /**
     * Starts false, so a response whose builder never calls setStatus reads false.
     */
    public boolean status;
    public ClsFlProfile profile;
    public List<ClsFlProfile> listEmployee;
    public List<ClsDailyActivity> listPengisianDaily;
    public ClsDailyActivity pengisianDailyDetail;
    /**
     * The capitalized name is reached through getCAO and setCAO; setCAO needs this.CAO because its
     * parameter has exactly the same name.
     */
    public ClsCAO CAO;
    public List<ClsCAO> listCAO;
    /**
     * No count field is derived from a list: setCountCAO and the other count setters store
     * whatever the caller passes, so keeping a count in step with its list, for example 3 for a
     * three-item listCAO, is the caller's job.
     */
    public int countCAO;
    public int countDaily;
    public int countInspeksi;
    public int countAssignment;
    public int countCPSafety;
    public int countCPLingkungan;
    public List<ClsJamMengajar> listJamMengajar;
    public int countJam;
    public ClsJamMengajar JamMengajar;
    /**
     * Holds ClsInspeksi items, while inspeksiList further down holds TBL_R_INSPEKSI rows; the two
     * names are easy to swap but carry different types.
     */
    public List<ClsInspeksi> listInspeksi;
    public ClsInspeksi Inspeksi;
    public List<TBL_R_MONTHS> month;
    public List<TBL_R_YEARS> year;
    /**
     * activity, listPengisianDaily, empBawahan and listDailyAtasan all hold ClsDailyActivity, so
     * only the field chosen tells these lists apart; the single slots pengisianDailyDetail and
     * daily likewise share one type.
     */
    public List<ClsDailyActivity> activity;
    public ClsDailyActivity daily;
    public List<TBL_R_RECOMANDASI_SANKSI> recomendasi;
    public List<TBL_R_INSPEKSI> inspeksiList;
    public List<ClsCPSafety> listCPSafety;
    public List<ClsCPEnvironment> listEnvironment;
    public List<ClsSpecialAssignment> listSpecialAssignment;
    public ClsSpecialAssignment specialAssignment;
    public List<ClsAbsensi> listAbsensi;
    public List<ClsDailyActivity> empBawahan;
    public List<TBL_R_COACHING> coaching;
    public String reportIPPA;
    public List<ClsIPPABawahan> listIPPABawahan;
    public List<ClsDailyActivity> listDailyAtasan;

    public boolean isDuplicate() {
        return duplicate;
    }

    public void setDuplicate(boolean duplicate) {
        this.duplicate = duplicate;
    }

    public List<ClsDailyActivity> getListDailyAtasan() {
        return listDailyAtasan;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to it show in
     * this response; every list setter in this class works the same way.
     */
    public void setListDailyAtasan(List<ClsDailyActivity> listDailyAtasan) {
        this.listDailyAtasan = listDailyAtasan;
    }

    public List<ClsIPPABawahan> getListIPPABawahan() {
        return listIPPABawahan;
    }

    public void setListIPPABawahan(List<ClsIPPABawahan> listIPPABawahan) {
        this.listIPPABawahan = listIPPABawahan;
    }

    /**
     * Unlike most getters here, passes the field through ApiContainer.valueOrEmpty instead of
     * returning it as stored; the public field still holds whatever setReportIPPA received, null
     * included, so the two routes may differ.
     */
    public String getReportIPPA() {
        return ApiContainer.valueOrEmpty(reportIPPA);
    }

    public void setReportIPPA(String reportIPPA) {
        this.reportIPPA = reportIPPA;
    }

    public List<ClsDailyActivity> getActivity() {
        return activity;
    }

    public void setActivity(List<ClsDailyActivity> activity) {
        this.activity = activity;
    }

    public List<ClsDailyActivity> getEmpBawahan() {
        return empBawahan;
    }

    public void setEmpBawahan(List<ClsDailyActivity> empBawahan) {
        this.empBawahan = empBawahan;
    }

    public List<ClsAbsensi> getListAbsensi() {
        return listAbsensi;
    }

    public void setListAbsensi(List<ClsAbsensi> listAbsensi) {
        this.listAbsensi = listAbsensi;
    }

    public ClsSpecialAssignment getSpecialAssignment() {
        return specialAssignment;
    }

    public void setSpecialAssignment(ClsSpecialAssignment specialAssignment) {
        this.specialAssignment = specialAssignment;
    }

    public List<ClsSpecialAssignment> getListSpecialAssignment() {
        return listSpecialAssignment;
    }

    public void setListSpecialAssignment(List<ClsSpecialAssignment> listSpecialAssignment) {
        this.listSpecialAssignment = listSpecialAssignment;
    }

    public List<ClsCPEnvironment> getListEnvironment() {
        return listEnvironment;
    }

    public void setListEnvironment(List<ClsCPEnvironment> listEnvironment) {
        this.listEnvironment = listEnvironment;
    }

    public List<ClsCPSafety> getListCPSafety() {
        return listCPSafety;
    }

    public void setListCPSafety(List<ClsCPSafety> listCPSafety) {
        this.listCPSafety = listCPSafety;
    }

    public List<TBL_R_INSPEKSI> getInspeksiList() {
        return inspeksiList;
    }

    public void setInspeksiList(List<TBL_R_INSPEKSI> inspeksiList) {
        this.inspeksiList = inspeksiList;
    }

    public ClsDailyActivity getDaily() {
        return daily;
    }

    public void setDaily(ClsDailyActivity daily) {
        this.daily = daily;
    }

    public List<TBL_R_COACHING> getCoaching() {
        return coaching;
    }

    public void setCoaching(List<TBL_R_COACHING> coaching) {
        this.coaching = coaching;
    }

    public List<TBL_R_RECOMANDASI_SANKSI> getRecomendasi() {
        return recomendasi;
    }

    public void setRecomendasi(List<TBL_R_RECOMANDASI_SANKSI> recomendasi) {
        this.recomendasi = recomendasi;
    }

    public ClsInspeksi getInspeksi() {
        return Inspeksi;
    }

    public void setInspeksi(ClsInspeksi inspeksi) {
        // Assigns without this. because the parameter inspeksi and the field Inspeksi differ only
        // in case; making the names match would turn this line into the parameter assigning
        // itself.
        Inspeksi = inspeksi;
    }

    public int getCountDaily() {
        return countDaily;
    }

    public void setCountDaily(int countDaily) {
        this.countDaily = countDaily;
    }

    public int getCountInspeksi() {
        return countInspeksi;
    }

    public void setCountInspeksi(int countInspeksi) {
        this.countInspeksi = countInspeksi;
    }

    public int getCountAssignment() {
        return countAssignment;
    }

    public void setCountAssignment(int countAssignment) {
        this.countAssignment = countAssignment;
    }

    public int getCountCPSafety() {
        return countCPSafety;
    }

    public void setCountCPSafety(int countCPSafety) {
        this.countCPSafety = countCPSafety;
    }

    public int getCountCPLingkungan() {
        return countCPLingkungan;
    }

    public void setCountCPLingkungan(int countCPLingkungan) {
        this.countCPLingkungan = countCPLingkungan;
    }

    public List<TBL_R_MONTHS> getMonth() {
        return month;
    }

    public void setMonth(List<TBL_R_MONTHS> month) {
        this.month = month;
    }

    public List<TBL_R_YEARS> getYear() {
        return year;
    }

    public void setYear(List<TBL_R_YEARS> year) {
        this.year = year;
    }

    public List<ClsInspeksi> getListInspeksi() {
        return listInspeksi;
    }

    public void setListInspeksi(List<ClsInspeksi> listInspeksi) {
        this.listInspeksi = listInspeksi;
    }

    public ClsJamMengajar getJamMengajar() {
        return JamMengajar;
    }

    public void setJamMengajar(ClsJamMengajar jamMengajar) {
        // Same case-only difference between parameter and field as in setInspeksi, so the plain
        // assignment reaches the field.
        JamMengajar = jamMengajar;
    }

    public int getCountJam() {
        return countJam;
    }

    public void setCountJam(int countJam) {
        this.countJam = countJam;
    }

    public List<ClsJamMengajar> getListJamMengajar() {
        return listJamMengajar;
    }

    public void setListJamMengajar(List<ClsJamMengajar> listJamMengajar) {
        this.listJamMengajar = listJamMengajar;
    }

    public int getCountCAO() {
        return countCAO;
    }

    public void setCountCAO(int countCAO) {
        this.countCAO = countCAO;
    }

    public List<ClsCAO> getListCAO() {
        return listCAO;
    }

    public void setListCAO(List<ClsCAO> listCAO) {
        this.listCAO = listCAO;
    }

    public ClsCAO getCAO() {
        return CAO;
    }

    public void setCAO(ClsCAO CAO) {
        this.CAO = CAO;
    }

    public ClsDailyActivity getPengisianDailyDetail() {
        return pengisianDailyDetail;
    }

    public void setPengisianDailyDetail(ClsDailyActivity pengisianDailyDetail) {
        this.pengisianDailyDetail = pengisianDailyDetail;
    }

    public List<ClsDailyActivity> getListPengisianDaily() {
        return listPengisianDaily;
    }

    public void setListPengisianDaily(List<ClsDailyActivity> listPengisianDaily) {
        this.listPengisianDaily = listPengisianDaily;
    }

    public List<ClsFlProfile> getListEmployee() {
        return listEmployee;
    }

    public void setListEmployee(List<ClsFlProfile> listEmployee) {
        this.listEmployee = listEmployee;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns ApiContainer.valueOrEmpty(error) rather than the raw field, so code that reads
     * through getters may see a different value than code reading the public field directly.
     */
    public String getError() {return ApiContainer.valueOrEmpty(error);}

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Goes through ApiContainer.valueOrEmpty like getError, while setRemark stores its argument
     * untouched.
     */
    public String getRemark() {return ApiContainer.valueOrEmpty(remark);}

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ClsFlProfile getProfile() {
        return profile;
    }

    public void setProfile(ClsFlProfile profile) {
        this.profile = profile;
    }
}
