package com.calnovik.general.jiep.flus.model;

import java.util.List;

/**
 * Reply of ServiceFlus/GetTasklistDetailCost: the timeline of one indirect-cost task and its
 * not-achieved entries, which are sent back edited to ServiceFlus/UpdateDataIdCost.
 */
public class DetailTaskListIndirect {
    public boolean status;
    public String remark;
    public List<Datum> data;
    public List<TimeLine> TimeLine;

    public boolean isStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public List<Datum> getData() {
        return data;
    }

    public List<TimeLine> getTimeLine() {
        return TimeLine;
    }

    public static class Datum {
        public String pid;
        public String task_id;
        public String transaction_date;
        public String achievement;
        public String problem_identification;
        public String corrective_act;
        public String followup_date;
        public boolean is_enabled;

        public String getPid() {
            return pid;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getTransaction_date() {
            return transaction_date;
        }

        public String getAchievement() {
            return achievement;
        }

        public String getProblem_identification() {
            return problem_identification;
        }

        public void setProblem_identification(String problem_identification) {
            this.problem_identification = problem_identification;
        }

        public String getCorrective_act() {
            return corrective_act;
        }

        public void setCorrective_act(String corrective_act) {
            this.corrective_act = corrective_act;
        }

        public void setFollowup_date(String followup_date) {
            this.followup_date = followup_date;
        }
    }

    public static class TimeLine {
        public String content;

        public String getContent() {
            return content;
        }
    }
}
