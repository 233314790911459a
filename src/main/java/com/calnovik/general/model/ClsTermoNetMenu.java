/*
 * Holds one entry of two ints and two strings as public fields with getters and setters and no
 * logic.
 */
package com.calnovik.general.model;

public class ClsTermoNetMenu {
    /**
     * Both ints default to 0, the same value an explicit zero would have.
     */
    public int groupid;
    public int netmenuid;
    /**
     * A plain string that nothing here parses or checks.
     */
    public String menucidr;
    public String netcidrdescription;

    public int getGroupid() {
        return groupid;
    }
    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getMenucidr() {
        return menucidr;
    }
    public void setMenucidr(String menucidr) {
        this.menucidr = menucidr;
    }

    public String getNetcidrdescription() {
        return netcidrdescription;
    }
    public void setNetcidrdescription(String netcidrdescription) {
        this.netcidrdescription = netcidrdescription;
    }

    public int getNetmenuid() {
        return netmenuid;
    }
    public void setNetmenuid(int netmenuid) {
        this.netmenuid = netmenuid;
    }
}
