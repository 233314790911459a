/*
 * Confirm-button handler for a SweetAlertDialog that finishes the CollectingData activity when
 * pressed; it does not dismiss the dialog before finishing.
 */
package app.sap.callback;

import com.calnovik.sap.activity.CollectingData;

import cn.pedant.SweetAlert.SweetAlertDialog;
public class CollectingDataCloseListener implements SweetAlertDialog.OnSweetClickListener{

    public final CollectingData activity;

    public CollectingDataCloseListener(CollectingData activity){
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog confirmDialog) {
        activity.finish();
    }

}
