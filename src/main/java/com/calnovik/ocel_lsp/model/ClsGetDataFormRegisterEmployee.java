package com.calnovik.ocel_lsp.model;

/** An employee found for the candidate register form. */
public class ClsGetDataFormRegisterEmployee {
    public String nrp, name, pos_title, distrik;

    public String getNrp() {
        return nrp;
    }

    public String getName() {
        return name;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getDistrik() {
        return distrik;
    }
}
