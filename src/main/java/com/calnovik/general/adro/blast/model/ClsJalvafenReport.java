package com.calnovik.general.adro.blast.model;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use.
 */
public class ClsJalvafenReport {
    private String object_title;
    private String object_value;

    public String getObject_title() {
        return object_title;
    }

    public void setObject_title(String object_title) {
        this.object_title = object_title;
    }

    public String getObject_value() {
        return object_value;
    }

    public void setObject_value(String object_value) {
        this.object_value = object_value;
    }
}
