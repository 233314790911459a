/*
 * Holds one response: a status flag, a remarks string, a list of full rows (Data), a list of
 * submitted rows (DataSubmit) and two plain string lists. Every field is public, and each has a
 * get/set pair (is/set for booleans) that only reads or writes it. Callers can use either form,
 * and no method validates, copies or links the values. Every field of the nested DataSubmit also
 * exists in Data with the same name and type, so a Data row can be turned into a DataSubmit by
 * plain field-for-field copying.
 */
package com.calnovik.reids.model;

import java.util.List;

/**
 * Accessor names keep each field's underscore (getNo_activity, isIs_no_activity), so under
 * JavaBeans naming the derived property names equal the field names, such as no_activity and
 * is_no_activity. Renaming a field without its accessors, or the reverse, makes the two disagree
 * for code that reads properties by name.
 */
public class ResponseDataInputDrabeTra{

    /**
     * A primitive, so it reads false until set, and an unset response cannot be told apart from
     * one explicitly set to false.
     */
    public boolean status;
    public String remarks;
    /**
     * Starts null, not empty, because no constructor here creates any list, so code iterating it
     * must check for null first.
     */
    public List<Data> data;
    /**
     * Plain strings with no link in this class to the per-row is_no_activity flags, so nothing
     * keeps the two consistent.
     */
    public List<String> no_activity;
    /**
     * Independent of the chemical_1 to chemical_3 strings inside each row, and nothing here checks
     * that row values appear in this list.
     */
    public List<String> chemical;
    /**
     * Uses the nested DataSubmit of this class, not the class of the same simple name inside
     * ResponseDataVerifikasiDrabeTra; the two have different fields.
     */
    public List<DataSubmit> dataSubmit;

    /**
     * Returns the stored reference, so a caller that adds to or clears the returned list changes
     * this object's list too.
     */
    public List<String> getNo_activity() {
        return no_activity;
    }

    /**
     * Stores the reference as given, null included, so later changes to the caller's list show
     * through this object.
     */
    public void setNo_activity(List<String> no_activity) {
        this.no_activity = no_activity;
    }

    public List<String> getChemical() {
        return chemical;
    }

    public void setChemical(List<String> chemical) {
        this.chemical = chemical;
    }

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

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Element type is this class's nested DataSubmit, and the list is null until setDataSubmit or
     * a direct field write fills it.
     */
    public List<DataSubmit> getDataSubmit() {
        return dataSubmit;
    }

    public void setDataSubmit(List<DataSubmit> dataSubmit) {
        this.dataSubmit = dataSubmit;
    }

    /**
     * One full row: the 15 fields a submission carries plus 14 more, including the created and
     * updated audit pair, the pit and settling-pond identifiers, the technology and responsibility
     * codes, a per-row status and outer_drainase.
     */
    public static class Data {

        /**
         * Each chemical_N string pairs with total_chemical_N only by its numeric suffix, and
         * nothing enforces that one is set whenever the other is.
         */
        public String chemical_1;
        public String chemical_2;
        public String chemical_3;
        public String created_by;
        /**
         * Dates are kept as raw strings, so no format is parsed or checked here, and the same
         * holds for tanggal and updated_date.
         */
        public String created_date;
        public String dstrct_code;
        public String format_laporan;
        public String kode_responsibility;
        public String kode_teknologi;
        public String lokasi_pit;
        public String lokasi_sp;
        /**
         * Declared int while nilai_avg_ph is double, so a fractional average must be cast before
         * it is stored, and (int) 12.7 becomes 12, truncating toward zero. nilai_avg_tss behaves
         * the same way.
         */
        public int nilai_avg_debit;
        /**
         * Unset reads 0.0, which is indistinguishable from a measured value of 0.0.
         */
        public double nilai_avg_ph;
        public int nilai_avg_tss;
        public String pid_daily_ph_tss;
        public String pid_pit;
        public String pid_settling_pond;
        public String reason_no_activity;
        public String responsibility;
        /**
         * Separate from the outer response's status, and neither is derived from the other.
         */
        public boolean status;
        public String tanggal;
        public String teknologi;
        /**
         * The three totals default to 0.0 when never set, the same value an explicit zero would
         * have.
         */
        public double total_chemical_1;
        public double total_chemical_2;
        public double total_chemical_3;
        public String updated_by;
        public String updated_date;
        /**
         * Defaults to false, and no check ties it to reason_no_activity, so a row can be flagged
         * with a null reason or carry a reason while the flag is false.
         */
        public boolean is_no_activity;
        public String outer_drainase;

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

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public String getFormat_laporan() {
            return format_laporan;
        }

        public void setFormat_laporan(String format_laporan) {
            this.format_laporan = format_laporan;
        }

        public String getKode_responsibility() {
            return kode_responsibility;
        }

        public void setKode_responsibility(String kode_responsibility) {
            this.kode_responsibility = kode_responsibility;
        }

        public String getKode_teknologi() {
            return kode_teknologi;
        }

        public void setKode_teknologi(String kode_teknologi) {
            this.kode_teknologi = kode_teknologi;
        }

        public String getLokasi_pit() {
            return lokasi_pit;
        }

        public void setLokasi_pit(String lokasi_pit) {
            this.lokasi_pit = lokasi_pit;
        }

        public String getLokasi_sp() {
            return lokasi_sp;
        }

        public void setLokasi_sp(String lokasi_sp) {
            this.lokasi_sp = lokasi_sp;
        }

        public int getNilai_avg_debit() {
            return nilai_avg_debit;
        }

        /**
         * Accepts only int, so callers holding a double average decide the rounding themselves
         * before calling.
         */
        public void setNilai_avg_debit(int nilai_avg_debit) {
            this.nilai_avg_debit = nilai_avg_debit;
        }

        public double getNilai_avg_ph() {
            return nilai_avg_ph;
        }

        public void setNilai_avg_ph(double nilai_avg_ph) {
            this.nilai_avg_ph = nilai_avg_ph;
        }

        public int getNilai_avg_tss() {
            return nilai_avg_tss;
        }

        public void setNilai_avg_tss(int nilai_avg_tss) {
            this.nilai_avg_tss = nilai_avg_tss;
        }

        public String getPid_daily_ph_tss() {
            return pid_daily_ph_tss;
        }

        public void setPid_daily_ph_tss(String pid_daily_ph_tss) {
            this.pid_daily_ph_tss = pid_daily_ph_tss;
        }

        public String getPid_pit() {
            return pid_pit;
        }

        public void setPid_pit(String pid_pit) {
            this.pid_pit = pid_pit;
        }

        public String getPid_settling_pond() {
            return pid_settling_pond;
        }

        public void setPid_settling_pond(String pid_settling_pond) {
            this.pid_settling_pond = pid_settling_pond;
        }

        public String getReason_no_activity() {
            return reason_no_activity;
        }

        public void setReason_no_activity(String reason_no_activity) {
            this.reason_no_activity = reason_no_activity;
        }

        public String getResponsibility() {
            return responsibility;
        }

        public void setResponsibility(String responsibility) {
            this.responsibility = responsibility;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getTanggal() {
            return tanggal;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        public String getTeknologi() {
            return teknologi;
        }

        public void setTeknologi(String teknologi) {
            this.teknologi = teknologi;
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

        public double getTotal_chemical_3() {
            return total_chemical_3;
        }

        public void setTotal_chemical_3(double total_chemical_3) {
            this.total_chemical_3 = total_chemical_3;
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

        /**
         * Prefixing "is" to a field already named is_no_activity yields isIs_no_activity, which
         * keeps the bean property name equal to the field name.
         */
        public boolean isIs_no_activity() {
            return is_no_activity;
        }

        public void setIs_no_activity(boolean is_no_activity) {
            this.is_no_activity = is_no_activity;
        }

        public String getOuter_drainase() {
            return outer_drainase;
        }

        public void setOuter_drainase(String outer_drainase) {
            this.outer_drainase = outer_drainase;
        }
    }

    /**
     * The subset of Data that a submission carries: every field here appears in Data with an
     * identical type. Fields a Data row has beyond these, such as created_by or status, are simply
     * dropped when copying into this class.
     */
    public static class DataSubmit {

        public String chemical_1;
        public String chemical_2;
        public String chemical_3;
        public String dstrct_code;
        public boolean is_no_activity;
        public String lokasi_sp;
        /**
         * The same int truncation as in Data applies here, so a copy from Data carries the
         * already-truncated value unchanged.
         */
        public int nilai_avg_debit;
        public double nilai_avg_ph;
        public int nilai_avg_tss;
        public String pid_daily_ph_tss;
        public String reason_no_activity;
        public String tanggal;
        public double total_chemical_1;
        public double total_chemical_2;
        public double total_chemical_3;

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

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public boolean isIs_no_activity() {
            return is_no_activity;
        }

        public void setIs_no_activity(boolean is_no_activity) {
            this.is_no_activity = is_no_activity;
        }

        public String getLokasi_sp() {
            return lokasi_sp;
        }

        public void setLokasi_sp(String lokasi_sp) {
            this.lokasi_sp = lokasi_sp;
        }

        public int getNilai_avg_debit() {
            return nilai_avg_debit;
        }

        /**
         * A copy from Data.getNilai_avg_debit needs no cast because both sides are int.
         */
        public void setNilai_avg_debit(int nilai_avg_debit) {
            this.nilai_avg_debit = nilai_avg_debit;
        }

        public double getNilai_avg_ph() {
            return nilai_avg_ph;
        }

        public void setNilai_avg_ph(double nilai_avg_ph) {
            this.nilai_avg_ph = nilai_avg_ph;
        }

        public int getNilai_avg_tss() {
            return nilai_avg_tss;
        }

        public void setNilai_avg_tss(int nilai_avg_tss) {
            this.nilai_avg_tss = nilai_avg_tss;
        }

        public String getPid_daily_ph_tss() {
            return pid_daily_ph_tss;
        }

        public void setPid_daily_ph_tss(String pid_daily_ph_tss) {
            this.pid_daily_ph_tss = pid_daily_ph_tss;
        }

        public String getReason_no_activity() {
            return reason_no_activity;
        }

        public void setReason_no_activity(String reason_no_activity) {
            this.reason_no_activity = reason_no_activity;
        }

        public String getTanggal() {
            return tanggal;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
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

        public double getTotal_chemical_3() {
            return total_chemical_3;
        }

        public void setTotal_chemical_3(double total_chemical_3) {
            this.total_chemical_3 = total_chemical_3;
        }
    }
}
