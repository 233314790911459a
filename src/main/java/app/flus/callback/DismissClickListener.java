/*
 * Click handler that closes the popupWindow held by InputCoachingSafetyActivity. The window is
 * read from the activity when the click happens, so it dismisses whichever popup the activity
 * holds at that moment.
 */
package app.flus.callback;

import android.view.View;

import com.calnovik.general.jiep.flus.activity.InputCoachingSafetyActivity;

public class DismissClickListener implements View.OnClickListener {

    public final InputCoachingSafetyActivity activity;

    public DismissClickListener(InputCoachingSafetyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupWindow.dismiss();
    }
}
