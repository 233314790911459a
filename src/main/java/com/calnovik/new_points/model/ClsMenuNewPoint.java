/*
 * Wraps a list of DataMenu entries, each with an id, name, icon and class text, together with a
 * status flag and a remarks text.
 */
package com.calnovik.new_points.model;

import java.util.List;

public class ClsMenuNewPoint {
    /**
     * A non-static inner class, so creating one with new needs an enclosing ClsMenuNewPoint
     * instance.
     */
    public class DataMenu{
        public String menu_class;
        public String menu_icon;
        public int menu_id;
        public String menu_name;

        public String getMenu_class() {
            return menu_class;
        }

        public String getMenu_icon() {
            return menu_icon;
        }

        public int getMenu_id() {
            return menu_id;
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

        public void setMenu_id(int menu_id) {
            this.menu_id = menu_id;
        }

        public void setMenu_name(String menu_name) {
            this.menu_name = menu_name;
        }
    }

    /**
     * The accessors are named for dataList, but they read and write the field data, so mapping by
     * field name uses data while mapping by bean property sees dataList.
     */
    public List<DataMenu> getDataList() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setDataList(List<DataMenu> dataList) {
        this.data = dataList;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Stored and returned by reference; callers that change the list change it for every holder.
     */
    public List<ClsMenuNewPoint.DataMenu> data;
    public String remarks;
    public boolean status;

}
