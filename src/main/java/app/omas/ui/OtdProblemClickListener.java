/*
 * Click handler that passes its OPAProblemOmasOTD activity to the static submitFollowupOtd method,
 * starting a followup submission on each click.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OPAProblemOmasOTD;

public class OtdProblemClickListener implements View.OnClickListener {
    public final OPAProblemOmasOTD activity;
    public OtdProblemClickListener(OPAProblemOmasOTD oPAProblemOmasOTD) {
        this.activity = oPAProblemOmasOTD;
    }
    public void onClick(View view) {
        OPAProblemOmasOTD.submitFollowupOtd(this.activity);
    }
}
