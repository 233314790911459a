package com.calnovik.onepama.model;

/**
 * The user's Ellipse credentials: read from the server to fill the form (nrp, telp_1) and sent
 * back with the edits (pid_user, pnrp, telp_1, password_ellipse).
 */
public class ClsEditCredential {
    public String pid_user;
    public String nrp;
    public String pnrp;
    public String telp_1;
    public String password_ellipse;

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public String getNrp() {
        return nrp;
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

    public void setPassword_ellipse(String password_ellipse) {
        this.password_ellipse = password_ellipse;
    }
}
