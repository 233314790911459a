/*
 * Holds one selectable code/description pair in RELATION2I and RELATION_DESC2I, public Strings
 * with accessors that only read or assign, and is Serializable for Java object serialization.
 */
package com.calnovik.general.jiep.her_registrasi.model;

import java.io.Serializable;

/** Ini untuk menentukan Relation yang dipilih Karyawan pada menu Registrasi HER
 * */
public class ClsRelation implements Serializable {
    public String RELATION2I;
    public String RELATION_DESC2I;

    public String getRELATION2I() {
        return RELATION2I;
    }

    public String getRELATION_DESC2I() {
        return RELATION_DESC2I;
    }

    public void setRELATION2I(String RELATION2I) {
        this.RELATION2I = RELATION2I;
    }

    public void setRELATION_DESC2I(String RELATION_DESC2I) {
        this.RELATION_DESC2I = RELATION_DESC2I;
    }
}
