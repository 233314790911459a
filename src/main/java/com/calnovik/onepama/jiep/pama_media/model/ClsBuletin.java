package com.calnovik.onepama.jiep.pama_media.model;

/**
 * One PAMA media bulletin: its cover image address (sampul), its header and its content (isi), which the
 * row's tap shows (HTML text, or the address of a page or PDF).
 */
public class ClsBuletin {
    public String sampul;
    public String header;
    public String isi;

    public String getSampul() {
        return sampul;
    }

    public String getHeader() {
        return header;
    }

    public String getIsi() {
        return isi;
    }
}
