/*
 * Dialog button listener that opens PendingUploadActivity from CreateTSMIActivity, whichever
 * button index it receives.
 */
package h.x.i.imagepager.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.calnovik.general.jiep.tsmi.activity.CreateTSMIActivity;
import com.calnovik.general.jiep.tsmi.activity.PendingUploadActivity;

public class UploadPendingListener implements DialogInterface.OnClickListener {
    final public CreateTSMIActivity activity;
    public UploadPendingListener(CreateTSMIActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor the calling activity is closed here, so the create screen stays
        // behind the pending list.
        activity.startActivity(new Intent(activity, PendingUploadActivity.class));
    }
}
