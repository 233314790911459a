package com.calnovik.cdo.model.home;

import java.util.List;

/**
 * The sub-menus of one CDO home menu.
 */
public class Submenu {
    public List<Menu> data;

    public List<Menu> getData() {
        return data;
    }
}
