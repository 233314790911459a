/*
 * Pairs three Strings with a list of ClsListHistoryRevisiHrga entries, all public and passed
 * unchanged through getters and setters. The list is null until set.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsHistoryRevisiHrga {
    public String info;
    public String name;
    public String nrp;
    public List<ClsListHistoryRevisiHrga> list_history_revisi_ta;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public List<ClsListHistoryRevisiHrga> getList_history_revisi_ta() {
        return list_history_revisi_ta;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list are seen here.
     */
    public void setList_history_revisi_ta(List<ClsListHistoryRevisiHrga> list_history_revisi_ta) {
        this.list_history_revisi_ta = list_history_revisi_ta;
    }
}
