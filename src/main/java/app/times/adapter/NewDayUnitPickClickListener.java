/*
 * Handles picking a unit from the new-day header screen's unit popup. It writes the unit name into
 * etUnit, clears etHmAwal and shows a spinner progress dialog. It then queues a production end
 * time request with the stored token, whose reply goes to ProduksiEndTimeCallback on the activity.
 * The popup is closed and popupState reset to "0" without waiting for that reply.
 */
package app.times.adapter;

import android.app.ProgressDialog;
import android.view.View;

import app.times.listener.ProduksiEndTimeCallback;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;
import com.calnovik.general.mtbu.times.model.ClsTimesRUnit;

public class NewDayUnitPickClickListener implements View.OnClickListener{
    public final ClsTimesRUnit productModel;

    public NewDayUnitPickClickListener(UnitListAdapter adapter, ClsTimesRUnit productModel) {
        this.productModel = productModel;
    }

    @Override
    public void onClick(View v) {
        TimesInputDataHeaderNewDay activity = TimesInputDataHeaderNewDay.instance;
        String unit = productModel.getUnit();
        productModel.getEgi();
        productModel.getEqclass();
        activity.etUnit.setText(unit);

        // Show progress while the picked unit's data is requested
        activity.progressDialog.setMessage("Please Wait....");
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Touches outside the dialog do not close it, so it stays up until something dismisses it.
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
        activity.etHmAwal.setText("");
        try {
            activity.etHmAwal.setText("");
            // The unit sent is read back from etUnit, so the setText above must run first; any
            // exception while building or queueing the request is caught and ignored.
            ApiContainer.createAuthService()
                    .getProduksiEndTime(activity.prefs.getString("token", ""), activity.etUnit.getText().toString())
                    .enqueue(new ProduksiEndTimeCallback(activity));
        } catch (Exception e) {}
        activity.unitPopup.dismiss();
        activity.popupState = "0";
    }
}
