/*
 * Asks for confirmation before deleting a unit row and, on Yes, sends the delete request for that
 * row's header id. The confirm dialog is built on the adapter's context, while the spinner and the
 * stored token come from the static GartaVexActivity.instance, which must be set when Yes is
 * tapped. GartaVexCallback receives that activity and the spinner, so closing the spinner and
 * reacting to the result are left to the callback.
 */
package app.gartavex.adapter;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.jiep.mon_unit_standby.activity.GartaVexActivity;
import com.calnovik.onepama.general.R;

import app.data.remote.api.ApiClient;

import app.standby.callback.GartaVexCallback;

public class DeleteUnitClickListener implements View.OnClickListener {
    public final GartaVexAdapter adapter;
    public final int position;

    public DeleteUnitClickListener(GartaVexAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        com.yarolegovich.lovelydialog.AbsLovelyDialog<com.yarolegovich.lovelydialog.LovelyStandardDialog> dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(adapter.context, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

        dialog.setTopColorRes(R.color.colorPrimary);

        // The same dialog object is cast to LovelyStandardDialog to reach the button, icon, title
        // and message setters.
        com.yarolegovich.lovelydialog.LovelyStandardDialog confirmDialog = (com.yarolegovich.lovelydialog.LovelyStandardDialog) dialog;
        confirmDialog.setButtonsColorRes(R.color.colorPrimary);
        confirmDialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        confirmDialog.setTitle("Confirm");
        confirmDialog.setMessage("Are you sure?");
        confirmDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GartaVexActivity activity = GartaVexActivity.instance;
                // The header id is read when Yes is pressed, from the adapter's current units list
                // at the stored position, so the position must still be valid then.
                String pid_header = adapter.units.get(position).getPid_header();

                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Loading...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // show() comes before the tint below because the dialog builds its progress view
                // while showing; looking up android.R.id.progress earlier would find nothing.
                progressDialog.show();
                ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

                // deletes the selected header; the callback handles the result
                ApiClient.getService().deleteUnitStandby(activity.preferences.getString("token", ""), pid_header)
                        .enqueue(new GartaVexCallback(activity, progressDialog));
            }
        });
        confirmDialog.setNegativeButton("No", null);
        confirmDialog.show();
    }
}
