/*
 * Bundles a ClsProfileEmployee, a list of ClsMenuProfile and a boolean flag, each exposed as a
 * public field with a getter and setter.
 */
package com.calnovik.general.model;

import com.calnovik.general.jiep.cuti_lemon.model.ClsMenuProfile;

import java.util.List;

public class ClsInfoPersonal {
    public ClsProfileEmployee personal;
    public List<ClsMenuProfile> menu;
    /**
     * is_show is a primitive boolean, so it is false until set and can never be null, unlike
     * personal and menu.
     */
    public boolean is_show;

    public List<ClsMenuProfile> getMenu() {
        return menu;
    }

    public ClsProfileEmployee getPersonal() {
        return personal;
    }

    public boolean isIs_show() {
        return is_show;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public void setMenu(List<ClsMenuProfile> menu) {
        this.menu = menu;
    }

    public void setPersonal(ClsProfileEmployee personal) {
        this.personal = personal;
    }
}
