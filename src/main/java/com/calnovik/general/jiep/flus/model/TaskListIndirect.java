package com.calnovik.general.jiep.flus.model;

import java.util.List;

/**
 * Reply of ServiceFlus/GetTasklistIndirectCost: the indirect-cost follow-up tasks of one status
 * (1 task list, 2 validation, 3 closed).
 */
public class TaskListIndirect {
    public boolean status;
    public String remark;
    public List<Datum> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        public String task_id;
        public String period;
        public String levelAcvment;
        public String distrik;
        public int week;
        public int totalNotAchieve;
        public boolean is_readonly;

        public String getTask_id() {
            return task_id;
        }

        public String getPeriod() {
            return period;
        }

        public String getLevelAcvment() {
            return levelAcvment;
        }

        public String getDistrik() {
            return distrik;
        }

        public int getWeek() {
            return week;
        }

        public int getTotalNotAchieve() {
            return totalNotAchieve;
        }

        public boolean isIs_readonly() {
            return is_readonly;
        }
    }
}
