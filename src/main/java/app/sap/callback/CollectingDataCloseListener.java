package app.sap.callback;

import com.calnovik.sap.activity.CollectingData;

import app.core.widget.alert.confirm.ConfirmDialog;

/**
 * Confirm action that closes the CollectingData screen when the user taps the dialog's button.
 */
public class CollectingDataCloseListener implements ConfirmDialog.DialogClickListener{

    public final CollectingData activity;

    public CollectingDataCloseListener(CollectingData activity){
        this.activity = activity;
    }

    @Override
    public void onClick(ConfirmDialog confirmDialog) {
        activity.finish();
    }

}
