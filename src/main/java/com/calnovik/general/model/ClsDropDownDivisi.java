/*
 * Wraps one list of strings, divisi, reachable as a public field or through its getter and setter.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsDropDownDivisi {
    public List<String> divisi;


    public List<String> getDivisi() {
        return divisi;
    }

    public void setDivisi(List<String> divisi) {
        this.divisi = divisi;
    }
}
