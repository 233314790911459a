package com.calnovik.general.jiep.three_ci.model;

/**
 * One option of a 3CI inspection item: its label, the value it scores and whether it is the one picked.
 */
public class ClsRadio {
    public String text;
    public String value;
    public boolean selected;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
