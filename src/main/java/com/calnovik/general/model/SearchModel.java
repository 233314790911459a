package com.calnovik.general.model;

/**
 * One suggestion row of the search box of the garleFen search screen: the keyword and its kind,
 * "1-HISTORY" for the user's own earlier searches or the category a server suggestion belongs to.
 */
public class SearchModel {
    public String text;
    public String type;

    public SearchModel(String text, String type) {
        this.text = text;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}
