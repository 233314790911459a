/*
 * Groups one ClsAboutDesc with a list of ClsSosmed entries. The setter keeps the given list
 * reference, so later changes to that list show through getSocialmedia.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsAboutApplication {

    public ClsAboutDesc about;
    public List<ClsSosmed> socialmedia;

    public ClsAboutDesc getAbout() {
        return about;
    }

    public List<ClsSosmed> getSocialmedia() {
        return socialmedia;
    }

    public void setAbout(ClsAboutDesc about) {
        this.about = about;
    }

    public void setSocialmedia(List<ClsSosmed> socialmedia) {
        this.socialmedia = socialmedia;
    }
}
