/*
 * The whole response for one media-center request. MediaCenter puts info into a label and gives
 * media_center to InfoAdapter and contact to ContactAdapter.
 */
package com.calnovik.general.jiep.media_center.model;

import java.util.List;

public class ClsMcR
{
    public String info;
    /**
     * Either list may be null if never set.
     */
    public List<ClsMcInfo> media_center;
    public List<ClsMcContact> contact;

    public List<ClsMcContact> getContact() {
        return contact;
    }

    public String getInfo() {
        return info;
    }

    public List<ClsMcInfo> getMedia_center() {
        return media_center;
    }

    public void setContact(List<ClsMcContact> contact) {
        this.contact = contact;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setMedia_center(List<ClsMcInfo> media_center) {
        this.media_center = media_center;
    }
}
