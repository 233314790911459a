/*
 * Plain data holder for an int id, a no_form string and a mutable ischecked flag. All fields are
 * public, so the accessors are one of two ways to reach them.
 */
package com.calnovik.general.jiep.cuti_lemon.model;

public class ClsBatalCuti {

    public int id;

    public String no_form;

    public boolean ischecked;

    public ClsBatalCuti() {
    }

    public int getId() {
        return id;
    }

    public String getNo_form() {
        return no_form;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public void setNo_form(String no_form) {
        this.no_form = no_form;
    }

    /**
     * Sets all three fields in one step; the no-argument constructor leaves no_form null and
     * ischecked false.
     */
    public ClsBatalCuti(int id, String no_form, boolean ischecked){
        this.id = id;
        this.no_form = no_form;
        this.ischecked = ischecked;
    }
}
