/*
 * Mutable holder of six String values with public fields and getter and setter pairs that read or
 * assign them with no checks. Each value is null until it is set.
 */
package com.calnovik.omas.model;

public class ClsOMasServices {
    /**
     * intent is an ordinary String, and nothing in this class resolves or validates it. header,
     * sub_header and subject are independent values that nothing here combines.
     */
    public String pid, subject, header, sub_header, nrp, intent;

    public String getHeader() {
        return header;
    }

    public String getIntent() {
        return intent;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getSub_header() {
        return sub_header;
    }

    public String getSubject() {
        return subject;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSub_header(String sub_header) {
        this.sub_header = sub_header;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
