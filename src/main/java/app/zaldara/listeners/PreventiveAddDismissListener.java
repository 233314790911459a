/*
 * Closes ZaldaraPreventiveAdd once its snackbar is dismissed, so the message stays visible until
 * then; the shown hook does nothing.
 */
package app.zaldara.listeners;

import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveAdd;

import app.auth.account.SnackbarHelper;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class PreventiveAddDismissListener implements SnackbarHelper.SnackbarCallback {
    public final ZaldaraPreventiveAdd activity;

    @Override
    public void onShown() {

    }

    @Override
    public void onDismissed() {
        activity.finish();
    }
}
