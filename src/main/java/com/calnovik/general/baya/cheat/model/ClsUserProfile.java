/*
 * Holds a user's profile strings (nrp, profile_code, name, pos_title, dept_code, distrik), read
 * through getters only; there are no setters.
 */
package com.calnovik.general.baya.cheat.model;

public class ClsUserProfile {
    public String nrp;
    public String profile_code;
    public String name;
    public String pos_title;
    public String dept_code;
    public String distrik;

    public String getNrp() {
        return nrp;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getProfile_code() {
        return profile_code;
    }

    public String getName() {
        return name;
    }

    /**
     * The getter names here use camel case, while the fields keep their underscored names.
     */
    public String getPosTitle() {
        return pos_title;
    }

    public String getDeptCode() {
        return dept_code;
    }
}
