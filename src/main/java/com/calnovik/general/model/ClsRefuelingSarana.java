/*
 * Defines a response wrapper and a record type for entries that carry fuel amounts, odometer
 * readings, a ratio, unit and supervisor details, and an issued status. Both are non-static inner
 * classes of the Serializable outer class, so each instance needs an enclosing ClsRefuelingSarana.
 * Every setter stores its argument and returns this, so values can be set in one chained call such
 * as data.setPid(p).setTanggal(t). No setter validates, converts or derives anything, and every
 * field is public as well.
 */
package com.calnovik.general.model;

import java.io.Serializable;
import java.util.List;

/**
 * Has no fields of its own; it serves as the enclosing instance that both inner classes require.
 */
public class ClsRefuelingSarana implements Serializable {

    /**
     * Can carry a single record in data, a list in listData, or both. Nothing here ties the two
     * together or requires either to be set.
     */
    public class ClsResponse {
        /**
         * Two separate flags, both false by default; each setter changes only its own flag.
         */
        public boolean success, status;
        public String remarks;
        public ClsData data;
        public List<ClsData> listData;

        public boolean isSuccess() {
            return success;
        }

        /**
         * Returns this so further setters can follow in the same expression, e.g. outer.new
         * ClsResponse().setSuccess(true).setRemarks(r).
         */
        public ClsResponse setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public boolean isStatus() {
            return status;
        }

        public ClsResponse setStatus(boolean status) {
            this.status = status;
            return this;
        }

        public String getRemarks() {
            return remarks;
        }

        public ClsResponse setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public ClsData getData() {
            return data;
        }

        public ClsResponse setData(ClsData data) {
            this.data = data;
            return this;
        }

        public List<ClsData> getListData() {
            return listData;
        }

        /**
         * Stores the list reference as given, so later changes to the caller's list are seen
         * through getListData.
         */
        public ClsResponse setListData(List<ClsData> listData) {
            this.listData = listData;
            return this;
        }
    }

    /**
     * As an inner class implementing Serializable, a serialized ClsData also writes out its
     * enclosing ClsRefuelingSarana, which is Serializable too, so the two are serialized together.
     */
    public class ClsData implements Serializable {
        /**
         * Amounts and readings are doubles that default to 0.0. odometer_diff is stored on its own
         * and never recomputed: setting odometer_before 1000 and odometer_current 1200 leaves
         * odometer_diff at 0.0 until it is explicitly set to 200.
         */
        public double max_fuel_issed, adjust_fuel, odometer_before, odometer_current, odometer_diff, standart_ratio;
        /**
         * Plain strings that stay null until set; no format is enforced on tanggal or
         * created_date, so comparing them is purely textual.
         */
        public String created_date, created_by, jenis_unit, nomor_lambung, pengawas_name, pengawas_note, pengawas_nrp, pid, status_odometer,
                supplier,tanggal, issued_status_desc, foto_evidence, no_polisi;
        /**
         * Numeric status kept beside the textual issued_status_desc. The two are set separately,
         * and nothing keeps them consistent with each other.
         */
        public int issued_status;

        public double getMax_fuel_issed() {
            return max_fuel_issed;
        }

        public ClsData setMax_fuel_issed(double max_fuel_issed) {
            this.max_fuel_issed = max_fuel_issed;
            return this;
        }

        public double getAdjust_fuel() {
            return adjust_fuel;
        }

        public ClsData setAdjust_fuel(double adjust_fuel) {
            this.adjust_fuel = adjust_fuel;
            return this;
        }

        public double getOdometer_before() {
            return odometer_before;
        }

        public ClsData setOdometer_before(double odometer_before) {
            this.odometer_before = odometer_before;
            return this;
        }

        public double getOdometer_current() {
            return odometer_current;
        }

        public ClsData setOdometer_current(double odometer_current) {
            this.odometer_current = odometer_current;
            return this;
        }

        public double getOdometer_diff() {
            return odometer_diff;
        }

        /**
         * Stores the value as given, even if it differs from odometer_current minus
         * odometer_before.
         */
        public ClsData setOdometer_diff(double odometer_diff) {
            this.odometer_diff = odometer_diff;
            return this;
        }

        public double getStandart_ratio() {
            return standart_ratio;
        }

        /**
         * Stores the ratio as given; nothing here calculates it from the fuel or odometer fields.
         */
        public ClsData setStandart_ratio(double standart_ratio) {
            this.standart_ratio = standart_ratio;
            return this;
        }

        public String getCreated_date() {
            return created_date;
        }

        public ClsData setCreated_date(String created_date) {
            this.created_date = created_date;
            return this;
        }

        public String getCreated_by() {
            return created_by;
        }

        public ClsData setCreated_by(String created_by) {
            this.created_by = created_by;
            return this;
        }

        public String getJenis_unit() {
            return jenis_unit;
        }

        public ClsData setJenis_unit(String jenis_unit) {
            this.jenis_unit = jenis_unit;
            return this;
        }

        public String getNomor_lambung() {
            return nomor_lambung;
        }

        public ClsData setNomor_lambung(String nomor_lambung) {
            this.nomor_lambung = nomor_lambung;
            return this;
        }

        public String getPengawas_name() {
            return pengawas_name;
        }

        public ClsData setPengawas_name(String pengawas_name) {
            this.pengawas_name = pengawas_name;
            return this;
        }

        public String getPengawas_note() {
            return pengawas_note;
        }

        public ClsData setPengawas_note(String pengawas_note) {
            this.pengawas_note = pengawas_note;
            return this;
        }

        public String getPengawas_nrp() {
            return pengawas_nrp;
        }

        public ClsData setPengawas_nrp(String pengawas_nrp) {
            this.pengawas_nrp = pengawas_nrp;
            return this;
        }

        public String getPid() {
            return pid;
        }

        public ClsData setPid(String pid) {
            this.pid = pid;
            return this;
        }

        public String getStatus_odometer() {
            return status_odometer;
        }

        public ClsData setStatus_odometer(String status_odometer) {
            this.status_odometer = status_odometer;
            return this;
        }

        public String getSupplier() {
            return supplier;
        }

        public ClsData setSupplier(String supplier) {
            this.supplier = supplier;
            return this;
        }

        public String getTanggal() {
            return tanggal;
        }

        public ClsData setTanggal(String tanggal) {
            this.tanggal = tanggal;
            return this;
        }

        public String getIssued_status_desc() {
            return issued_status_desc;
        }

        public ClsData setIssued_status_desc(String issued_status_desc) {
            this.issued_status_desc = issued_status_desc;
            return this;
        }

        public String getFoto_evidence() {
            return foto_evidence;
        }

        public ClsData setFoto_evidence(String foto_evidence) {
            this.foto_evidence = foto_evidence;
            return this;
        }

        public String getNo_polisi() {
            return no_polisi;
        }

        public ClsData setNo_polisi(String no_polisi) {
            this.no_polisi = no_polisi;
            return this;
        }

        public int getIssued_status() {
            return issued_status;
        }

        /**
         * Returns this like every other setter in this class, so it can continue or end a chain.
         */
        public ClsData setIssued_status(int issued_status) {
            this.issued_status = issued_status;
            return this;
        }
    }
}
