/*
 * Groups a user pid, a device id and a token string in one mutable object; the getters and setters
 * are direct field reads and writes with no checks, and each field stays null until set.
 */
package com.calnovik.onepama.model;

public class ClsUpdateFirebaseTokenNew {
    public String pid_user;
    public String device_id;
    public String token;

    public String getDevice_id() {
        return device_id;
    }

    public String getPid_user() {
        return pid_user;
    }

    public String getToken() {
        return token;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setPid_user(String pid_user) {
        this.pid_user = pid_user;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
