/*
 * Click handler that finishes the BelnoTixAssignGL activity it holds. AssignSaveCallback attaches
 * it to the Ok button of its success dialog, so confirming a save closes the screen.
 */
package app.belnotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;

public class AssignGlFinishListener implements View.OnClickListener {
    public final BelnoTixAssignGL belnoTixActivity;

    public AssignGlFinishListener(BelnoTixAssignGL activity) {
        this.belnoTixActivity = activity;
    }

    @Override
    public void onClick(View v) {
        belnoTixActivity.finish();
    }

}
