/*
 * Gathers the possible parts of one response in a single object: a status flag, error and remarks
 * text, a file name, two int counters, three single objects and eight lists of table rows. Each
 * part has a getter and setter that store or return the reference unchanged, so any part a
 * response lacks stays null, or false and 0 for the primitives.
 */
package com.calnovik.general.mtbu.phd.model;

import com.calnovik.onepama.table.general.mtbuphdLastResult;
import com.calnovik.onepama.table.general.mtbuphdTransToday;
import com.calnovik.onepama.table.general.mtbuphdUserHistory;
import com.calnovik.onepama.table.phd.PhdROpsi;
import com.calnovik.onepama.table.phd.phdDept;
import com.calnovik.onepama.table.phd.phdDistrict;
import com.calnovik.onepama.table.phd.phdTugas;
import com.calnovik.onepama.table.phd.phdUserInfo;
import com.calnovik.onepama.table.phd.phdUserPrevillage;
import com.calnovik.onepama.table.phd.phdUserResult;

import java.util.List;

public class phd_mtbu_ReturnValue {
    /**
     * status is a primitive boolean that starts false, so on its own it cannot tell an explicit
     * false from a value that was never set.
     */
    public boolean status ;
    public String error ;
    public String remarks ;
    public String fileName ;
    /**
     * Every list field is null, not empty, until its setter runs, so callers iterating this or any
     * other list getter must test for null first. The getters return the stored list itself, so
     * adding or removing items through it changes this object.
     */
    public List<phdTugas> tugas ;
    /**
     * setAssesmentCallback can assign this field without a this. prefix because its parameter,
     * assesmentCallback, differs from the field in the case of its first letter.
     */
    public List<mtbuphdLastResult> AssesmentCallback ;
    public List<mtbuphdUserHistory> history ;
    public List<phdDept> departement ;
    public List<PhdROpsi> r_opsi ;
    /**
     * previlage, detail_tugas and dataUser each hold one object rather than a list; detail_tugas
     * is a phdDetailTugas from this package.
     */
    public phdUserPrevillage previlage ;
    public phdDetailTugas detail_tugas ;
    public phdUserInfo dataUser ;
    public List<mtbuphdTransToday> status_hari_ini ;
    public List<phdDistrict> district ;
    public List<phdUserResult> all_assesment ;
    /**
     * countSuccess and countFailed are ints that start at 0, so a missing counter reads the same
     * as a real zero; their accessors come after the other setters but behave the same way.
     */
    public int countSuccess ;
    public int countFailed ;

    public boolean isStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getFileName() {
        return fileName;
    }

    public List<phdTugas> getTugas() {
        return tugas;
    }

    public List<mtbuphdLastResult> getAssesmentCallback() {
        return AssesmentCallback;
    }

    public List<mtbuphdUserHistory> getHistory() {
        return history;
    }

    public List<phdDept> getDepartement() {
        return departement;
    }

    public List<PhdROpsi> getR_opsi() {
        return r_opsi;
    }

    public phdUserPrevillage getPrevilage() {
        return previlage;
    }

    public phdDetailTugas getDetail_tugas() {
        return detail_tugas;
    }

    public phdUserInfo getDataUser() {
        return dataUser;
    }

    public List<mtbuphdTransToday> getStatus_hari_ini() {
        return status_hari_ini;
    }

    public List<phdDistrict> getDistrict() {
        return district;
    }

    public List<phdUserResult> getAll_assesment() {
        return all_assesment;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTugas(List<phdTugas> tugas) {
        this.tugas = tugas;
    }

    public void setAssesmentCallback(List<mtbuphdLastResult> assesmentCallback) {
        AssesmentCallback = assesmentCallback;
    }

    public void setHistory(List<mtbuphdUserHistory> history) {
        this.history = history;
    }

    public void setDepartement(List<phdDept> departement) {
        this.departement = departement;
    }

    public void setR_opsi(List<PhdROpsi> r_opsi) {
        this.r_opsi = r_opsi;
    }

    public void setPrevilage(phdUserPrevillage previlage) {
        this.previlage = previlage;
    }

    public void setDetail_tugas(phdDetailTugas detail_tugas) {
        this.detail_tugas = detail_tugas;
    }

    public void setDataUser(phdUserInfo dataUser) {
        this.dataUser = dataUser;
    }

    public void setStatus_hari_ini(List<mtbuphdTransToday> status_hari_ini) {
        this.status_hari_ini = status_hari_ini;
    }

    public void setDistrict(List<phdDistrict> district) {
        this.district = district;
    }

    public void setAll_assesment(List<phdUserResult> all_assesment) {
        this.all_assesment = all_assesment;
    }

    public int getCountSuccess() {
        return countSuccess;
    }

    public int getCountFailed() {
        return countFailed;
    }

    public void setCountSuccess(int countSuccess) {
        this.countSuccess = countSuccess;
    }

    public void setCountFailed(int countFailed) {
        this.countFailed = countFailed;
    }
}
