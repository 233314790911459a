/*
 * Holds a string id and an int posisi. posisi starts at 0, so an unset value and a zero look
 * alike.
 */
package com.calnovik.general.model;

public class ClsPosisi {
    public String getId() {
        return id;
    }

    public int getPosisi() {
        return posisi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPosisi(int posisi) {
        this.posisi = posisi;
    }

    public String id;
    public int posisi;
}
