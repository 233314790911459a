/*
 * Holds a KODE_TIM and NAMA_TIM pair as public strings with plain accessors; neither is checked,
 * and the code does not tie one to the other.
 */
package com.calnovik.cdo.model.registrasi;

public class Tim {
    public String KODE_TIM;
    public String NAMA_TIM;

    public String getKODE_TIM() {
        return KODE_TIM;
    }

    public String getNAMA_TIM() {
        return NAMA_TIM;
    }

    public void setKODE_TIM(String kode_tim) {
        this.KODE_TIM = kode_tim;
    }

    public void setNAMA_TIM(String NAMA_TIM) {
        this.NAMA_TIM = NAMA_TIM;
    }
}
