/*
 * Holds one entry of the getAboutMe response shown by AboutMeAdapter: a field_name, a field_value
 * and an icon, all plain strings, reachable directly or through the accessors.
 */
package com.calnovik.general.jiep.about_me.model;

public class ClsAboutMe {

    public String field_name,icon,field_value;

    public String getField_name() {
        return field_name;
    }

    public String getField_value() {
        return field_value;
    }

    public String getIcon() {
        return icon;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
