/*
 * Describes one workflow step as an identifier, a current status, an action and the resulting next
 * status with its description, all as plain fields with plain accessors. The inner GetDataMaster
 * pairs a list of these steps with a status flag and remarks.
 */
package com.calnovik.general.jiep.strategic_management.model;

import java.util.List;

public class ClsMomWorkflow {
    public String PID;
    /**
     * The three codes are ints that default to 0, so an unset step reads as status 0 with action 0
     * leading to status 0.
     */
    public int CURRENT_STATUS;
    public int ACTION;
    public int NEXT_STATUS;
    public String NEXT_STATUS_DESC;


    public String getPID() {
        return PID;
    }

    public int getCURRENT_STATUS() {
        return CURRENT_STATUS;
    }

    public int getACTION() {
        return ACTION;
    }

    public int getNEXT_STATUS() {
        return NEXT_STATUS;
    }

    public String getNEXT_STATUS_DESC() {
        return NEXT_STATUS_DESC;
    }


    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setCURRENT_STATUS(int CURRENT_STATUS) {
        this.CURRENT_STATUS = CURRENT_STATUS;
    }

    public void setACTION(int ACTION) {
        this.ACTION = ACTION;
    }

    public void setNEXT_STATUS(int NEXT_STATUS) {
        this.NEXT_STATUS = NEXT_STATUS;
    }

    public void setNEXT_STATUS_DESC(String NEXT_STATUS_DESC) {
        this.NEXT_STATUS_DESC = NEXT_STATUS_DESC;
    }

    /**
     * GetDataMaster is an inner class, not static, so it can only be created through an existing
     * ClsMomWorkflow, as in workflow.new GetDataMaster(), and each instance holds a reference to
     * that enclosing object.
     */
    public class GetDataMaster {
        public boolean status;
        public String remarks;
        public List<ClsMomWorkflow> workflow;

        public String getRemarks() {
            return remarks;
        }

        public List<ClsMomWorkflow> getWorkflow() {
            return workflow;
        }

        public boolean isStatus() {
            return status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setWorkflow(List<ClsMomWorkflow> workflow) {
            this.workflow = workflow;
        }
    }
}
