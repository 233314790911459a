/*
 * Click handler that finishes the BelnoTixAssignMIO activity it holds. MioAssignSaveCallback sets
 * it as the Ok action of its success dialog.
 */
package app.belnotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignMIO;

public class MioFinishClickListener implements View.OnClickListener {
    public final BelnoTixAssignMIO belnoTixMioActivity;

    public MioFinishClickListener(BelnoTixAssignMIO activity) {
        this.belnoTixMioActivity = activity;
    }

    @Override
    public void onClick(View v) {
        belnoTixMioActivity.finish();
    }

}
