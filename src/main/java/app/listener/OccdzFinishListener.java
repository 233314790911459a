/*
 * Snackbar callback that finishes the Occdz activity once the snackbar is dismissed; showing it
 * does nothing.
 */
package app.listener;

import com.calnovik.occ.activity.Occdz;

import app.auth.account.SnackbarHelper;

public class OccdzFinishListener implements SnackbarHelper.SnackbarCallback {

    public final Occdz occdz;

    public OccdzFinishListener(Occdz activity) {
        this.occdz = activity;
    }

    @Override
    public void onShown() {

    }

    @Override
    public void onDismissed() {
        occdz.finish();
    }
}
