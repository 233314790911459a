/*
 * Holds a verification response: a status flag, remarks, rows typed by
 * tbl_reids_verifikasi_settling_pond from another package, and a list of the nested DataSubmit.
 * Fields are public, and the get/set pairs pass values straight through with no validation,
 * copying or defaults beyond Java's own. The nested DataSubmit has every field of the same-named
 * class in ResponseDataInputDrabeTra plus a document status and four audit fields. Code moving
 * rows between the two responses must therefore name the outer class to pick the right DataSubmit.
 */
package com.calnovik.reids.model;

import com.calnovik.onepama.table.reids.tbl_reids_verifikasi_settling_pond;

import java.util.List;

public class ResponseDataVerifikasiDrabeTra {

    /**
     * Primitive, so it reads false when never set.
     */
    public boolean status;
    public String remarks;
    /**
     * Null until set, and getData returns this same reference, so changes made through it affect
     * this object.
     */
    public List<tbl_reids_verifikasi_settling_pond> data;
    /**
     * Inside this class, DataSubmit resolves to the nested class below because a member type
     * shadows any same-named type. ResponseDataInputDrabeTra.DataSubmit must be written out in
     * full to be used here.
     */
    public List<DataSubmit> dataSubmit;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<tbl_reids_verifikasi_settling_pond> getData() {
        return data;
    }

    /**
     * Stores the given reference as is, null included.
     */
    public void setData(List<tbl_reids_verifikasi_settling_pond> data) {
        this.data = data;
    }

    public List<DataSubmit> getDataSubmit() {
        return dataSubmit;
    }

    public void setDataSubmit(List<DataSubmit> dataSubmit) {
        this.dataSubmit = dataSubmit;
    }

    /**
     * Has the same 15 fields as ResponseDataInputDrabeTra.DataSubmit with identical names and
     * types, plus status_document and the created and updated by/date fields. Filling one of these
     * from the smaller class copies field for field, and the extra five stay null or 0 unless set
     * separately.
     */
    public static class DataSubmit {

        public String dstrct_code;
        public String lokasi_sp;
        public String tanggal;
        /**
         * Double, while nilai_avg_debit and nilai_avg_tss are int, so only the pH keeps its
         * fraction.
         */
        public double nilai_avg_ph;
        public double total_chemical_1;
        public double total_chemical_2;
        public String reason_no_activity;
        public boolean is_no_activity;
        /**
         * A fractional source value must be cast, and (int) 7.9 stores 7, truncating toward zero.
         */
        public int nilai_avg_debit;
        public int nilai_avg_tss;
        public double total_chemical_3;
        /**
         * An int that reads 0 when never set; this class gives no meaning to any value and checks
         * no range.
         */
        public int status_document;
        public String pid_daily_ph_tss;
        public String chemical_1;
        public String chemical_2;
        public String chemical_3;
        public String created_by;
        /**
         * Kept as a raw string like tanggal and updated_date, with no parsing or format check.
         */
        public String created_date;
        public String updated_by;
        public String updated_date;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public String getLokasi_sp() {
            return lokasi_sp;
        }

        public void setLokasi_sp(String lokasi_sp) {
            this.lokasi_sp = lokasi_sp;
        }

        public String getTanggal() {
            return tanggal;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        public double getNilai_avg_ph() {
            return nilai_avg_ph;
        }

        public void setNilai_avg_ph(double nilai_avg_ph) {
            this.nilai_avg_ph = nilai_avg_ph;
        }

        public double getTotal_chemical_1() {
            return total_chemical_1;
        }

        public void setTotal_chemical_1(double total_chemical_1) {
            this.total_chemical_1 = total_chemical_1;
        }

        public double getTotal_chemical_2() {
            return total_chemical_2;
        }

        public void setTotal_chemical_2(double total_chemical_2) {
            this.total_chemical_2 = total_chemical_2;
        }

        public String getReason_no_activity() {
            return reason_no_activity;
        }

        public void setReason_no_activity(String reason_no_activity) {
            this.reason_no_activity = reason_no_activity;
        }

        /**
         * The accessor name repeats the "is" prefix, which keeps the bean property name equal to
         * is_no_activity.
         */
        public boolean isIs_no_activity() {
            return is_no_activity;
        }

        public void setIs_no_activity(boolean is_no_activity) {
            this.is_no_activity = is_no_activity;
        }

        public int getNilai_avg_debit() {
            return nilai_avg_debit;
        }

        public void setNilai_avg_debit(int nilai_avg_debit) {
            this.nilai_avg_debit = nilai_avg_debit;
        }

        public int getNilai_avg_tss() {
            return nilai_avg_tss;
        }

        public void setNilai_avg_tss(int nilai_avg_tss) {
            this.nilai_avg_tss = nilai_avg_tss;
        }

        public double getTotal_chemical_3() {
            return total_chemical_3;
        }

        public void setTotal_chemical_3(double total_chemical_3) {
            this.total_chemical_3 = total_chemical_3;
        }

        public int getStatus_document() {
            return status_document;
        }

        /**
         * Any int is accepted, including negative values.
         */
        public void setStatus_document(int status_document) {
            this.status_document = status_document;
        }

        public String getPid_daily_ph_tss() {
            return pid_daily_ph_tss;
        }

        public void setPid_daily_ph_tss(String pid_daily_ph_tss) {
            this.pid_daily_ph_tss = pid_daily_ph_tss;
        }

        public String getChemical_1() {
            return chemical_1;
        }

        public void setChemical_1(String chemical_1) {
            this.chemical_1 = chemical_1;
        }

        public String getChemical_2() {
            return chemical_2;
        }

        public void setChemical_2(String chemical_2) {
            this.chemical_2 = chemical_2;
        }

        public String getChemical_3() {
            return chemical_3;
        }

        public void setChemical_3(String chemical_3) {
            this.chemical_3 = chemical_3;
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

        public String getUpdated_by() {
            return updated_by;
        }

        public void setUpdated_by(String updated_by) {
            this.updated_by = updated_by;
        }

        public String getUpdated_date() {
            return updated_date;
        }

        public void setUpdated_date(String updated_date) {
            this.updated_date = updated_date;
        }
    }
}
