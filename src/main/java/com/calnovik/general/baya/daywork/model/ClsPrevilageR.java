/*
 * Bundles menu rows of type tbl_dw_user_menu with one ClsUserInfo, plus the status and error pair.
 * Every field is public and also has a getter and a setter.
 */
package com.calnovik.general.baya.daywork.model;

import com.calnovik.onepama.table.general.tbl_dw_user_menu;

import java.util.List;

public class ClsPrevilageR {
    public boolean status;
    public String error;
    public List<tbl_dw_user_menu> list_previlage;
    /**
     * Holds a single ClsUserInfo, which is null until set; the fields inside it are also null
     * until filled.
     */
    public ClsUserInfo userInfo;

    public String getError() {
        return error;
    }

    public List<tbl_dw_user_menu> getList_previlage() {
        return list_previlage;
    }

    public ClsUserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setList_previlage(List<tbl_dw_user_menu> list_previlage) {
        this.list_previlage = list_previlage;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUserInfo(ClsUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
