/*
 * Holds one deviation found during an inspection, carried in the deviation list of
 * ClsBriderexSubmitDetail and converted to and from JSON by Gson. Gson matches JSON keys to these
 * field names, so renaming a field changes what is sent and read.
 */
package com.calnovik.plant_briderex.model;

public class ClsBriderexDeviation {
    /**
     * Holds the pid of the inspection header this deviation belongs to, the same value the
     * pid_header query uses to fetch details.
     */
    public String pid_header;
    public String plan_repair;
    public String problem_desc;
    public String component;
    public String sub_component;
    public String component_section;
    public String symptom;
    public String remark;
    /**
     * Primitive, so it reads false when the JSON omits it, and a missing flag cannot be told apart
     * from an explicit false.
     */
    public boolean status;

    public String getComponent() {
        return component;
    }

    public String getComponent_section() {
        return component_section;
    }

    public String getPid_header() {
        return pid_header;
    }

    public String getPlan_repair() {
        return plan_repair;
    }

    public String getProblem_desc() {
        return problem_desc;
    }

    public String getRemark() {
        return remark;
    }

    public String getSub_component() {
        return sub_component;
    }

    public String getSymptom() {
        return symptom;
    }

    public boolean isStatus() {
        return status;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setComponent_section(String component_section) {
        this.component_section = component_section;
    }

    public void setPid_header(String pid_header) {
        this.pid_header = pid_header;
    }

    public void setPlan_repair(String plan_repair) {
        this.plan_repair = plan_repair;
    }

    public void setProblem_desc(String problem_desc) {
        this.problem_desc = problem_desc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSub_component(String sub_component) {
        this.sub_component = sub_component;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }
}
