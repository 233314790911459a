/*
 * Click handler that finishes the METInputMOM screen it holds. MomSubmitCallback uses it as the Ok
 * button of its success dialog.
 */
package app.meeting.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.imeet.activity.METInputMOM;

public class MomCloseClick implements View.OnClickListener {
    public final METInputMOM mom;

    public MomCloseClick(METInputMOM meeting) {
        this.mom = meeting;
    }

    @Override
    public void onClick(View v) {
        mom.finish();
    }
}
