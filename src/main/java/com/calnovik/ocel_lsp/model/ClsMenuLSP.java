package com.calnovik.ocel_lsp.model;

/** A menu entry of the LSP module with its open count. */
public class ClsMenuLSP {
    public int menu_id, outs_total;
    public String menu_name, icons, activity_name;

    public int getMenu_id() {
        return menu_id;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public String getIcons() {
        return icons;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public int getOuts_total() {
        return outs_total;
    }
}
