package com.calnovik.onepama.model;

/**
 * Report of a VPN found on the device: the device id and the user it was found for.
 */
public class ClsVpnLog {
    public String device_id;
    public String username;

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
