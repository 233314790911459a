/*
 * Holds one settling-pond verification row as a Sugar ORM record with public fields and plain
 * getters and setters, and SugarRecord handles persistence. It carries the same measurement and
 * chemical columns as the input record but has no pid_settling_pond. It adds created/updated
 * strings and an int status_document. None of the accessors validate, convert or fill in values,
 * so the caller sets every column, audit fields included, before saving. The implicit no-argument
 * constructor is the one Sugar ORM uses when loading rows.
 */
package com.calnovik.onepama.table.reids;

import com.orm.SugarRecord;

public class tbl_reids_verifikasi_settling_pond extends SugarRecord {
    public String getChemical_1() {
        return chemical_1;
    }

    public String getChemical_2() {
        return chemical_2;
    }

    public String getChemical_3() {
        return chemical_3;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getLokasi_sp() {
        return lokasi_sp;
    }

    public int getNilai_avg_debit() {
        return nilai_avg_debit;
    }

    public double getNilai_avg_ph() {
        return nilai_avg_ph;
    }

    public int getNilai_avg_tss() {
        return nilai_avg_tss;
    }

    public String getPid_daily_ph_tss() {
        return pid_daily_ph_tss;
    }

    public String getReason_no_activity() {
        return reason_no_activity;
    }

    /**
     * status_document is an unconstrained int that defaults to 0. No valid values are defined in
     * this class, so any int, including a negative one, is accepted and stored.
     */
    public int getStatus_document() {
        return status_document;
    }

    public String getTanggal() {
        return tanggal;
    }

    public double getTotal_chemical_1() {
        return total_chemical_1;
    }

    public double getTotal_chemical_2() {
        return total_chemical_2;
    }

    public double getTotal_chemical_3() {
        return total_chemical_3;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    /**
     * The getter name comes from the boolean "is" prefix being added to is_no_activity.
     */
    public boolean isIs_no_activity() {
        return is_no_activity;
    }

    public void setChemical_1(String chemical_1) {
        this.chemical_1 = chemical_1;
    }

    public void setChemical_2(String chemical_2) {
        this.chemical_2 = chemical_2;
    }

    public void setChemical_3(String chemical_3) {
        this.chemical_3 = chemical_3;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    /**
     * created_date and updated_date are plain Strings like tanggal. Nothing here sets them
     * automatically or checks their format, so they stay null unless the caller assigns them.
     */
    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setIs_no_activity(boolean is_no_activity) {
        this.is_no_activity = is_no_activity;
    }

    public void setLokasi_sp(String lokasi_sp) {
        this.lokasi_sp = lokasi_sp;
    }

    /**
     * nilai_avg_debit is an int, so a fractional value has to be converted before this call.
     * Casting 3.9 with (int) would store 3.
     */
    public void setNilai_avg_debit(int nilai_avg_debit) {
        this.nilai_avg_debit = nilai_avg_debit;
    }

    public void setNilai_avg_ph(double nilai_avg_ph) {
        this.nilai_avg_ph = nilai_avg_ph;
    }

    public void setNilai_avg_tss(int nilai_avg_tss) {
        this.nilai_avg_tss = nilai_avg_tss;
    }

    public void setPid_daily_ph_tss(String pid_daily_ph_tss) {
        this.pid_daily_ph_tss = pid_daily_ph_tss;
    }

    /**
     * reason_no_activity is independent of is_no_activity, and no rule here requires one when the
     * other is set.
     */
    public void setReason_no_activity(String reason_no_activity) {
        this.reason_no_activity = reason_no_activity;
    }

    public void setStatus_document(int status_document) {
        this.status_document = status_document;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Each total_chemical_N is a double set separately from its chemical_N name, and an unset
     * total remains 0.0.
     */
    public void setTotal_chemical_1(double total_chemical_1) {
        this.total_chemical_1 = total_chemical_1;
    }

    public void setTotal_chemical_2(double total_chemical_2) {
        this.total_chemical_2 = total_chemical_2;
    }

    public void setTotal_chemical_3(double total_chemical_3) {
        this.total_chemical_3 = total_chemical_3;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    /**
     * All fields are public and the accessors add no logic, so direct assignment behaves the same
     * as the setters. Strings left unset are saved as null.
     */
    public String      pid_daily_ph_tss,
            tanggal,
            lokasi_sp,
            reason_no_activity,
            dstrct_code,
            chemical_1,
            chemical_2,
            chemical_3,
            created_date,
            created_by,
            updated_date,
            updated_by;
    public boolean is_no_activity;
    public double
            nilai_avg_ph,
            total_chemical_1,
            total_chemical_2,
            total_chemical_3;

    /**
     * status_document shares the int declaration with the two averages, so all three default to 0
     * when unset.
     */
    public int nilai_avg_tss, nilai_avg_debit,status_document;
}
