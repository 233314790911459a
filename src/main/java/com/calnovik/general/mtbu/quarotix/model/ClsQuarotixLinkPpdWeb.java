/*
 * Holds three String fields, pid, link_ppdweb and district, each public and paired with a getter
 * and setter that store or return the value unchanged, with no format check on the link text.
 */
package com.calnovik.general.mtbu.quarotix.model;

public class ClsQuarotixLinkPpdWeb {

    public String pid;
    public String link_ppdweb;
    public String district;

    public String getDistrict() {
        return district;
    }

    public String getLink_ppdweb() {
        return link_ppdweb;
    }

    public String getPid() {
        return pid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLink_ppdweb(String link_ppdweb) {
        this.link_ppdweb = link_ppdweb;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
