/*
 * Holds one address record as twenty public fields, seventeen strings and three ints, each with a
 * getter and setter. No field is parsed or validated. ip, mask and gateway are plain strings, so a
 * malformed address is stored as readily as a well-formed one. The three int fields default to 0,
 * which cannot be told apart from an explicit zero.
 */
package com.calnovik.general.model;

public class ClsTermoAddresses {
    /**
     * id is an int, so no null can mark a record whose id was never assigned; such a record reads
     * as 0.
     */
    public int id;
    public String client;
    public String notes;
    /**
     * netid and groupid are plain ints; nothing here checks that they match any existing entry.
     */
    public int netid;
    /**
     * ip, mask and gateway are independent strings; this class never checks that the gateway falls
     * within the network that ip and mask describe.
     */
    public String ip;
    public String mask;
    public String gateway;
    public String deviceowner;
    public String devicemanufacturer;
    public String devicetype;
    public String devicemodel;
    public String devicelocation;
    public String description;
    /**
     * The three devicecustom fields are untyped extra strings whose content is whatever the caller
     * stores.
     */
    public String devicecustom1;
    public String devicecustom2;
    public String devicecustom3;
    /**
     * phone and email are stored as given, with no format check.
     */
    public String phone;
    public String email;
    public int groupid;
    public String clientcontract;

    /**
     * Accessors are grouped alphabetically by property rather than in field order. Each pair is
     * written by hand, so a new field needs its own getter and setter added.
     */
    public String getClient() {
        return client;
    }
    public void setClient(String client) {
        this.client = client;
    }

    public String getClientcontract() {
        return clientcontract;
    }
    public void setClientcontract(String clientcontract) {
        this.clientcontract = clientcontract;
    }

    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDevicecustom1() {
        return devicecustom1;
    }
    public void setDevicecustom1(String devicecustom1) {
        this.devicecustom1 = devicecustom1;
    }

    public String getDevicecustom2() {
        return devicecustom2;
    }
    public void setDevicecustom2(String devicecustom2) {
        this.devicecustom2 = devicecustom2;
    }

    public String getDevicecustom3() {
        return devicecustom3;
    }
    public void setDevicecustom3(String devicecustom3) {
        this.devicecustom3 = devicecustom3;
    }

    public String getDevicelocation() {
        return devicelocation;
    }
    public void setDevicelocation(String devicelocation) {
        this.devicelocation = devicelocation;
    }

    public String getDevicemanufacturer() {
        return devicemanufacturer;
    }
    public void setDevicemanufacturer(String devicemanufacturer) {
        this.devicemanufacturer = devicemanufacturer;
    }

    public String getDevicemodel() {
        return devicemodel;
    }
    public void setDevicemodel(String devicemodel) {
        this.devicemodel = devicemodel;
    }

    public String getDeviceowner() {
        return deviceowner;
    }
    public void setDeviceowner(String deviceowner) {
        this.deviceowner = deviceowner;
    }

    public String getDevicetype() {
        return devicetype;
    }
    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public String getGateway() {
        return gateway;
    }
    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public int getGroupid() {
        return groupid;
    }
    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }
    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }
    public void setMask(String mask) {
        this.mask = mask;
    }

    public int getNetid() {
        return netid;
    }
    public void setNetid(int netid) {
        this.netid = netid;
    }

    public String getNotes() {
        return notes;
    }
    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
