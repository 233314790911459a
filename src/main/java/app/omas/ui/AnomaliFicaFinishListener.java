/*
 * Closes the AnomaliInputFica screen when the view this listener is attached to is clicked,
 * holding the activity only to call finish.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.AnomaliInputFica;

public class AnomaliFicaFinishListener implements View.OnClickListener {
    public final AnomaliInputFica activity;

    public AnomaliFicaFinishListener(AnomaliInputFica activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
