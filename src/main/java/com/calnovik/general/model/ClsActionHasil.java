/*
 * Pairs a pid string with an int status_document that reads 0 until it is set; both have plain
 * getters and setters.
 */
package com.calnovik.general.model;

public class ClsActionHasil {

    public String pid;
    public int status_document;

    public String getPid() {
        return pid;
    }

    public int getStatus_document() {
        return status_document;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus_document(int status_document) {
        this.status_document = status_document;
    }
}
