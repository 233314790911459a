/*
 * Holds one assignment row (pid, NAME, nrp_pic, pos_pic, is_followup). The inner ClsAssignR groups
 * a list of such rows with the ClsHighrisk plan they go with, a boolean status and remarks. Each
 * accessor simply reads or writes its public field.
 */
package com.calnovik.plan_high_risk.model;

import java.util.List;

public class ClsAssign {
    public String pid;
    /**
     * NAME is upper-case unlike its siblings, and getNAME/setNAME keep that spelling, so anything
     * matching by field or accessor name must use it as is.
     */
    public String NAME;
    public String nrp_pic;
    public String pos_pic;
    /**
     * An int, not a boolean; it defaults to 0 and any value is accepted unchecked.
     */
    public int is_followup;

    public int getIs_followup() {
        return is_followup;
    }

    public void setIs_followup(int is_followup) {
        this.is_followup = is_followup;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getNrp_pic() {
        return nrp_pic;
    }

    public void setNrp_pic(String nrp_pic) {
        this.nrp_pic = nrp_pic;
    }

    public String getPos_pic() {
        return pos_pic;
    }

    public void setPos_pic(String pos_pic) {
        this.pos_pic = pos_pic;
    }

    /**
     * Non-static inner class, so creating it with new needs an enclosing ClsAssign instance.
     */
    public class ClsAssignR{
        public boolean status;
        public String remarks;
        public ClsHighrisk plan_highrisk;
        public List<ClsAssign> assign;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public ClsHighrisk getPlan_highrisk() {
            return plan_highrisk;
        }

        public void setPlan_highrisk(ClsHighrisk plan_highrisk) {
            this.plan_highrisk = plan_highrisk;
        }

        public List<ClsAssign> getAssign() {
            return assign;
        }

        public void setAssign(List<ClsAssign> assign) {
            this.assign = assign;
        }
    }
}
