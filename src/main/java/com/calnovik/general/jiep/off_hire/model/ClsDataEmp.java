/*
 * Holds four text values, each reachable both as a public field and through a getter and setter
 * pair that read or write that same field with no checks.
 */
package com.calnovik.general.jiep.off_hire.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java object serialization, since every
 * field is a String.
 */
public class ClsDataEmp implements Serializable {
    public String nrp;
    public String name;
    public String pos_title;
    public String distrik;

    public String getDistrik() {
        return distrik;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }
}
