package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PocketFlossUpdateOperator;

// Click listener for the PocketFlossUpdateOperator activity.
// On click, insertOperator is called.
public class PocketFlossUpdateClickListener implements View.OnClickListener {
    public final PocketFlossUpdateOperator activity;

    public PocketFlossUpdateClickListener(final PocketFlossUpdateOperator activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls the static insertOperator with the stored screen, which does all the work.
        PocketFlossUpdateOperator.insertOperator(activity);
    }
}
