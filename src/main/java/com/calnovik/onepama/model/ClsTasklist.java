package com.calnovik.onepama.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's task list.
 */
public class ClsTasklist extends ClsPage {
    public List<Data> listData;

    public List<Data> getListData() {
        return listData;
    }

    /**
     * One task group: its title and detail, how many tasks wait, and the module that opens it
     * (class_name) or else the application id for the generic approval screen.
     */
    public static class Data implements Serializable {
        public String tasklist;
        public String tasklist_detail;
        public int tasklist_count;
        public String class_name;
        public String app_id;

        public String getTasklist() {
            return tasklist;
        }

        public String getTasklist_detail() {
            return tasklist_detail;
        }

        public int getTasklist_count() {
            return tasklist_count;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getApp_id() {
            return app_id;
        }
    }
}
