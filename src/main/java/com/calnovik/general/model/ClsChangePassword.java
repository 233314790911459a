/*
 * Groups the inputs of a password change: a user id, the old, new and confirmation passwords as
 * Strings, two int fields and a boolean. It performs no comparison or validation. Whether
 * password_new matches password_confirm must be checked by the code that fills or reads this
 * object.
 */
package com.calnovik.general.model;

public class ClsChangePassword {
    public String pid_user;
    public String password_old;
    public String password_new;
    public String password_confirm;
    /**
     * Both int fields default to 0 and password_default defaults to false, so a fresh instance
     * reports those values until the setters run.
     */
    public int password_check;
    public int activity_password;
    public boolean password_default;

    public ClsChangePassword() {
    }

    public String getPid_user() {
        return pid_user;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public String getPassword_old() {
        return password_old;
    }

    public void setPassword_old(String password_old) {
        this.password_old = password_old;
    }

    public String getPassword_new() {
        return password_new;
    }

    public void setPassword_new(String password_new) {
        this.password_new = password_new;
    }

    public String getPassword_confirm() {
        return password_confirm;
    }

    public void setPassword_confirm(String password_confirm) {
        this.password_confirm = password_confirm;
    }

    public int getPassword_check() {
        return password_check;
    }

    public void setPassword_check(int password_check) {
        this.password_check = password_check;
    }

    public int getActivity_password() {
        return activity_password;
    }

    public void setActivity_password(int activity_password) {
        this.activity_password = activity_password;
    }

    public boolean isPassword_default() {
        return password_default;
    }

    public void setPassword_default(boolean password_default) {
        this.password_default = password_default;
    }
}
