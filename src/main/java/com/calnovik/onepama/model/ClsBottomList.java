/*
 * Describes one row of a list: header and sub-header text, a value, an icon kept both as a URL
 * string and as a boxed Integer, a selection flag, and an attached object of any type. Every
 * accessor reads or writes one public field, so callers may also use the fields directly.
 */
package com.calnovik.onepama.model;

public class ClsBottomList {

    public String header;
    public String sub_header;
    public String value, url_icon;
    /**
     * Boxed Integer, so it is null until an integer icon is set.
     */
    public Integer drawable_icon;
    public boolean select;
    /**
     * Untyped payload; callers must cast it back to whatever type they stored.
     */
    public Object data_object;

    public Object getData_object() {
        return data_object;
    }

    public Integer getDrawable_icon() {
        return drawable_icon;
    }

    public String getHeader() {
        return header;
    }

    public String getSub_header() {
        return sub_header;
    }

    public String getUrl_icon() {
        return url_icon;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setData_object(Object data_object) {
        this.data_object = data_object;
    }

    public void setDrawable_icon(Integer drawable_icon) {
        this.drawable_icon = drawable_icon;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSub_header(String sub_header) {
        this.sub_header = sub_header;
    }

    public void setUrl_icon(String url_icon) {
        this.url_icon = url_icon;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
