package com.calnovik.blastmob.model;

/**
 * The reply of the ANFO truck's sync (SubmitSounding): whether the truck took the sounding, and its
 * message.
 */
public class ClsDrillSoundingSyncResult {

    public boolean success;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
