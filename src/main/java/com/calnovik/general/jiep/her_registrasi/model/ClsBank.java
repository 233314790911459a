package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/**
 * A bank the employee may pick on the HER registration form: its code and name.
 */
public class ClsBank implements Serializable {
    public String BANK_CODE;
    public String BANK_DESC;

    public String getBANK_CODE() {
        return BANK_CODE;
    }

    public String getBANK_DESC() {
        return BANK_DESC;
    }
}
