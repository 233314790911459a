package com.calnovik.onepama.aria.hrga.model.Interface;

/**
 * Hands the values of a leave letter (surat cuti) row back to the screen that owns the list, by the
 * row's position.
 */
public interface RecyclerSutuLister {
    void onNama(int position, String nama);

    void onNomorst(int position, String nomorst);

    void onNrp(int position, String nrp);
}
