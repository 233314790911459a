package com.calnovik.general.model;

/**
 * An entry of the FTW menu, shown by its title.
 */
public class ClsMenuFTW {
    public String title;

    public ClsMenuFTW(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
