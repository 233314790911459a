/*
 * Carries one response whose payload is spread over fields typed from ClsSim: work-order and
 * mechanic lists, a GL list, a user, a work-order detail and menu entries, plus remarks and a
 * status flag. Getters return the stored references, and every setter assigns its argument as
 * given and returns this, so a response can be built in one chain. Fields that are never set stay
 * null, and status stays false.
 */
package com.calnovik.onepama.jiep.sim.models;

import java.util.List;

public class ClsResponseSIM {
    public List<ClsSim.ClsWo> listWO;
    public List<ClsSim.ClsMekanik> listLWOMekanik;
    public List<ClsSim.ClsGL> listGL;
    /**
     * Its elements are ClsSim.ClsGL, the same type as listGL, while listLWOMekanik uses
     * ClsSim.ClsMekanik. Elements of listLWOMekanik cannot be placed in listGL or listMekanik
     * without a conversion.
     */
    public List<ClsSim.ClsGL> listMekanik;
    public ClsSim.ClsUser user;
    public ClsSim.ClsWoDetail woDetail;
    public List<ClsSim.ClsMenu> menu;
    public String remarks;
    public boolean status;

    public List<ClsSim.ClsWo> getListWO() {
        return listWO;
    }

    public List<ClsSim.ClsMekanik> getListLWOMekanik() {
        return listLWOMekanik;
    }

    public List<ClsSim.ClsGL> getListGL() {
        return listGL;
    }

    public List<ClsSim.ClsGL> getListMekanik() {
        return listMekanik;
    }

    public ClsSim.ClsUser getUser() {
        return user;
    }

    public ClsSim.ClsWoDetail getWoDetail() {
        return woDetail;
    }

    public List<ClsSim.ClsMenu> getMenu() {
        return menu;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public ClsResponseSIM setListWO(List<ClsSim.ClsWo> listWO) {
        this.listWO = listWO;
        return this;
    }

    public ClsResponseSIM setListLWOMekanik(List<ClsSim.ClsMekanik> listLWOMekanik) {
        this.listLWOMekanik = listLWOMekanik;
        return this;
    }

    public ClsResponseSIM setListGL(List<ClsSim.ClsGL> listGL) {
        this.listGL = listGL;
        return this;
    }

    public ClsResponseSIM setListMekanik(List<ClsSim.ClsGL> listMekanik) {
        this.listMekanik = listMekanik;
        return this;
    }

    public ClsResponseSIM setUser(ClsSim.ClsUser user) {
        this.user = user;
        return this;
    }

    public ClsResponseSIM setWoDetail(ClsSim.ClsWoDetail woDetail) {
        this.woDetail = woDetail;
        return this;
    }

    public ClsResponseSIM setMenu(List<ClsSim.ClsMenu> menu) {
        this.menu = menu;
        return this;
    }

    public ClsResponseSIM setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public ClsResponseSIM setStatus(boolean status) {
        this.status = status;
        return this;
    }
}
