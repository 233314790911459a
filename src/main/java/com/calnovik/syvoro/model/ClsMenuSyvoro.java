package com.calnovik.syvoro.model;

import java.util.List;

/**
 * The pack meal module's own menu (getListMenu): each entry's name, icon address and the class
 * name of the screen it opens.
 */
public class ClsMenuSyvoro extends BaseReturn {
    public List<MenuDetil> data;

    public List<MenuDetil> getData() {
        return data;
    }

    public static class MenuDetil {
        public String menu_name;
        public String icons;
        public String menu_class_name;

        public String getMenu_name() {
            return menu_name;
        }

        public String getIcons() {
            return icons;
        }

        public String getMenu_class_name() {
            return menu_class_name;
        }
    }
}
