/*
 * Groups three lists for one summary: daily and monthly rows of ClsCNCSummaryData, which are given
 * at construction, and blank, a list of BlankSheet entries. Each BlankSheet pairs a dept_code with
 * a list of Detail rows, and each Detail carries identifiers, a periode string and an int jml_cnc
 * count. No method computes or checks anything; every accessor reads or assigns one field.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import java.util.List;

public class ClsCNCSummary {
    public List<ClsCNCSummaryData> daily;
    public List<ClsCNCSummaryData> monthly;

    /**
     * The only constructor, so callers must supply both lists (null is accepted as is); the
     * references are kept, not copied.
     */
    public ClsCNCSummary(List<ClsCNCSummaryData> daily, List<ClsCNCSummaryData> monthly) {
        this.daily = daily;
        this.monthly = monthly;
    }

    public List<ClsCNCSummaryData> getDaily() {
        return daily;
    }

    public List<ClsCNCSummaryData> getMonthly() {
        return monthly;
    }

    public void setDaily(List<ClsCNCSummaryData> daily) {
        this.daily = daily;
    }

    public void setMonthly(List<ClsCNCSummaryData> monthly) {
        this.monthly = monthly;
    }

    /**
     * The constructor does not set this field, so it stays null until setBlank or a direct write
     * assigns it.
     */
    public List<BlankSheet> blank;

    public List<BlankSheet> getBlank() {
        return blank;
    }

    public void setBlank(List<BlankSheet> blank) {
        this.blank = blank;
    }

    /**
     * Inner class: each BlankSheet needs an enclosing ClsCNCSummary, as in summary.new
     * BlankSheet().
     */
    public class BlankSheet {
        public String dept_code;
        public List<Detail> detail;

        public String getDept_code() {
            return dept_code;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public void setDetail(List<Detail> detail) {
            this.detail = detail;
        }

    }

    public class Detail {
        public String gl_dept_code;
        public String gl_dstrct_code;
        public String gl_nama;
        public String gl_nrp;
        public String pid;
        public String periode;
        /**
         * Int count that reads 0 when never set, so an unset row looks the same as a zero count.
         */
        public int jml_cnc;

        public String getGl_dept_code() {
            return gl_dept_code;
        }

        public void setGl_dept_code(String gl_dept_code) {
            this.gl_dept_code = gl_dept_code;
        }

        public String getGl_dstrct_code() {
            return gl_dstrct_code;
        }

        public void setGl_dstrct_code(String gl_dstrct_code) {
            this.gl_dstrct_code = gl_dstrct_code;
        }

        public String getGl_nama() {
            return gl_nama;
        }

        public void setGl_nama(String gl_nama) {
            this.gl_nama = gl_nama;
        }

        public String getGl_nrp() {
            return gl_nrp;
        }

        public void setGl_nrp(String gl_nrp) {
            this.gl_nrp = gl_nrp;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPeriode() {
            return periode;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public int getJml_cnc() {
            return jml_cnc;
        }

        public void setJml_cnc(int jml_cnc) {
            this.jml_cnc = jml_cnc;
        }
    }


}
