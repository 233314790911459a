/*
 * On click, builds a PhotoSourceSheet with two choices and shows it on the
 * DetailListMonitoringActivity. The first choice dismisses the sheet and opens the camera, storing
 * the returned image path on the activity. The second opens the gallery with the gallery request
 * code.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.DetailListMonitoringActivity;

import app.auth.account.CameraPicker;
import app.auth.account.PhotoSourceSheet;
import app.text.ViewUtils;

public class DetailOptionsClickListener implements View.OnClickListener {

    private final DetailListMonitoringActivity activity;

    public DetailOptionsClickListener(DetailListMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored on the activity so both inner handlers dismiss the same sheet instance that is
        // shown below.
        activity.dialogHelper = new PhotoSourceSheet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.dialogHelper.dismiss();
                activity.imagePath = new CameraPicker().openCamera(activity, DetailListMonitoringActivity.requestCamera);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is handed to dismissAndCreate, and its result opens the gallery.
                ViewUtils.dismissAndCreate(activity.dialogHelper).openGallery(activity, DetailListMonitoringActivity.requestGallery);
            }
        });

        activity.dialogHelper.show(activity.getSupportFragmentManager(), activity.dialogHelper.getTag());
    }
}
