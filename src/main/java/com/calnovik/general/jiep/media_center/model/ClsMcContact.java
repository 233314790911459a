package com.calnovik.general.jiep.media_center.model;

/**
 * One contact of the media-center response: who to call (nama) and the number (no_telp).
 */
public class ClsMcContact {
    public String nama;
    public String no_telp;

    public String getNama() {
        return nama;
    }

    public String getNo_telp() {
        return no_telp;
    }
}
