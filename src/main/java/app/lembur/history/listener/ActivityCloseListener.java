/*
 * Closes the Lembur activity by calling finish on it when the attached view is clicked.
 */
package app.lembur.history.listener;

import android.view.View;

import com.calnovik.general.jiep.lembur.activity.Lembur;

public class ActivityCloseListener implements View.OnClickListener {

    private final Lembur activity;

    public ActivityCloseListener(final Lembur activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.finish();
    }
}
