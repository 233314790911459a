package com.calnovik.onepama.model;

/**
 * Persona event button: url is the event link (empty when there is no event) and icon the image
 * shown on the button.
 */
public class ClsPesona {
    public boolean status;
    public String url;
    public String icon;

    public boolean isStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
