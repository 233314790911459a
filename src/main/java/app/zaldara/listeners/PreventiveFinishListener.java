/*
 * Runs when the preventive detail screen's snackbar is dismissed. With status 0 it first opens
 * ZaldaraPreventiveFinish for the same preventiveTrans, with auto_finish set to 1; any other
 * status only closes the screen. The detail screen is finished in both cases.
 */
package app.zaldara.listeners;

import android.content.Intent;

import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveDetail;
import com.calnovik.general.jiep.zaldara.activity.ZaldaraPreventiveFinish;

import app.auth.account.SnackbarHelper;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class PreventiveFinishListener implements SnackbarHelper.SnackbarCallback {
    public final ZaldaraPreventiveDetail detail;
    public final int status;

    @Override
    public void onShown() {

    }

    @Override
    public void onDismissed() {

        if (status == 0) {
            Intent intent = new Intent(detail, ZaldaraPreventiveFinish.class);
            intent.putExtra("data_object", detail.preventiveTrans);
            intent.putExtra("auto_finish", 1);

            detail.startActivity(intent);
        }
        detail.finish();
    }
}
