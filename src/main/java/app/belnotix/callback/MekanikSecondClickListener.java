/*
 * Each click, from any view, calls the static closeWo with the activity stored at construction;
 * the clicked view is ignored, so only that activity reaches closeWo.
 */
package app.belnotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignForMekanik;

/**
 * Click listener that delegates to {@link BelnoTixAssignForMekanik#closeWo(BelnoTixAssignForMekanik)}.
 */
public class MekanikSecondClickListener implements View.OnClickListener {

    public final BelnoTixAssignForMekanik activity;

    public MekanikSecondClickListener(BelnoTixAssignForMekanik activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BelnoTixAssignForMekanik.closeWo(activity);
    }
}
