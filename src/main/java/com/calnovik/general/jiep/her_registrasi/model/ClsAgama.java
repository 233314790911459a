package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/**
 * A religion the employee may pick on the HER registration form.
 */
public class ClsAgama implements Serializable {
    public String field_value;

    public String getField_value() {
        return field_value;
    }
}
