package com.calnovik.general.jiep.manpower_monitoring.model;

/**
 * A compensation PICA as submitted (flag_crud tells a new one from an update).
 */
public class ClsSubmitEmpComp {
    public String pica_pid;
    public String pica_no;
    public String periode;
    public String site;
    public String sub_category;
    public String problem;
    public String pic;
    public String profile;
    public String corrective_action;
    public String due_date;
    public String status_desc;
    public String progress;
    public int doc_status;
    public int action_button;
    public String flag_crud;

    public void setPica_pid(String pica_pid) {
        this.pica_pid = pica_pid;
    }

    public void setPica_no(String pica_no) {
        this.pica_no = pica_no;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setCorrective_action(String corrective_action) {
        this.corrective_action = corrective_action;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setDoc_status(int doc_status) {
        this.doc_status = doc_status;
    }

    public void setAction_button(int action_button) {
        this.action_button = action_button;
    }

    public void setFlag_crud(String flag_crud) {
        this.flag_crud = flag_crud;
    }
}
