/*
 * Holds one company record with its name, district code and active flag. ClsCompanyR wraps the
 * list returned by getCompany together with a status and remarks. Gson reads the public fields
 * under their exact names, and a missing is_active key reads as false.
 */
package com.calnovik.attendance_recording.model;

import java.io.Serializable;
import java.util.List;

public class ClsCompany implements Serializable {
    public String company_name;
    public boolean is_active;
    public String dstrct_code;
    public String pid;

    public String getCompany_name() {
        return company_name;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getPid() {
        return pid;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Declared as an inner, non-static class, so Java code can create one only through an
     * enclosing ClsCompany instance. ClsAttCenterpoint.Return, by contrast, is static nested.
     */
    public class ClsCompanyR {
        public List<ClsCompany> company;
        public boolean status;
        public String remarks;

        public List<ClsCompany> getCompany() {
            return company;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setCompany(List<ClsCompany> company) {
            this.company = company;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
