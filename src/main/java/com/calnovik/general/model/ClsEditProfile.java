/*
 * Groups five string values, among them a password and a pin, each a public field with a plain
 * getter and setter. Nothing here validates, trims or masks them.
 */
package com.calnovik.general.model;

public class ClsEditProfile {
    /**
     * All five start as null, and the setters store whatever they receive, empty strings and null
     * included.
     */
    public String password_ellipse,pid_user,pin,pnrp,telp_1;

    public String getPassword_ellipse() {
        return password_ellipse;
    }

    public void setPassword_ellipse(String password_ellipse) {
        this.password_ellipse = password_ellipse;
    }

    public String getPid_user() {
        return pid_user;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getPnrp() {
        return pnrp;
    }

    public void setPnrp(String pnrp) {
        this.pnrp = pnrp;
    }

    public String getTelp_1() {
        return telp_1;
    }

    public void setTelp_1(String telp_1) {
        this.telp_1 = telp_1;
    }
}
