/*
 * Data holder for id, header, urls, two class-name strings, two icon strings, badge fields and
 * three int flags, with no logic. Every field starts as null, 0 or false, and each accessor only
 * reads or writes its field.
 */
package com.calnovik.general.jiep.cuti_lemon.model;

public class ClsMenuProfile {
    public String id;
    public String header;
    public String class_name;
    public String urls;
    public String icon;
    public String img_icon;
    /**
     * count_badge is a String while show_badge is a boolean. They are set separately, so a count
     * can be present while show_badge is false.
     */
    public String count_badge;
    public boolean show_badge;
    /**
     * is_new is an int and is_new_value a String; nothing here ties one to the other.
     */
    public int is_new;
    public String is_new_value;
    /**
     * class_name_new is stored next to class_name with no rule here choosing between them.
     */
    public String class_name_new;
    /**
     * is_android and is_flutter are ints rather than booleans, so callers decide which values
     * count as set.
     */
    public int is_android;
    public int is_flutter;

    public ClsMenuProfile(){
    }

    public String getClass_name() {
        return class_name;
    }

    public String getClass_name_new() {
        return class_name_new;
    }

    public String getCount_badge() {
        return count_badge;
    }

    public String getHeader() {
        return header;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImg_icon() {
        return img_icon;
    }

    public int getIs_android() {
        return is_android;
    }

    public int getIs_flutter() {
        return is_flutter;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getIs_new_value() {
        return is_new_value;
    }

    public String getUrls() {
        return urls;
    }

    public boolean isShow_badge() {
        return show_badge;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_name_new(String class_name_new) {
        this.class_name_new = class_name_new;
    }

    public void setCount_badge(String count_badge) {
        this.count_badge = count_badge;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_icon(String img_icon) {
        this.img_icon = img_icon;
    }

    public void setIs_android(int is_android) {
        this.is_android = is_android;
    }

    public void setIs_flutter(int is_flutter) {
        this.is_flutter = is_flutter;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setIs_new_value(String is_new_value) {
        this.is_new_value = is_new_value;
    }

    public void setShow_badge(boolean show_badge) {
        this.show_badge = show_badge;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }
}
