package com.calnovik.onepama.aria.hrga.model.Interface;

/**
 * Hands the edits made inside an overtime (SKL) row back to the screen that owns the list, by the
 * row's adapter position.
 */
public interface RecyclerSklListener {
    void onStartChange(int adapterPosition, String start);

    void onStopChange(int adapterPosition, String stop);

    void onNrpBawahanChange(int adapterPosition, String nrp_lembur);

    void onUraianPekerjaanChange(int adapterPosition, String uraian_pekerjaan);
}
