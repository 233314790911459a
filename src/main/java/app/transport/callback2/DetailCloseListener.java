/*
 * Click handler that finishes the departure/return detail screen it holds, whatever view was
 * clicked. DetailResultCallback attaches it to the Ok button of its success dialog.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportDetailBerangkatPulang;

public class DetailCloseListener implements View.OnClickListener {
    public final TransportDetailBerangkatPulang activity;

    public DetailCloseListener(TransportDetailBerangkatPulang activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
