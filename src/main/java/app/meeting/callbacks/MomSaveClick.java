/*
 * Click handler that passes its METInputMOM screen to the static sendMom call when clicked.
 */
package app.meeting.callbacks;

import android.view.View;

import com.calnovik.general.mtbu.imeet.activity.METInputMOM;

public class MomSaveClick implements View.OnClickListener {
    public final METInputMOM mom;

    public MomSaveClick(METInputMOM meeting) {
        this.mom = meeting;
    }

    @Override
    public void onClick(View v) {
        METInputMOM.sendMom(mom);
    }
}
