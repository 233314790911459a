package com.calnovik.onepama.model;

import com.calnovik.onepama.table.app.tbl_banner;
import com.calnovik.onepama.table.app.tbl_base_url;
import com.calnovik.onepama.table.app.tbl_data_emp;
import com.calnovik.onepama.table.app.tbl_jkp;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.calnovik.onepama.table.app.tbl_video;
import java.util.List;

/**
 * Dashboard reply: the user's data, banners, videos, base urls, JKP figures and the menu, each
 * cached by the home screen in its own table.
 */
public class ClsHome {
    public boolean status;
    public String remarks;
    public tbl_data_emp data_emp;
    public List<tbl_banner> banner;
    public List<tbl_video> video;
    public List<tbl_base_url> base_url;
    public tbl_jkp jkp;
    public List<tbl_menu_home> menu;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public tbl_data_emp getData_emp() {
        return data_emp;
    }

    public List<tbl_banner> getBanner() {
        return banner;
    }

    public List<tbl_video> getVideo() {
        return video;
    }

    public List<tbl_base_url> getBase_url() {
        return base_url;
    }

    public tbl_jkp getJkp() {
        return jkp;
    }

    public List<tbl_menu_home> getMenu() {
        return menu;
    }
}
