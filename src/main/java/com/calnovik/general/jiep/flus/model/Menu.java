package com.calnovik.general.jiep.flus.model;

/**
 * One menu entry, holding a name, an icon and a class, each kept as a String.
 */
public class Menu {
    public String menu_name;
    public String menu_icon;
    /**
     * Only text; nothing here loads or checks the class it names.
     */
    public String menu_class;

    public String getMenu_class() {
        return menu_class;
    }

    public String getMenu_icon() {
        return menu_icon;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_class(String menu_class) {
        this.menu_class = menu_class;
    }

    public void setMenu_icon(String menu_icon) {
        this.menu_icon = menu_icon;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }
}
