/*
 * Click listener that passes the OPAExceptionActionOmas activity it holds to that class's static
 * submitException each time any attached view is clicked.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OPAExceptionActionOmas;

public class ExceptionActionClickListener implements View.OnClickListener {
    public final OPAExceptionActionOmas activity;

    public ExceptionActionClickListener(OPAExceptionActionOmas activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OPAExceptionActionOmas.submitException(activity);
    }
}
