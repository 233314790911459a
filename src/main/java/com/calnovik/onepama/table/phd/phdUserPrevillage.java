/*
 * Sugar ORM entity pairing four String fields with three boolean flags: approval_follow_up,
 * assesment and statistik. SugarRecord turns each public field into a column; the accessors only
 * pass values through.
 */
package com.calnovik.onepama.table.phd;

import com.orm.SugarRecord;

public class phdUserPrevillage extends SugarRecord {

    /**
     * Each boolean flag is primitive and starts false on a new instance, so a row saved before its
     * setter runs stores false.
     */
    public boolean approval_follow_up;
    public boolean assesment;
    public String dept_code;
    public String gp_code;
    public String gp_desc;
    public String nrp;
    public boolean statistik;

    public String getDept_code() {
        return dept_code;
    }

    public String getGp_code() {
        return gp_code;
    }

    public String getGp_desc() {
        return gp_desc;
    }

    public String getNrp() {
        return nrp;
    }

    public boolean isApproval_follow_up() {
        return approval_follow_up;
    }

    public boolean isAssesment() {
        return assesment;
    }

    public boolean isStatistik() {
        return statistik;
    }

    /**
     * Setters are independent; no flag implies or clears another.
     */
    public void setApproval_follow_up(boolean approval_follow_up) {
        this.approval_follow_up = approval_follow_up;
    }

    public void setAssesment(boolean assesment) {
        this.assesment = assesment;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setGp_code(String gp_code) {
        this.gp_code = gp_code;
    }

    public void setGp_desc(String gp_desc) {
        this.gp_desc = gp_desc;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setStatistik(boolean statistik) {
        this.statistik = statistik;
    }
}
