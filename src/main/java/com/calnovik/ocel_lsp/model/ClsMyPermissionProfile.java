package com.calnovik.ocel_lsp.model;

/** A profile (role) the user holds in the LSP module. */
public class ClsMyPermissionProfile {
    public int profile;
    public String profile_desc;

    public int getProfile() {
        return profile;
    }

    public String getProfile_desc() {
        return profile_desc;
    }
}
