package com.calnovik.general.jiep.pertama_online.model;

import java.util.List;

/**
 * The user's Pertama Online profiles and the menu entries of each.
 */
public class ClsProfile {
    public boolean status;
    public String remarks;
    public List<String> profile;
    public List<Menu> menu;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getProfile() {
        return profile;
    }

    public List<Menu> getMenu() {
        return menu;
    }

    /**
     * One menu entry of a profile: the screen it opens and the employee it is for.
     */
    public static class Menu {
        public String profile_karyawan;
        public String menu_desc;
        public String class_name;
        public String nrp;
        public String nama_karyawan;

        public String getProfile_karyawan() {
            return profile_karyawan;
        }

        public String getMenu_desc() {
            return menu_desc;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getNrp() {
            return nrp;
        }

        public String getNama_karyawan() {
            return nama_karyawan;
        }
    }
}
