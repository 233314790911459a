package com.calnovik.general.model;

/**
 * One answer of ServiceApi: a pinged device of the Ki Termo network monitor (Servicekitermo/GetPingDevice), as
 * TermoNetwork's DeviceAdapter shows it: the device, its address and place, whether it answers and since when.
 */
public class ClsPingMonitoring {
    public String device_name;
    public String ip_address;
    public String location;
    public String status;
    public String last_check;

    public String getDevice_name() {
        return device_name;
    }

    public String getIp_address() {
        return ip_address;
    }

    public String getLocation() {
        return location;
    }

    public String getStatus() {
        return status;
    }

    public String getLast_check() {
        return last_check;
    }
}
