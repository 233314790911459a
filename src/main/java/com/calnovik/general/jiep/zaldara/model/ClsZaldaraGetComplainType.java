package com.calnovik.general.jiep.zaldara.model;

/**
 * A complaint type of the new-breakdown form; its description fills the complaint spinner.
 */
public class ClsZaldaraGetComplainType {
    public String description;

    public String getDescription() {
        return description;
    }
}
