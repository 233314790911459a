package com.calnovik.new_points.model;

import java.io.Serializable;

/**
 * One verification choice of a financial facilitator (the FA validation screens' spinner rows,
 * sent back as the chosen VERIFIKASI_DESC).
 */
public class ClsVerifikasi implements Serializable {
    public String VERIFIKASI_DESC;

    public String getVERIFIKASI_DESC() {
        return VERIFIKASI_DESC;
    }

    public void setVERIFIKASI_DESC(String VERIFIKASI_DESC) {
        this.VERIFIKASI_DESC = VERIFIKASI_DESC;
    }

    /** The spinner's ArrayAdapter shows this, and the national screen matches the recorded FA_PAMA against it. */
    @Override
    public String toString() {
        return VERIFIKASI_DESC;
    }
}
