/*
 * Bundles the inputs of a password change: user id, username, old, new and confirmation passwords,
 * two integer fields and a default-password flag. Each field is public with a setter; username has
 * no getter, so it is read through the field.
 */
package com.calnovik.onepama.model;

public class ClsChangePassword {

    /**
     * Plain ints whose codes are not interpreted in this class; both default to 0.
     */
    public int password_check, activity_password;

    public String pid_user, username, password_new, password_old, password_confirm;

    /**
     * False until set, since it is a primitive boolean.
     */
    public boolean password_default;

    public int getActivity_password() {
        return activity_password;
    }

    public int getPassword_check() {
        return password_check;
    }

    public String getPassword_confirm() {
        return password_confirm;
    }

    public String getPassword_new() {
        return password_new;
    }

    public String getPassword_old() {
        return password_old;
    }

    public String getPid_user() {
        return pid_user;
    }

    public boolean isPassword_default() {
        return password_default;
    }

    public void setActivity_password(int activity_password) {
        this.activity_password = activity_password;
    }

    public void setPassword_check(int password_check) {
        this.password_check = password_check;
    }

    public void setPassword_confirm(String password_confirm) {
        this.password_confirm = password_confirm;
    }

    public void setPassword_default(boolean password_default) {
        this.password_default = password_default;
    }

    public void setPassword_new(String password_new) {
        this.password_new = password_new;
    }

    public void setPassword_old(String password_old) {
        this.password_old = password_old;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
