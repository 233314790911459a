/*
 * Click handler that passes the click to the departure/return detail screen's static
 * launchDialogConfirmation, with the screen it holds; the clicked view is ignored.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportDetailBerangkatPulang;

public class DetailActionClickListener implements View.OnClickListener {
    public final TransportDetailBerangkatPulang activity;

    public DetailActionClickListener(TransportDetailBerangkatPulang activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TransportDetailBerangkatPulang.launchDialogConfirmation(activity);
    }
}
