/*
 * Holds four String values, pid, desc, group and kode, in public fields, each with a getter and
 * setter that read or write the field directly.
 */
package com.calnovik.general.mtbu.pac.model;

public class ClsPACPerbaikan {

    public String pid, desc, group, kode;

    public String getDesc() {
        return desc;
    }

    public String getGroup() {
        return group;
    }

    public String getKode() {
        return kode;
    }

    public String getPid() {
        return pid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
