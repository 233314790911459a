/*
 * Groups the types for a schedule listing: Return carries the reply with status, remarks, error,
 * unit and outstanding lists and their totals, Unit describes one unit, and Outstanding describes
 * one outstanding entry. All three are static nested classes, so they can be created with new
 * ClsSchedulePassenger.Unit() without an outer instance; every field has a getter and a setter.
 */
package com.calnovik.general.jiep.transport.model;

import java.io.Serializable;
import java.util.List;

public class ClsSchedulePassenger {

    /**
     * The totals are primitive ints, so they read 0 when unset rather than null, and they are
     * stored apart from the lists, so total_unit need not equal unit.size().
     */
    public static class Return {
        public int total_oustanding;
        public String error;
        public int total_unit;
        public String remarks;
        public List<Unit> unit;
        public List<Outstanding> outstanding;
        public boolean status;

        public String getError() {
            return error;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getTotal_oustanding() {
            return total_oustanding;
        }

        public int getTotal_unit() {
            return total_unit;
        }

        public List<Outstanding> getOutstanding() {
            return outstanding;
        }

        public List<Unit> getUnit() {
            return unit;
        }

        public boolean isStatus() {
            return status;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setTotal_oustanding(int total_oustanding) {
            this.total_oustanding = total_oustanding;
        }

        public void setTotal_unit(int total_unit) {
            this.total_unit = total_unit;
        }

        public void setOutstanding(List<Outstanding> outstanding) {
            this.outstanding = outstanding;
        }

        public void setUnit(List<Unit> unit) {
            this.unit = unit;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Implements Serializable without a serialVersionUID, so Java computes one from the class
     * shape; adding or renaming a field makes previously serialized Unit data fail to read.
     */
    public static class Unit implements Serializable {
        public String merek;
        public String descriptions;
        public String nomor_lambung;
        public String dstrct_code;
        public String jenis;
        /**
         * Starts false on construction and changes only through setChecked or the field itself; it
         * is not transient, so Java serialization writes it along with the data fields.
         */
        public boolean checked=false;

        public String getDescriptions() {
            return descriptions;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getJenis() {
            return jenis;
        }

        public String getMerek() {
            return merek;
        }

        public String getNomor_lambung() {
            return nomor_lambung;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setDescriptions(String descriptions) {
            this.descriptions = descriptions;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }

        public void setMerek(String merek) {
            this.merek = merek;
        }

        public void setNomor_lambung(String nomor_lambung) {
            this.nomor_lambung = nomor_lambung;
        }
    }

    /**
     * Holds one outstanding entry: its id, dstrct_code, unit, the tanggal string and an int shift
     * that reads 0 when unset; unlike Unit it is not Serializable.
     */
    public static class Outstanding {
        public String id;
        public String dstrct_code;
        public String unit;
        public String tanggal;
        public int shift;

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getId() {
            return id;
        }

        public int getShift() {
            return shift;
        }

        public String getTanggal() {
            return tanggal;
        }

        public String getUnit() {
            return unit;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShift(int shift) {
            this.shift = shift;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
