package com.calnovik.general.jiep.menu_malam.model;

import java.util.List;

/**
 * Choices of the night-meal form: the overtime kinds (jenis lembur) that MenuMalam offers in its multi-choice dialog.
 */
public class ClsDropDownMalem {
    public List<String> jenis_lembur;

    public List<String> getJenis_lembur() {
        return jenis_lembur;
    }
}
