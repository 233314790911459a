/*
 * Holds one settling-pond input row as a Sugar ORM record. SugarRecord supplies the persistence,
 * and this class only declares the columns as public fields with matching getters and setters. The
 * accessors do no checking or conversion, so a value set through a setter or by direct field
 * access is stored exactly as given when the inherited save is called. No constructor is declared,
 * so Sugar ORM builds instances through the implicit no-argument constructor when it reads rows
 * back.
 */
package com.calnovik.onepama.table.reids;

import com.orm.SugarRecord;

public class tbl_reids_input_settling_pond extends SugarRecord {
    public String getChemical_1() {
        return chemical_1;
    }

    public String getChemical_2() {
        return chemical_2;
    }

    public String getChemical_3() {
        return chemical_3;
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

    public String getPid_settling_pond() {
        return pid_settling_pond;
    }

    public String getReason_no_activity() {
        return reason_no_activity;
    }

    /**
     * tanggal is kept as a String, so no date parsing or validation happens here; the stored
     * format is whatever the caller supplied.
     */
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

    /**
     * The JavaBean "is" prefix for a boolean getter is added to the field name is_no_activity,
     * which gives the doubled isIs_no_activity.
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

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setIs_no_activity(boolean is_no_activity) {
        this.is_no_activity = is_no_activity;
    }

    public void setLokasi_sp(String lokasi_sp) {
        this.lokasi_sp = lokasi_sp;
    }

    public void setNilai_avg_debit(int nilai_avg_debit) {
        this.nilai_avg_debit = nilai_avg_debit;
    }

    public void setNilai_avg_ph(double nilai_avg_ph) {
        this.nilai_avg_ph = nilai_avg_ph;
    }

    /**
     * nilai_avg_tss and nilai_avg_debit are int while nilai_avg_ph is double, so a fractional
     * average must be converted by the caller first. For example, a plain (int) cast of 12.7
     * stores 12.
     */
    public void setNilai_avg_tss(int nilai_avg_tss) {
        this.nilai_avg_tss = nilai_avg_tss;
    }

    public void setPid_daily_ph_tss(String pid_daily_ph_tss) {
        this.pid_daily_ph_tss = pid_daily_ph_tss;
    }

    public void setPid_settling_pond(String pid_settling_pond) {
        this.pid_settling_pond = pid_settling_pond;
    }

    /**
     * Nothing here links reason_no_activity to is_no_activity, so either can be set without the
     * other.
     */
    public void setReason_no_activity(String reason_no_activity) {
        this.reason_no_activity = reason_no_activity;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Nothing ties total_chemical_N to chemical_N. Each total is set on its own, and an unset
     * total stays 0.0.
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

    /**
     * Because every field is public, skipping the accessors loses no behavior. Unset Strings stay
     * null and unset numbers stay 0 or 0.0, and a saved row stores those the same way as a real
     * zero.
     */
    public String      pid_daily_ph_tss,
            pid_settling_pond,
            tanggal,
            lokasi_sp,
            reason_no_activity,
            dstrct_code,
            chemical_1,
            chemical_2,
            chemical_3;
    public boolean is_no_activity;
    public double
            nilai_avg_ph,
            total_chemical_1,
            total_chemical_2,
            total_chemical_3;

    public int nilai_avg_tss, nilai_avg_debit;

}
