/*
 * Carries the answer of a version check: the booleans update, must_update and is_evvivia, several
 * strings such as new_version and link_url, and two int fields. Accessors read and write fields
 * directly and never compare versions or tie update to must_update, so the two may be set
 * independently, even in combinations that disagree.
 */
package com.calnovik.onepama.model;

public class ClsVersionCheck {

    public boolean update;
    public boolean must_update;
    public boolean is_evvivia;
    public String new_version;
    public String link_url;
    public String notes;
    public String search_info;
    /**
     * clear_data and force_logout are ints rather than booleans; both start at 0 and their setters
     * accept any int.
     */
    public int clear_data;
    public int force_logout;

    public boolean isUpdate() {
        return update;
    }

    public boolean isMust_update() {
        return must_update;
    }

    public int getClear_data() {
        return clear_data;
    }

    public int getForce_logout() {
        return force_logout;
    }

    /**
     * The getter name is the is-prefix followed by the whole field name.
     */
    public boolean isIs_evvivia() {
        return is_evvivia;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getNew_version() {
        return new_version;
    }

    public String getNotes() {
        return notes;
    }

    public String getSearch_info() {
        return search_info;
    }

    public void setClear_data(int clear_data) {
        this.clear_data = clear_data;
    }

    public void setForce_logout(int force_logout) {
        this.force_logout = force_logout;
    }

    public void setIs_evvivia(boolean is_evvivia) {
        this.is_evvivia = is_evvivia;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setMust_update(boolean must_update) {
        this.must_update = must_update;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSearch_info(String search_info) {
        this.search_info = search_info;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
