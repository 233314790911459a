/*
 * Carries the versionCheckOMP reply: two update flags, the new version string, notes and a link,
 * each read straight from the JSON key of the same name.
 */
package com.calnovik.omp.model;

public class ClsCheckVersionOMP {
    /**
     * A missing key leaves both flags false, and callers get no separate signal that the field was
     * absent.
     */
    public boolean must_update;
    public String link_url;
    public boolean update;
    public String new_version;
    public String notes;

    public String getLink_url() {
        return link_url;
    }

    public String getNew_version() {
        return new_version;
    }

    public String getNotes() {
        return notes;
    }

    public boolean isMust_update() {
        return must_update;
    }

    public boolean isUpdate() {
        return update;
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

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
