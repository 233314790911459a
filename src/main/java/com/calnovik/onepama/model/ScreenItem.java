/*
 * Holds a title, a description and an int, all given to the constructor and changeable afterwards
 * through the setters or the public fields.
 */
package com.calnovik.onepama.model;

public class ScreenItem {

    public String  Title, Description;
    public int     ScreenImg;

    /**
     * The parameters differ from the fields only in case, so title does not shadow Title and the
     * assignments need no this prefix. No no-argument constructor exists, so all three values must
     * be supplied.
     */
    public ScreenItem(String title, String description, int screenImg) {
        Title = title;
        Description = description;
        ScreenImg = screenImg;
    }

    public String getDescription() {
        return Description;
    }

    public int getScreenImg() {
        return ScreenImg;
    }

    public String getTitle() {
        return Title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setScreenImg(int screenImg) {
        ScreenImg = screenImg;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
