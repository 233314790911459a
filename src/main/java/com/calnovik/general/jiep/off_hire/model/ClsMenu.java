/*
 * Describes one menu entry with three integer values and six text values, each a public field plus
 * a getter and setter that pass the value through unchanged.
 */
package com.calnovik.general.jiep.off_hire.model;

public class ClsMenu {
    public int menu_id;
    public String menu_name;
    /**
     * An int that defaults to 0; nothing in this class sorts entries by it or checks it for
     * duplicates.
     */
    public int menu_index;
    public String activity_name;
    public String menu_desc;
    public String icons;
    /**
     * Plain text with no URL validation, so an empty or malformed value is stored as is.
     */
    public String url_webview;
    /**
     * Kept as text, not a date type; create_by below is likewise free text.
     */
    public String create_date;
    public String create_by;

    public String getActivity_name() {
        return activity_name;
    }

    public String getCreate_by() {
        return create_by;
    }

    public String getCreate_date() {
        return create_date;
    }

    public String getIcons() {
        return icons;
    }

    public String getMenu_desc() {
        return menu_desc;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public int getMenu_index() {
        return menu_index;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public String getUrl_webview() {
        return url_webview;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public void setMenu_desc(String menu_desc) {
        this.menu_desc = menu_desc;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    public void setMenu_index(int menu_index) {
        this.menu_index = menu_index;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public void setUrl_webview(String url_webview) {
        this.url_webview = url_webview;
    }
}
