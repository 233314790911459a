/*
 * Dialog button listener that, whichever button it is attached to, calls CreateTSMIActivity's
 * static retryDataMaster with the stored activity.
 */
package h.x.i.imagepager.listeners;

import android.content.DialogInterface;

import com.calnovik.general.jiep.tsmi.activity.CreateTSMIActivity;

public class SkipUploadListener implements DialogInterface.OnClickListener {
    final public CreateTSMIActivity activity;
    public SkipUploadListener(CreateTSMIActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here, and the button index is ignored.
        CreateTSMIActivity.retryDataMaster(activity);
    }
}
