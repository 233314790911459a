/*
 * Stores menu entries through Sugar ORM: two int keys, a name, a description, two activity-name
 * strings, an icon string and a count. The accessors only read and write the public fields, and
 * nothing here sorts rows, resolves an activity or loads an icon.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_menu extends SugarRecord {
    public int menu_id;
    /**
     * menu_index is a separate int from menu_id; any ordering of rows by menu_index has to be
     * asked for in the query.
     */
    public int menu_index;
    public String menu_name;
    public String menu_desc;
    /**
     * activity_name and activity_name_v4 are two independent string columns, and nothing in this
     * class picks one over the other.
     */
    public String activity_name;
    public String icons;
    /**
     * count is an int that reads 0 on a new instance and is changed only by setCount or a loaded
     * row.
     */
    public int count;
    public String activity_name_v4;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    public int getMenu_index() {
        return menu_index;
    }

    public void setMenu_index(int menu_index) {
        this.menu_index = menu_index;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getMenu_desc() {
        return menu_desc;
    }

    public void setMenu_desc(String menu_desc) {
        this.menu_desc = menu_desc;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getActivity_name_v4() {
        return activity_name_v4;
    }

    public void setActivity_name_v4(String activity_name_v4) {
        this.activity_name_v4 = activity_name_v4;
    }
}
