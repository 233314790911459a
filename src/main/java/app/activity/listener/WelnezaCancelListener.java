/*
 * Cancel handler with an empty body: cancelling the dialog it is attached to runs no extra code
 * and touches no activity state.
 */
package app.activity.listener;

import android.content.DialogInterface;

import com.calnovik.general.jiep.pertama_online.activity.DetailPendaftaranWelnezaActivity;

public class WelnezaCancelListener implements DialogInterface.OnCancelListener {
    public WelnezaCancelListener(DetailPendaftaranWelnezaActivity activity) {}

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
