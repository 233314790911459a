/*
 * Carries the text and icon of one option, with the icon kept as a URL string and as a boxed
 * Integer.
 */
package com.calnovik.onepama.model;

public class ClsBottomOption {

    public static final int HIDE_ICON = 1;
    public static final int DEFAULT_ICON = 0;

    public String text, urlIcon;
    /**
     * Boxed, so null means no integer icon has been set.
     */
    public Integer drawableIcon;

    public Integer getDrawableIcon() {
        return drawableIcon;
    }

    public String getText() {
        return text;
    }

    public String getUrlIcon() {
        return urlIcon;
    }

    public void setDrawableIcon(Integer drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrlIcon(String urlIcon) {
        this.urlIcon = urlIcon;
    }
}
