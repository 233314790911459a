/*
 * Plain data holders that Gson fills from the KPI department service's JSON replies.
 * ClsResponseKPI is the envelope every endpoint returns: a status flag, remarks text and four
 * lists, each typed to one of the row classes below. This lets a single reply type cover list,
 * preview and submit calls. No field has a serialized-name annotation, so each JSON key must match
 * its field name exactly, including underscores and case. Getters and setters only read or write
 * the public field of the same name and add no checks.
 */
package com.calnovik.onepama.jiep.kpi_dept.models;

import java.util.List;

public class ClsKPIDept {
    /**
     * A key missing from the JSON leaves its list null, so callers must check for null before
     * iterating data, data_header, kpi_monthly or data_note.
     */
    public class ClsResponseKPI {
        public String remarks;
        /**
         * Primitive, so a reply without a "status" key reads as false, the same as an explicit
         * failure.
         */
        public boolean status;
        /**
         * Each list maps one JSON array key. The element type decides which row fields Gson fills,
         * and keys the row class does not declare are ignored.
         */
        public List<ClsListKPI> data;
        public List<ClsKPIApproval> data_header;
        public List<ClsKPIMonthly> kpi_monthly;
        public List<ClsKPINote> data_note;

        /**
         * Getters return the stored list itself, so changes made through it alter this response
         * object.
         */
        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsListKPI> getData() {
            return data;
        }

        /**
         * Setters replace the reference without copying or validating it.
         */
        public void setData(List<ClsListKPI> data) {
            this.data = data;
        }

        public List<ClsKPIApproval> getData_header() {
            return data_header;
        }

        public void setData_header(List<ClsKPIApproval> data_header) {
            this.data_header = data_header;
        }

        public List<ClsKPIMonthly> getKpi_monthly() {
            return kpi_monthly;
        }

        public void setKpi_monthly(List<ClsKPIMonthly> kpi_monthly) {
            this.kpi_monthly = kpi_monthly;
        }

        public List<ClsKPINote> getData_note() {
            return data_note;
        }

        public void setData_note(List<ClsKPINote> data_note) {
            this.data_note = data_note;
        }
    }

    /**
     * One free-text row from the data_note array.
     */
    public class ClsKPINote {
        public String note;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    /**
     * One row of kpi_monthly, holding paired tm_ and ytd_ values for plan, actual, ach and
     * corrective figures.
     */
    public class ClsKPIMonthly {
        /**
         * urutan and rownum are strings here, so a numeric JSON value is stored as text. Compared
         * as strings, "10" comes before "9".
         */
        public String nrp, dstrct_code, tahun, unit, item_kode, ukuran, row_type, rownum, formula_ach, urutan;
        /**
         * These are ints, unlike urutan above, so they compare numerically; a missing key reads as
         * 0.
         */
        public int approve, item_urutan, kategorisub_urutan, kategori_urutan;
        /**
         * All measures are doubles. A missing key reads as 0.0, which cannot be told apart from a
         * real zero.
         */
        public double bobot, tm_ach, ytd_ach, tm_plan, ytd_plan, corrective_mtd, corrective_ytd, tm_actual, ytd_actual;

        /**
         * Getters in the row classes return fields as Gson left them, so a string getter returns
         * null when its key was absent.
         */
        public String getNrp() {
            return nrp;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public String getTahun() {
            return tahun;
        }

        public void setTahun(String tahun) {
            this.tahun = tahun;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getItem_kode() {
            return item_kode;
        }

        public void setItem_kode(String item_kode) {
            this.item_kode = item_kode;
        }

        public String getUkuran() {
            return ukuran;
        }

        public void setUkuran(String ukuran) {
            this.ukuran = ukuran;
        }

        public String getRow_type() {
            return row_type;
        }

        public void setRow_type(String row_type) {
            this.row_type = row_type;
        }

        public String getRownum() {
            return rownum;
        }

        public void setRownum(String rownum) {
            this.rownum = rownum;
        }

        public String getFormula_ach() {
            return formula_ach;
        }

        public void setFormula_ach(String formula_ach) {
            this.formula_ach = formula_ach;
        }

        public String getUrutan() {
            return urutan;
        }

        public void setUrutan(String urutan) {
            this.urutan = urutan;
        }

        /**
         * Returns approve as delivered or last set; this model does not compute or check approval.
         */
        public int getApprove() {
            return approve;
        }

        public void setApprove(int approve) {
            this.approve = approve;
        }

        public int getItem_urutan() {
            return item_urutan;
        }

        public void setItem_urutan(int item_urutan) {
            this.item_urutan = item_urutan;
        }

        public int getKategorisub_urutan() {
            return kategorisub_urutan;
        }

        public void setKategorisub_urutan(int kategorisub_urutan) {
            this.kategorisub_urutan = kategorisub_urutan;
        }

        public int getKategori_urutan() {
            return kategori_urutan;
        }

        public void setKategori_urutan(int kategori_urutan) {
            this.kategori_urutan = kategori_urutan;
        }

        public double getBobot() {
            return bobot;
        }

        public void setBobot(double bobot) {
            this.bobot = bobot;
        }

        public double getTm_ach() {
            return tm_ach;
        }

        public void setTm_ach(double tm_ach) {
            this.tm_ach = tm_ach;
        }

        public double getYtd_ach() {
            return ytd_ach;
        }

        public void setYtd_ach(double ytd_ach) {
            this.ytd_ach = ytd_ach;
        }

        public double getTm_plan() {
            return tm_plan;
        }

        public void setTm_plan(double tm_plan) {
            this.tm_plan = tm_plan;
        }

        public double getYtd_plan() {
            return ytd_plan;
        }

        public void setYtd_plan(double ytd_plan) {
            this.ytd_plan = ytd_plan;
        }

        public double getCorrective_mtd() {
            return corrective_mtd;
        }

        public void setCorrective_mtd(double corrective_mtd) {
            this.corrective_mtd = corrective_mtd;
        }

        public double getCorrective_ytd() {
            return corrective_ytd;
        }

        public void setCorrective_ytd(double corrective_ytd) {
            this.corrective_ytd = corrective_ytd;
        }

        public double getTm_actual() {
            return tm_actual;
        }

        public void setTm_actual(double tm_actual) {
            this.tm_actual = tm_actual;
        }

        public double getYtd_actual() {
            return ytd_actual;
        }

        public void setYtd_actual(double ytd_actual) {
            this.ytd_actual = ytd_actual;
        }
    }

    /**
     * One entry of the data list. no_kpi carries the same kind of value the submit and preview
     * endpoints take as their no_kpi query parameter.
     */
    public class ClsListKPI {
        public String no_kpi, group_desc, tahun, bulan, dstrct_code, dept_code, div_code, jenis;
        /**
         * flag is an int here, while GetPlanKPIListApproval sends its flag query parameter as a
         * string.
         */
        public int flag;

        public String getNo_kpi() {
            return no_kpi;
        }

        public void setNo_kpi(String no_kpi) {
            this.no_kpi = no_kpi;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public String getTahun() {
            return tahun;
        }

        public void setTahun(String tahun) {
            this.tahun = tahun;
        }

        public String getBulan() {
            return bulan;
        }

        public void setBulan(String bulan) {
            this.bulan = bulan;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public String getDept_code() {
            return dept_code;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public String getDiv_code() {
            return div_code;
        }

        public void setDiv_code(String div_code) {
            this.div_code = div_code;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getJenis() {
            return jenis;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }
    }

    /**
     * One row of data_header. Here urutan is an int, while in ClsKPIMonthly it is a string, so the
     * same JSON key maps to different Java types depending on which list holds it.
     */
    public class ClsKPIApproval {
        public int urutan, item_urutan, kategori_urutan, kategorisub_urutan, approve;
        public String no_kpi, row_type, no, tahun, unit, formula_ach, ukuran, jenis;
        /**
         * Gson matching is case-sensitive, so the reply must spell the keys exactly "targetEOY"
         * and "targetS1".
         */
        public double bobot, targetEOY, targetS1, ach_max;

        public int getUrutan() {
            return urutan;
        }

        public void setUrutan(int urutan) {
            this.urutan = urutan;
        }

        public int getItem_urutan() {
            return item_urutan;
        }

        public void setItem_urutan(int item_urutan) {
            this.item_urutan = item_urutan;
        }

        public int getKategori_urutan() {
            return kategori_urutan;
        }

        public void setKategori_urutan(int kategori_urutan) {
            this.kategori_urutan = kategori_urutan;
        }

        public int getKategorisub_urutan() {
            return kategorisub_urutan;
        }

        public void setKategorisub_urutan(int kategorisub_urutan) {
            this.kategorisub_urutan = kategorisub_urutan;
        }

        public String getNo_kpi() {
            return no_kpi;
        }

        public void setNo_kpi(String no_kpi) {
            this.no_kpi = no_kpi;
        }

        public String getRow_type() {
            return row_type;
        }

        public void setRow_type(String row_type) {
            this.row_type = row_type;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getTahun() {
            return tahun;
        }

        public void setTahun(String tahun) {
            this.tahun = tahun;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getFormula_ach() {
            return formula_ach;
        }

        public void setFormula_ach(String formula_ach) {
            this.formula_ach = formula_ach;
        }

        public String getUkuran() {
            return ukuran;
        }

        public void setUkuran(String ukuran) {
            this.ukuran = ukuran;
        }

        public double getBobot() {
            return bobot;
        }

        public void setBobot(double bobot) {
            this.bobot = bobot;
        }

        public double getTargetEOY() {
            return targetEOY;
        }

        public void setTargetEOY(double targetEOY) {
            this.targetEOY = targetEOY;
        }

        public double getTargetS1() {
            return targetS1;
        }

        public void setTargetS1(double targetS1) {
            this.targetS1 = targetS1;
        }

        public double getAch_max() {
            return ach_max;
        }

        public void setAch_max(double ach_max) {
            this.ach_max = ach_max;
        }

        /**
         * Both ClsKPIMonthly and this class have approve as a plain int, filled from JSON or by a
         * setter, and 0 when the key is absent.
         */
        public int getApprove() {
            return approve;
        }

        public void setApprove(int approve) {
            this.approve = approve;
        }

        /**
         * jenis appears in both ClsListKPI and this class, and the two preview endpoints accept it
         * as a query parameter. This getter only returns the stored string, which is null when the
         * key is absent.
         */
        public String getJenis() {
            return jenis;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }
    }
}
