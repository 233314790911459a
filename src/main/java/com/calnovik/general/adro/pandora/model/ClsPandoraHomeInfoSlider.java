package com.calnovik.general.adro.pandora.model;

/**
 * Gson model of app.util.ApiClient's replies, written from its callers (ApiClient and the screens that read it):
 * the members they use. An info of the Pandora home's slider (SliderAdapter): its title and picture.
 */
public class ClsPandoraHomeInfoSlider {
    public String pid;
    public String judul;
    public String gambar;

    public String getJudul() {
        return judul;
    }

    public String getGambar() {
        return gambar;
    }
}
