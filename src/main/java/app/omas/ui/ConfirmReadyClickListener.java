package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PocketFlossListData;

/**
 * The "Yes" of the floss list's confirmation that a broken-down unit is ready again: sends the
 * unit's pid and status with the list's insertBreakdown.
 */
public class ConfirmReadyClickListener implements View.OnClickListener {
    public final PocketFlossListData activity;
    public final String pid;
    public final String status;

    public ConfirmReadyClickListener(PocketFlossListData activity, String pid, String status) {
        this.activity = activity;
        this.pid = pid;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        PocketFlossListData.insertBreakdown(activity, pid, status);
    }
}
