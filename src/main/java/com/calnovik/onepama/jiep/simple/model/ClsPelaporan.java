/*
 * Holds one report record and its response envelope GetPelaporan, which PelaporanList requests and
 * whose data_pelaporan list it hands to PelaporanAdapter. Every field is public, and each getter
 * or setter only reads or writes the matching field. Several code and description pairs use the
 * same names as the lookup types in ClsMaster, and status_code and status_desc match the names in
 * ClsHistory.
 */
package com.calnovik.onepama.jiep.simple.model;

import java.io.Serializable;
import java.util.List;

/**
 * The List type is not itself Serializable, so serializing a record works only when the list
 * stored in evidences is, as ArrayList is.
 */
public class ClsPelaporan implements Serializable {

    /**
     * Dates are stored as strings with no parsing, so any formatting is up to the code that
     * displays them.
     */
    public String created_by, created_date;
    /**
     * Null until set, not an empty list.
     */
    public List<String> evidences;
    public String input_by, laporan_detail, laporan_nomer_register;
    /**
     * laporan_sumber_code and laporan_sumber_desc pair up like ClsMaster.ClsSumberLaporan.
     */
    public String laporan_sumber_code, laporan_sumber_desc, laporan_tgl_input;
    /**
     * pelanggaran_code and pelanggaran_desc pair up like ClsMaster.ClsJenisLaporan.
     */
    public String modified_by, modified_date, pelanggaran_code, pelanggaran_desc;
    public String pelapor_dept, pelapor_dept_desc, pelapor_nama, pelapor_nrp;
    /**
     * pid_laporan has the same name as the link field in ClsHistory.
     */
    public String pid_laporan, status_code, status_desc, terlapor_distrik;
    public String terlapor_nama, terlapor_nrp, user_id;

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public List<String> getEvidences() {
        return evidences;
    }

    public String getInput_by() {
        return input_by;
    }

    public String getLaporan_detail() {
        return laporan_detail;
    }

    public String getLaporan_nomer_register() {
        return laporan_nomer_register;
    }

    public String getLaporan_sumber_code() {
        return laporan_sumber_code;
    }

    public String getLaporan_sumber_desc() {
        return laporan_sumber_desc;
    }

    public String getLaporan_tgl_input() {
        return laporan_tgl_input;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getPelanggaran_code() {
        return pelanggaran_code;
    }

    public String getPelanggaran_desc() {
        return pelanggaran_desc;
    }

    public String getPelapor_dept() {
        return pelapor_dept;
    }

    public String getPelapor_dept_desc() {
        return pelapor_dept_desc;
    }

    public String getPelapor_nama() {
        return pelapor_nama;
    }

    public String getPelapor_nrp() {
        return pelapor_nrp;
    }

    public String getPid_laporan() {
        return pid_laporan;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getTerlapor_distrik() {
        return terlapor_distrik;
    }

    public String getTerlapor_nama() {
        return terlapor_nama;
    }

    public String getTerlapor_nrp() {
        return terlapor_nrp;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setEvidences(List<String> evidences) {
        this.evidences = evidences;
    }

    public void setInput_by(String input_by) {
        this.input_by = input_by;
    }

    public void setLaporan_detail(String laporan_detail) {
        this.laporan_detail = laporan_detail;
    }

    public void setLaporan_nomer_register(String laporan_nomer_register) {
        this.laporan_nomer_register = laporan_nomer_register;
    }

    public void setLaporan_sumber_code(String laporan_sumber_code) {
        this.laporan_sumber_code = laporan_sumber_code;
    }

    public void setLaporan_sumber_desc(String laporan_sumber_desc) {
        this.laporan_sumber_desc = laporan_sumber_desc;
    }

    public void setLaporan_tgl_input(String laporan_tgl_input) {
        this.laporan_tgl_input = laporan_tgl_input;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setPelanggaran_code(String pelanggaran_code) {
        this.pelanggaran_code = pelanggaran_code;
    }

    public void setPelanggaran_desc(String pelanggaran_desc) {
        this.pelanggaran_desc = pelanggaran_desc;
    }

    public void setPelapor_dept(String pelapor_dept) {
        this.pelapor_dept = pelapor_dept;
    }

    public void setPelapor_dept_desc(String pelapor_dept_desc) {
        this.pelapor_dept_desc = pelapor_dept_desc;
    }

    public void setPelapor_nama(String pelapor_nama) {
        this.pelapor_nama = pelapor_nama;
    }

    public void setPelapor_nrp(String pelapor_nrp) {
        this.pelapor_nrp = pelapor_nrp;
    }

    public void setPid_laporan(String pid_laporan) {
        this.pid_laporan = pid_laporan;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setTerlapor_distrik(String terlapor_distrik) {
        this.terlapor_distrik = terlapor_distrik;
    }

    public void setTerlapor_nama(String terlapor_nama) {
        this.terlapor_nama = terlapor_nama;
    }

    public void setTerlapor_nrp(String terlapor_nrp) {
        this.terlapor_nrp = terlapor_nrp;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * PelaporanList checks status first: true with rows fills the list, true with zero rows shows
     * the empty view, and false shows remarks.
     */
    public static class GetPelaporan {

        public List<ClsPelaporan> data_pelaporan;
        public String remarks;
        public boolean status;

        /**
         * Returns the stored reference itself, so the activity field and the adapter share one
         * list.
         */
        public List<ClsPelaporan> getData_pelaporan() {
            return data_pelaporan;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Reads false when status was never set, which PelaporanList treats the same as a refusal
         * from the server.
         */
        public boolean isStatus() {
            return status;
        }

        public void setData_pelaporan(List<ClsPelaporan> data_pelaporan) {
            this.data_pelaporan = data_pelaporan;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
