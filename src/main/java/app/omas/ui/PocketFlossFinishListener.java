package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.PocketFlossUpdateOperator;

// Click listener for use on the activity finish button.
// Finish this PocketFlossUpdateOperator Activity on click.
public class PocketFlossFinishListener implements View.OnClickListener {
    public final PocketFlossUpdateOperator activity;

    public PocketFlossFinishListener(final PocketFlossUpdateOperator activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the screen given to the constructor.
        activity.finish();
    }
}
