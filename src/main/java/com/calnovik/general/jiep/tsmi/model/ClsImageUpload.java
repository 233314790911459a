package com.calnovik.general.jiep.tsmi.model;

/**
 * A photo of a TSMI inspection waiting for upload: the local inspection id and the file.
 */
public class ClsImageUpload {
    public String id_tsmi_lokal;
    public String image;
}
