/*
 * Carries four public String fields with plain getters and setters; each starts as null, and since
 * the fields are public the accessors are optional and nothing checks or converts a value.
 */
package com.calnovik.general.model;

public class ClsImpcktMenu {

    public String nrp;
    public String pid;
    public String navactivity;
    public String navdesc;

    public String getNavactivity() {
        return navactivity;
    }

    public String getNavdesc() {
        return navdesc;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }


    public void setNavactivity(String navactivity) {
        this.navactivity = navactivity;
    }

    public void setNavdesc(String navdesc) {
        this.navdesc = navdesc;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
