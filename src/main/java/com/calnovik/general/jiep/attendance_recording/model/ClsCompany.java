/*
 * Describes one company entry (company_name, dstrct_code, pid and an is_active flag) and a nested
 * ClsCompanyR that carries a list of such entries with a status flag and remarks text. Nothing
 * here validates the fields or links them to each other.
 */
package com.calnovik.general.jiep.attendance_recording.model;

import java.util.List;

public class ClsCompany {

    public String company_name;
    public String dstrct_code;
    public boolean is_active;
    public String pid;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Being non-static, it can only be built through an existing ClsCompany, as outer.new
     * ClsCompanyR(), even though its company list need not contain that outer object. The status
     * and remarks fields are set independently.
     */
    public class ClsCompanyR{

        public String remarks;
        public boolean status;
        public List<ClsCompany> company;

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

        public List<ClsCompany> getCompany() {
            return company;
        }

        public void setCompany(List<ClsCompany> company) {
            this.company = company;
        }
    }
}
