/*
 * Holds four string values for one record in public fields with pass-through accessors.
 */
package com.calnovik.general.model;

public class ClsMenuTermo {
    public String pid,distrik,server_code, server_name;

    /**
     * The explicit empty constructor leaves every field null. It keeps a no-argument constructor
     * available even if another constructor is added later.
     */
    public ClsMenuTermo() {
    }

    public String getDistrik() {
        return distrik;
    }

    public String getPid() {
        return pid;
    }

    public String getServer_code() {
        return server_code;
    }

    public String getServer_name() {
        return server_name;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setServer_code(String server_code) {
        this.server_code = server_code;
    }

    public void setServer_name(String server_name) {
        this.server_name = server_name;
    }
}
