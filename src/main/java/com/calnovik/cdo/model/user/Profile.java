/*
 * Pairs a PROFILE_ID with a PROFILE_DESC. Both are strings in public fields with accessors, so the
 * id has no numeric range or format enforced.
 */
package com.calnovik.cdo.model.user;

public class Profile {
    public String PROFILE_ID;
    public String PROFILE_DESC;

    public String getPROFILE_DESC() {
        return PROFILE_DESC;
    }

    public String getPROFILE_ID() {
        return PROFILE_ID;
    }

    public void setPROFILE_DESC(String PROFILE_DESC) {
        this.PROFILE_DESC = PROFILE_DESC;
    }

    public void setPROFILE_ID(String PROFILE_ID) {
        this.PROFILE_ID = PROFILE_ID;
    }
}
