/*
 * Holds four public String fields, each paired with a getter and setter that only read or assign
 * it. Unlike ClsPad it is not Serializable, and no field is checked or given a default other than
 * null.
 */
package com.calnovik.general.jiep.pdsh.model;

public class ClsPdshSlPenilaian {
    public String id;
    public String value;
    public String desc;
    public String kodebahaya;

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getKodebahaya() {
        return kodebahaya;
    }

    public String getValue() {
        return value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKodebahaya(String kodebahaya) {
        this.kodebahaya = kodebahaya;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
