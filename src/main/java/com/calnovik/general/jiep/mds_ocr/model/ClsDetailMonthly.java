/*
 * Flat record of six strings (dept_code, distrik, operator_name, operator_nrp, pid and status)
 * with matching getters and setters that assign values without checks.
 */
package com.calnovik.general.jiep.mds_ocr.model;

public class ClsDetailMonthly {
    public String dept_code;
    public String distrik;
    public String operator_name;
    public String operator_nrp;
    public String pid;
    /**
     * Status is kept as text, not as the boolean or int used in other models, so comparisons on it
     * are string comparisons; it is null until set.
     */
    public String status;

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public String getOperator_nrp() {
        return operator_nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public void setOperator_nrp(String operator_nrp) {
        this.operator_nrp = operator_nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
