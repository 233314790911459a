/*
 * Confirm-button handler that deletes one PengembanganLain entry by passing the activity and two
 * ids from the captured entry to the static DetailListTeknikalActivity.deletePengembangan.
 */
package app.activity.listener;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.pertama_online.activity.DetailListTeknikalActivity;
import com.calnovik.general.jiep.pertama_online.model.ClsGetDetailTeknikal;

public class PengembanganLainClickListener implements SweetAlertDialog.OnSweetClickListener {
    private final DetailListTeknikalActivity activity;
    private final ClsGetDetailTeknikal.PengembanganLain lain;

    public PengembanganLainClickListener(DetailListTeknikalActivity activity, ClsGetDetailTeknikal.PengembanganLain lain) {
        this.activity = activity;
        this.lain = lain;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Positional order: getpID_IDP_PENGEMBANGAN_LAIN first, then getpID_IDP_TENAGA_AHLI.
        DetailListTeknikalActivity.deletePengembangan(activity, lain.getpID_IDP_PENGEMBANGAN_LAIN(), lain.getpID_IDP_TENAGA_AHLI());
    }
}
