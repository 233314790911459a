/*
 * Pairs two lists, one of ClsGetDataJenis and one of ClsDataLeaderSafety. The getters return the
 * stored lists themselves, so a change made through a returned list shows here. Both stay null
 * until set.
 */
package com.calnovik.general.brcb.quanenia.model;

import java.util.List;

public class ClsGetDataJUW {
    public List<ClsGetDataJenis> list_kategori;
    public List<ClsDataLeaderSafety> list_leader;

    public List<ClsGetDataJenis> getList_kategori() {
        return list_kategori;
    }

    public void setList_kategori(List<ClsGetDataJenis> list_kategori) {
        this.list_kategori = list_kategori;
    }

    public List<ClsDataLeaderSafety> getList_leader() {
        return list_leader;
    }

    public void setList_leader(List<ClsDataLeaderSafety> list_leader) {
        this.list_leader = list_leader;
    }
}
