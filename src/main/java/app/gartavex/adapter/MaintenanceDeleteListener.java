/*
 * Asks for confirmation before deleting a maintenance record, then sends the delete request if the
 * user taps Yes. The record's pid_header is read from the adapter's displayedItems at the bound
 * position when Yes is tapped. The request carries the token from the activity's session manager.
 * It is passed, together with a spinner dialog, to MaintenanceCallback.
 */
package app.gartavex.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.jiep.mon_unit_standby.activity.GartaVexMaintenanceActivity;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;
import app.standby.callback.MaintenanceCallback;

public class MaintenanceDeleteListener implements View.OnClickListener{
    public final GartaVexMaintenanceAdapter adapter;
    public final int position;

    public MaintenanceDeleteListener(GartaVexMaintenanceAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog builder = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        builder.setTopColorRes(R.color.colorPrimary);
        builder.setButtonsColorRes(R.color.colorPrimary);
        builder.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        builder.setTitle("Confirm");
        builder.setMessage("Are you sure?");
        builder.setPositiveButton("Yes", v -> {
            // Uses the static GartaVexMaintenanceActivity.instance instead of adapter.context,
            // both for the progress dialog and for the session token. That field must be set by
            // the time Yes is tapped.
            GartaVexMaintenanceActivity activity = GartaVexMaintenanceActivity.instance;
            String pidHeader = adapter.displayedItems.get(position).getPid_header();
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The progress bar view is created only when the dialog is shown, so the tint below
            // must come after show(); earlier, findViewById would return null.
            progressDialog.show();
            ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                    .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            // enqueue sends the request asynchronously. Handling the response, including the open
            // progress dialog, is left to MaintenanceCallback.
            ApiClient.getApi().deleteUnitStandbyMaintenance(activity.sessionManager.getString("token"), pidHeader)
                    .enqueue(new MaintenanceCallback(activity, progressDialog));
        });
        // No has no listener, so it only closes the dialog.
        builder.setNegativeButton("No", null);
        builder.show();
    }
}
