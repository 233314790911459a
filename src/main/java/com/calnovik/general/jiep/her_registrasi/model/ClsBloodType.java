package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/**
 * A blood type the employee may pick on the HER registration form.
 */
public class ClsBloodType implements Serializable {
    public String BLOOD_TYPE;

    public String getBLOOD_TYPE() {
        return BLOOD_TYPE;
    }
}
