package com.calnovik.excavator_control.model;

/**
 * One productivity row of an excavator control entry, submitted as a list.
 */
public class ClsZentaNorPdty {

    /**
     * The detail answer of one entry (exc_pid).
     */
    public static class ClsZentaNorPdtyR {
    }
}
