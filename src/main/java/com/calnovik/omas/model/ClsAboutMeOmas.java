/*
 * Plain holder for one labelled entry made of a field name, its value and an icon string. Each is
 * public, reachable through its getter and setter, and null until set.
 */
package com.calnovik.omas.model;

public class ClsAboutMeOmas {
    public String field_name;
    public String field_value;
    public String icon;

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
