/*
 * Carries the outcome of a request as one mutable object: a success flag, two strings, two
 * counters, a file name, one user record, one privilege record, and lists of several record types
 * from the onepama table packages. Every field is public and also has a bean-style getter and
 * setter, so callers can read or write it either way with the same effect. Nothing is initialised,
 * so a new instance reports status false, both counts 0, and every object or list field null until
 * a setter or direct assignment fills it.
 */
package com.calnovik.general.mtbu.phd.model;

import com.calnovik.onepama.table.general.mtbuphdLastResultcuti;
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

public class phd_mtbu_ReturnValuecuti {
    /**
     * Primitive flag, false by default; its getter isStatus follows the boolean getter convention
     * rather than a get prefix.
     */
    public boolean status;
    public String error;
    public String remarks;
    /**
     * Plain int counters with no bounds checks; the setters accept any value, including negatives,
     * and nothing here ties them to the list sizes.
     */
    public int countSuccess;
    public int countFailed;
    public String fileName;
    public phdUserInfo dataUser;
    public phdUserPrevillage previlage;
    public List<phdUserResult> all_assesment;
    /**
     * The field name is capitalised, but getAssesmentCallback and setAssesmentCallback still read
     * and write this same field.
     */
    public List<mtbuphdLastResultcuti> AssesmentCallback;
    public List<phdDistrict> district;

    public List<phdDept> departement;
    public List<mtbuphdTransToday> status_hari_ini;
    public List<mtbuphdUserHistory> history;
    public phdDetailTugas detail_tugas;
    public List<phdTugas> tugas;
    public List<PhdROpsi> r_opsi;

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object;
     * it is null when never set.
     */
    public List<phdUserResult> getAll_assesment() {
        return all_assesment;
    }

    /**
     * Stores the caller's list as is, with no copy and no null check.
     */
    public void setAll_assesment(List<phdUserResult> all_assesment) {
        this.all_assesment = all_assesment;
    }

    public List<PhdROpsi> getR_opsi() {
        return r_opsi;
    }

    public void setR_opsi(List<PhdROpsi> r_opsi) {
        this.r_opsi = r_opsi;
    }

    public List<phdTugas> getTugas() {
        return tugas;
    }

    public void setTugas(List<phdTugas> tugas) {
        this.tugas = tugas;
    }

    public phdDetailTugas getDetail_tugas() {
        return detail_tugas;
    }

    public void setDetail_tugas(phdDetailTugas detail_tugas) {
        this.detail_tugas = detail_tugas;
    }

    public List<mtbuphdUserHistory> getHistory() {
        return history;
    }

    public void setHistory(List<mtbuphdUserHistory> history) {
        this.history = history;
    }

    public List<mtbuphdTransToday> getStatus_hari_ini() {
        return status_hari_ini;
    }

    public void setStatus_hari_ini(List<mtbuphdTransToday> status_hari_ini) {
        this.status_hari_ini = status_hari_ini;
    }

    public List<phdDept> getDepartement() {
        return departement;
    }

    public void setDepartement(List<phdDept> departement) {
        this.departement = departement;
    }

    public List<mtbuphdLastResultcuti> getAssesmentCallback() {
        return AssesmentCallback;
    }

    /**
     * The assignment needs no this. prefix because the parameter name differs in case from the
     * field, so the plain name resolves to the field.
     */
    public void setAssesmentCallback(List<mtbuphdLastResultcuti> assesmentCallback) {
        AssesmentCallback = assesmentCallback;
    }

    public List<phdDistrict> getDistrict() {
        return district;
    }

    public void setDistrict(List<phdDistrict> district) {
        this.district = district;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getCountSuccess() {
        return countSuccess;
    }

    public void setCountSuccess(int countSuccess) {
        this.countSuccess = countSuccess;
    }

    public int getCountFailed() {
        return countFailed;
    }

    public void setCountFailed(int countFailed) {
        this.countFailed = countFailed;
    }

    public phdUserInfo getDataUser() {
        return dataUser;
    }

    public void setDataUser(phdUserInfo dataUser) {
        this.dataUser = dataUser;
    }

    public phdUserPrevillage getPrevilage() {
        return previlage;
    }

    public void setPrevilage(phdUserPrevillage previlage) {
        this.previlage = previlage;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
