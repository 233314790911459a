/*
 * Plain data holder for a record with info, name and nrp strings and a list of
 * ClsListHistoryLembur entries; every field is public and also has a matching getter and setter,
 * with no checks.
 */
package com.calnovik.general.jiep.lembur.model;

import java.util.List;

public class ClsHistoryLembur {
    public String info;
    /**
     * Null until set; the getter returns this same list object, so changes made through it show up
     * here.
     */
    public List<ClsListHistoryLembur>list_history_lembur;
    public String name;
    public String nrp;

    public ClsHistoryLembur() {
    }

    public String getInfo() {
        return info;
    }

    public List<ClsListHistoryLembur> getList_history_lembur() {
        return list_history_lembur;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setList_history_lembur(List<ClsListHistoryLembur> list_history_lembur) {
        this.list_history_lembur = list_history_lembur;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }
}
