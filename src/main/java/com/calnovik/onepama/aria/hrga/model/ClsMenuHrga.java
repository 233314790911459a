package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

/**
 * The HRGA menu (ServiceHrga/GetMenuHrga): the list of entries, each with the name shown, its icon
 * address and the class that ModuleLauncher opens.
 */
public class ClsMenuHrga {
    public List<ClsMenuHrga> list_menu;
    public String display_name, icon, class_name;

    public List<ClsMenuHrga> getList_menu() {
        return list_menu;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getClass_name() {
        return class_name;
    }
}
