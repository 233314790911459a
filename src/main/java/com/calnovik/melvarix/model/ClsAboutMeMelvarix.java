/*
 * Holds three text values, icon, field_name and field_value, each with one getter and setter;
 * nothing is checked or derived, and a field reads as null until it is set.
 */
package com.calnovik.melvarix.model;

public class ClsAboutMeMelvarix {
    public String icon,field_name,field_value;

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
