/*
 * Submits the transfer with busy set to false, which makes PengalihanSubmitCallback show a success
 * banner instead of opening the sparepart validation screen.
 */
package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.PengalihanAssigmentActivity;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class CancelClickListener implements View.OnClickListener {
    public final PengalihanAssigmentActivity activity;

    @Override
    public void onClick(View v) {
        activity.busy = false;

        PengalihanAssigmentActivity.submitTransfer(activity);
    }
}
