/*
 * Click listener that finishes the OmasNotAttend activity it was given, closing that screen on
 * each tap.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OmasNotAttend;

public class CloseActivityClickListener implements View.OnClickListener {
    public final OmasNotAttend activity;

    public CloseActivityClickListener(OmasNotAttend activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
