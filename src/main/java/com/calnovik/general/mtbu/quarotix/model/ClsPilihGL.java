/*
 * Holds four String fields, nrp, name, dstrct_code and pos_title, each public and also reachable
 * through a getter and setter that only read or assign it, with no checks and no defaults beyond
 * null.
 */
package com.calnovik.general.mtbu.quarotix.model;

public class ClsPilihGL {
    public String nrp,name,dstrct_code,pos_title;

    public String getDstrct_code() {
        return dstrct_code;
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

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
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
