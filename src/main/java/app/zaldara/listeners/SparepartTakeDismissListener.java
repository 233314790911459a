/*
 * Calls loadData() on ValidasiPengambilanSparepartActivity whenever a dialog this listener is
 * attached to is dismissed, so the screen is refreshed after each such dialog closes.
 */
package app.zaldara.listeners;

import android.content.DialogInterface;

import com.calnovik.general.jiep.zaldara.activity.ValidasiPengambilanSparepartActivity;

public class SparepartTakeDismissListener implements DialogInterface.OnDismissListener {
    public final ValidasiPengambilanSparepartActivity activity;

    public SparepartTakeDismissListener(ValidasiPengambilanSparepartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.loadData();
    }
}
