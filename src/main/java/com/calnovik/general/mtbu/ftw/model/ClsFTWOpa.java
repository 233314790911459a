package com.calnovik.general.mtbu.ftw.model;

/**
 * OPA wearable status of an employee (is_opa 0 when not registered).
 */
public class ClsFTWOpa {
    public String nrp;
    public String nama;
    public int is_opa;
    public String updateat;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public int getIs_opa() {
        return is_opa;
    }

    public String getUpdateat() {
        return updateat;
    }
}
