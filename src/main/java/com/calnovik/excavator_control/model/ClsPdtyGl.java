package com.calnovik.excavator_control.model;

/**
 * One GL's productivity in the summary of a district and day.
 */
public class ClsPdtyGl {

    /**
     * The GL productivity summary answer.
     */
    public static class ClsPdtyGlR {
    }
}
