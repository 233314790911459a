/*
 * Click handler that hands its stored activity to the static OmasNotAttend.submitNotAttend on
 * every click.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OmasNotAttend;

public class NotAttendClickListener implements View.OnClickListener {

    public final OmasNotAttend activity;

    public NotAttendClickListener(OmasNotAttend activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OmasNotAttend.submitNotAttend(activity);
    }
}
