package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OPAExceptionActionOmas;

/**
 * Ok of the info shown after an OPA exception was stored: the screen's list of exceptions is read again, so the new
 * one shows in it.
 */
public class OpaExceptionInfoOkListener implements View.OnClickListener {
    public final OPAExceptionActionOmas activity;

    public OpaExceptionInfoOkListener(OPAExceptionActionOmas activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getDataDocument();
    }
}
