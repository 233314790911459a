package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosAssignOperatorUnit;

/**
 * The "Ok" of WosAssignOperatorUnit's info dialog ("Status Anda Mancal Unit"), shown once the operator has
 * confirmed starting or stopping the Mancal timer: the status is set, so the screen closes, as the other
 * WOS screens' Ok after a sent change does (WosMappingFinishClickListener).
 */
public class StatusClickListener implements View.OnClickListener {
    private final WosAssignOperatorUnit activity;

    public StatusClickListener(WosAssignOperatorUnit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
