/*
 * Closes the InputPocketFloss screen when the view this listener is attached to is clicked,
 * holding the activity only to call finish.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.InputPocketFloss;

public class InputPocketFlossFinishListener implements View.OnClickListener {
    public final InputPocketFloss activity;

    public InputPocketFlossFinishListener(InputPocketFloss activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
