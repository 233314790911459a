package app.phd.callback;

import android.view.View;

import com.calnovik.general.mtbu.phd.activity.PHDMenu;

/**
 * The Ok of the PHD menu's under-supervision result printout: the dialog closes and the menu's header is
 * read again from the stored result.
 */
public class SupervisionOkListener implements View.OnClickListener {

    private final PHDMenu activity;

    public SupervisionOkListener(PHDMenu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshStatus();
    }
}
