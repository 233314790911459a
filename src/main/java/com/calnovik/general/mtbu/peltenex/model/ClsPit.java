package com.calnovik.general.mtbu.peltenex.model;

/**
 * A pit offered for picking.
 */
public class ClsPit {
    public String pit;

    public String getPit() {
        return pit;
    }
}
