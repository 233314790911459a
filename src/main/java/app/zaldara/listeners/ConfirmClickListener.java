/*
 * Submits the transfer with busy set to true, which makes PengalihanSubmitCallback open
 * ValidationSparepartMoveActivity with both technician NRPs and finish this screen on success.
 */
package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.PengalihanAssigmentActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ConfirmClickListener implements View.OnClickListener {
    public final PengalihanAssigmentActivity activity;

    @Override
    public void onClick(View v) {
        activity.busy = true;

        PengalihanAssigmentActivity.submitTransfer(activity);
    }
}
