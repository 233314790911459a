/*
 * Holds an int force_logout, three boolean flags and four Strings, each with a plain getter and
 * setter. With no constructor declared, the class gets Java's implicit no-argument one, so a new
 * instance has force_logout 0, every flag false and every String null.
 */
package com.calnovik.general.model;

public class ClsCheckVersion {
    /**
     * force_logout is an int rather than a boolean, so callers testing it must compare it against
     * a number instead of reading it as a flag.
     */
    public int force_logout;
    public boolean update;
    public boolean is_evvivia;
    public boolean must_update;
    public String new_version;
    public String search_info;
    public String notes;
    public String link_url;

    public int getForce_logout() {
        return force_logout;
    }

    public boolean isUpdate() {
        return update;
    }

    public boolean isIs_evvivia() {
        return is_evvivia;
    }

    public boolean isMust_update() {
        return must_update;
    }

    public String getNew_version() {
        return new_version;
    }

    public String getSearch_info() {
        return search_info;
    }

    public String getNotes() {
        return notes;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setForce_logout(int force_logout) {
        this.force_logout = force_logout;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void setIs_evvivia(boolean is_evvivia) {
        this.is_evvivia = is_evvivia;
    }

    public void setMust_update(boolean must_update) {
        this.must_update = must_update;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public void setSearch_info(String search_info) {
        this.search_info = search_info;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
