/*
 * Carries seven user attributes in public fields with plain getters and setters and only the
 * implicit no-argument constructor, so every String starts null and is_download_slip starts at 0
 * until set.
 */
package com.calnovik.rapor_operator.model;

public class ClsIPOUser {
    /**
     * Held as an int rather than a boolean, so any integer is accepted here; the reader decides
     * which values count, and an unset instance reads 0.
     */
    public int is_download_slip;
    public String nrp;
    public String name;
    public String pos_title;
    public String profile_access;
    public String dstrct_code;
    public String periode_fpt;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public int getIs_download_slip() {
        return is_download_slip;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriode_fpt() {
        return periode_fpt;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getProfile_access() {
        return profile_access;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setIs_download_slip(int is_download_slip) {
        this.is_download_slip = is_download_slip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriode_fpt(String periode_fpt) {
        this.periode_fpt = periode_fpt;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setProfile_access(String profile_access) {
        this.profile_access = profile_access;
    }
}
