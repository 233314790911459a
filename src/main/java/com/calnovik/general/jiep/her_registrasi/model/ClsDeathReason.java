package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/**
 * A reason of death that may be recorded for a family member: its code and description.
 */
public class ClsDeathReason implements Serializable {
    public String DEATH_REASON2I;
    public String DEATH_RSN_DESC2I;

    public String getDEATH_REASON2I() {
        return DEATH_REASON2I;
    }

    public String getDEATH_RSN_DESC2I() {
        return DEATH_RSN_DESC2I;
    }
}
