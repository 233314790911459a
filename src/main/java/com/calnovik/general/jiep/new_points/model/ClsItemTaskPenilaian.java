package com.calnovik.general.jiep.new_points.model;

/**
 * A task item with a value, a label and a selection flag.
 */
public class ClsItemTaskPenilaian {

    public int value;
    public String text;
    public boolean is_selected;
    public int itemId;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Equality is true only for ClsItemTaskPenilaian arguments whose text and value both match. Any
     * other type gives false. The call reads text from the argument, so that text must be non-null.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj instanceof ClsItemTaskPenilaian) {
            ClsItemTaskPenilaian penilaian = (ClsItemTaskPenilaian) obj;

            return (penilaian.getText().equals(this.getText()) && ((penilaian.getValue()==this.getValue())));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return 31 * (text == null ? 0 : text.hashCode()) + value;
    }

    /**
     * Returns text as is, so it returns null when text is unset.
     */
    @Override
    public String toString() {
        return text;
    }
}
