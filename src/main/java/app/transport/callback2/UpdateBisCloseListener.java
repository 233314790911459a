/*
 * Click listener that finishes the TransportUpdateGantiBis activity. UpdateBisResultCallback
 * attaches it to the Ok button of its non-cancelable success dialog.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateGantiBis;

public class UpdateBisCloseListener implements View.OnClickListener {
    public final TransportUpdateGantiBis updateActivity;

    public UpdateBisCloseListener(TransportUpdateGantiBis updateActivity) {
        this.updateActivity = updateActivity;
    }

    @Override
    public void onClick(View v) {
        updateActivity.finish();
    }
}
