/*
 * Confirm-button handler for deleting one competence entry: on click it passes the activity plus
 * two ids, read from the Kompetensi captured at construction, to the static
 * ListRekomendasiTeknikalActivity.deleteKompetensi.
 */
package app.activity.listener;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.pertama_online.activity.ListRekomendasiTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsRekomedasiTeknikal;

public class KompetensiClickListener implements SweetAlertDialog.OnSweetClickListener {
    private final ListRekomendasiTeknikalActivity activity;
    private final ClsRekomedasiTeknikal.Kompetensi kompetensi;

    public KompetensiClickListener(ListRekomendasiTeknikalActivity activity, ClsRekomedasiTeknikal.Kompetensi kompetensi) {
        this.activity = activity;
        this.kompetensi = kompetensi;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // The arguments are positional: getpID_IDP_REKOMENDASI_KOMPETENSI goes first and
        // getpID_IDP_TENAGA_AHLI second.
        ListRekomendasiTeknikalActivity.deleteKompetensi(activity, kompetensi.getpID_IDP_REKOMENDASI_KOMPETENSI(), kompetensi.getpID_IDP_TENAGA_AHLI());
    }
}
