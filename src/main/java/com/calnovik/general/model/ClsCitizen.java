/*
 * Holds two String fields, CITIZEN_IND2I and CITIZEN_DESC2I, behind plain getters and setters.
 * Both start null, and nothing here links or checks them.
 */
package com.calnovik.general.model;

public class ClsCitizen {
    public String CITIZEN_IND2I;
    public String CITIZEN_DESC2I;

    public ClsCitizen() {
    }

    public String getCITIZEN_IND2I() {
        return CITIZEN_IND2I;
    }

    public void setCITIZEN_IND2I(String CITIZEN_IND2I) {
        this.CITIZEN_IND2I = CITIZEN_IND2I;
    }

    public String getCITIZEN_DESC2I() {
        return CITIZEN_DESC2I;
    }

    public void setCITIZEN_DESC2I(String CITIZEN_DESC2I) {
        this.CITIZEN_DESC2I = CITIZEN_DESC2I;
    }
}
