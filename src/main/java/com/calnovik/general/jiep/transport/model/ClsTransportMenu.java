/*
 * Holds departement, nama, nrp, profile and remarks texts, a status flag and a list of
 * TransportMenu entries. All state sits in public fields that are read through getters, with no
 * setters.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsTransportMenu {

    public String departement;
    public String gp;
    public String nama;
    public String nrp;
    public String profile;
    public String remarks;
    public boolean status;
    /**
     * Null until assigned. getMenu returns this same list reference, so changes made through it
     * affect this object.
     */
    public List<TransportMenu> menu;

    public String getDepartement() {
        return departement;
    }

    public String getGp() {
        return gp;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getProfile() {
        return profile;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public List<TransportMenu> getMenu() {
        return menu;
    }


    /**
     * This is an inner, non-static class, so Java code needs an enclosing ClsTransportMenu to
     * construct one. id is an int while menu_id is a separate string, and nothing here links the
     * two.
     */
    public class TransportMenu {
        public String class_name;
        public String class_name_v4;
        public int gp;
        public String icon;
        public int id;
        public String menu_id;
        public String menu_name;

        public String getClass_name() {
            return class_name;
        }

        public String getClass_name_v4() {
            return class_name_v4;
        }

        public int getGp() {
            return gp;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getMenu_id() {
            return menu_id;
        }

        public String getMenu_name() {
            return menu_name;
        }

    }
}
