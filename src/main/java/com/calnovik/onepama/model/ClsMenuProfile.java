package com.calnovik.onepama.model;

import com.calnovik.onepama.table.app.tbl_menu_profile;
import java.util.List;

/**
 * The profile menu: groups of entries, as the server sends them.
 */
public class ClsMenuProfile {
    public boolean status;
    public String remarks;
    public List<Group> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<Group> getData() {
        return data;
    }

    /**
     * One group of the profile menu: its name and entries.
     */
    public static class Group {
        public String nama_group;
        public List<tbl_menu_profile> list_menu;

        public String getNama_group() {
            return nama_group;
        }

        public List<tbl_menu_profile> getList_menu() {
            return list_menu;
        }
    }
}
