/*
 * Groups the lookup data of one response under static nested types, while ClsMaster itself has no
 * fields. GetMaster is the envelope: it carries a status flag, remarks, one ClsDataEmp and lists
 * of departments, district strings, ClsJenisLaporan and ClsSumberLaporan entries. Some code fields
 * share names with ClsPelaporan fields, such as pelanggaran_code and laporan_sumber_code, so
 * values from these lists can be matched against report fields by name. Because the nested types
 * are static, they can be created without any ClsMaster instance.
 */
package com.calnovik.onepama.jiep.simple.model;

import java.util.List;

public class ClsMaster {

    /**
     * Every list and object field is null and status is false until set; the getters return them
     * as stored.
     */
    public static class GetMaster {

        public ClsDataEmp data_emp;
        /**
         * Departments come as code and description pairs in ClsDeptCode.
         */
        public List<ClsDeptCode> dept_code;
        /**
         * Districts, by contrast, are bare strings with no description.
         */
        public List<String> dstrct_code;
        public List<ClsJenisLaporan> jenis_laporan;
        public String remarks;
        public boolean status;
        public List<ClsSumberLaporan> sumber_laporan;

        public ClsDataEmp getData_emp() {
            return data_emp;
        }

        public List<ClsDeptCode> getDept_code() {
            return dept_code;
        }

        public List<String> getDstrct_code() {
            return dstrct_code;
        }

        public List<ClsJenisLaporan> getJenis_laporan() {
            return jenis_laporan;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<ClsSumberLaporan> getSumber_laporan() {
            return sumber_laporan;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData_emp(ClsDataEmp data_emp) {
            this.data_emp = data_emp;
        }

        public void setDept_code(List<ClsDeptCode> dept_code) {
            this.dept_code = dept_code;
        }

        public void setDstrct_code(List<String> dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setJenis_laporan(List<ClsJenisLaporan> jenis_laporan) {
            this.jenis_laporan = jenis_laporan;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setSumber_laporan(List<ClsSumberLaporan> sumber_laporan) {
            this.sumber_laporan = sumber_laporan;
        }
    }

    /**
     * Uses lower-case field names and adds div_func and pid_user; the district is held in distrik,
     * not in a code field as in ClsKaryawan.Data.
     */
    public static class ClsDataEmp {

        public String distrik, dept_code;
        public String dept_desc, div_code, div_func, name;
        public String nrp, pid_user, pos_title;

        public String getDept_code() {
            return dept_code;
        }

        public String getDept_desc() {
            return dept_desc;
        }

        public String getDistrik() {
            return distrik;
        }

        public String getDiv_code() {
            return div_code;
        }

        public String getDiv_func() {
            return div_func;
        }

        public String getName() {
            return name;
        }

        public String getNrp() {
            return nrp;
        }

        public String getPid_user() {
            return pid_user;
        }

        public String getPos_title() {
            return pos_title;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public void setDept_desc(String dept_desc) {
            this.dept_desc = dept_desc;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setDiv_code(String div_code) {
            this.div_code = div_code;
        }

        public void setDiv_func(String div_func) {
            this.div_func = div_func;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPid_user(String pid_user) {
            this.pid_user = pid_user;
        }

        public void setPos_title(String pos_title) {
            this.pos_title = pos_title;
        }
    }

    /**
     * Uses the same upper-case DEPT_CODE and DEPT_DESC names as ClsKaryawan.Data.
     */
    public static class ClsDeptCode {

        public String DEPT_CODE, DEPT_DESC;

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public String getDEPT_DESC() {
            return DEPT_DESC;
        }

        public void setDEPT_CODE(String DEPT_CODE) {
            this.DEPT_CODE = DEPT_CODE;
        }

        public void setDEPT_DESC(String DEPT_DESC) {
            this.DEPT_DESC = DEPT_DESC;
        }
    }

    public static class ClsJenisLaporan {

        /**
         * is_active is an int, not a boolean, so callers compare numbers, and it reads 0 when
         * never set.
         */
        public int is_active;
        /**
         * pelanggaran_code and pelanggaran_desc have the same names as the pair in ClsPelaporan.
         */
        public String keterangan, pelanggaran_code, pelanggaran_desc;

        public int getIs_active() {
            return is_active;
        }

        public String getKeterangan() {
            return keterangan;
        }

        public String getPelanggaran_code() {
            return pelanggaran_code;
        }

        public String getPelanggaran_desc() {
            return pelanggaran_desc;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }

        public void setKeterangan(String keterangan) {
            this.keterangan = keterangan;
        }

        public void setPelanggaran_code(String pelanggaran_code) {
            this.pelanggaran_code = pelanggaran_code;
        }

        public void setPelanggaran_desc(String pelanggaran_desc) {
            this.pelanggaran_desc = pelanggaran_desc;
        }
    }

    /**
     * Like ClsJenisLaporan, it holds an int is_active flag next to a code and description pair.
     */
    public static class ClsSumberLaporan {

        public int is_active;
        /**
         * These names match ClsPelaporan's laporan_sumber_code and laporan_sumber_desc fields.
         */
        public String laporan_sumber_code, laporan_sumber_desc;
        /**
         * pid and proses are kept as plain strings, with no checks or conversion.
         */
        public String pid, proses;

        public int getIs_active() {
            return is_active;
        }

        public String getLaporan_sumber_code() {
            return laporan_sumber_code;
        }

        public String getLaporan_sumber_desc() {
            return laporan_sumber_desc;
        }

        public String getPid() {
            return pid;
        }

        public String getProses() {
            return proses;
        }

        public void setIs_active(int is_active) {
            this.is_active = is_active;
        }

        public void setLaporan_sumber_code(String laporan_sumber_code) {
            this.laporan_sumber_code = laporan_sumber_code;
        }

        public void setLaporan_sumber_desc(String laporan_sumber_desc) {
            this.laporan_sumber_desc = laporan_sumber_desc;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setProses(String proses) {
            this.proses = proses;
        }
    }
}
