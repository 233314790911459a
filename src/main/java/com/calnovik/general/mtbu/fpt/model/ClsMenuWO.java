package com.calnovik.general.mtbu.fpt.model;

/**
 * An entry of the work order menu: its name, icon and the screen it opens.
 */
public class ClsMenuWO {
    public String display_name;
    public String icon;
    public String class_name;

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
