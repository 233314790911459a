/*
 * Holds four public strings, pid, pid_item, pid_trans and value, with one-line accessors that read
 * or assign them directly; all start as null and nothing is validated.
 */
package com.calnovik.general.kpcs.galrania.model;

public class ClsGalraniaPMchecklist {
    public String pid, pid_item;
    public String pid_trans, value;

    public String getPid() { return pid; }
    public String getPid_item() { return pid_item; }
    public String getPid_trans() { return pid_trans; }
    public String getValue() { return value; }

    public void setPid(String pid){ this.pid = pid; }
    public void setPid_item(String pid_item){ this.pid_item = pid_item; }
    public void setPid_trans(String pid_trans){ this.pid_trans = pid_trans; }
    public void setValue(String value){ this.value = value; }


}
