/*
 * Snackbar callback that finishes the Occdr activity once the snackbar is dismissed; showing it
 * does nothing.
 */
package app.listener;

import com.calnovik.occ.activity.Occdr;

import app.auth.account.SnackbarHelper;

public class OccdrFinishListener implements SnackbarHelper.SnackbarCallback {

    public final Occdr occdr;

    public OccdrFinishListener(Occdr activity) {
        this.occdr = activity;
    }
    @Override
    public void onShown() {

    }

    @Override
    public void onDismissed() {
        occdr.finish();
    }
}
