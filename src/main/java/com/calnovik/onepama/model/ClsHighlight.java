package com.calnovik.onepama.model;

import java.util.List;

/**
 * Highlight cards of the home screen; each card is a notification message.
 */
public class ClsHighlight {
    public boolean status;
    public List<ClsNotification.Data> data;

    public boolean isStatus() {
        return status;
    }

    public List<ClsNotification.Data> getData() {
        return data;
    }
}
