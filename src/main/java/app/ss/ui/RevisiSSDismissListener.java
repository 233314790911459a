/*
 * Closes the popup of a RevisiSSActivity on click. It reads activity.popupWindow at click time, so
 * the most recently stored popup is dismissed.
 */
package app.ss.ui;

import android.view.View;

import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;

public class RevisiSSDismissListener implements View.OnClickListener {

    public final RevisiSSActivity activity;

    public RevisiSSDismissListener(RevisiSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
