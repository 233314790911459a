package com.calnovik.onepama.model;

/**
 * A generic pick-list item: the text shown and the value it stands for.
 */
public class ClsItemGeneral {
    public String text;
    public String value;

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
}
