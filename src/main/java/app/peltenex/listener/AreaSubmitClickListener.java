/*
 * Handles the submit tap on PeltenexAreaInput. When the screen's update flag is "yes", it shows a
 * progress dialog and sends an authenticated area update for the record's pid, with
 * AreaSubmitCallback closing the dialog; it then calls submitArea. When the flag is "no", it calls
 * submitArea alone. Any other value does nothing.
 */
package app.peltenex.listener;

import retrofit2.Call;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexAreaInput;

import app.util.ApiContainer;

public class AreaSubmitClickListener implements View.OnClickListener {

    public final PeltenexAreaInput activity;

    public AreaSubmitClickListener(PeltenexAreaInput activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // equals is called on update itself, so the flag must be non-null before the first tap.
        if (activity.update.equals("yes")) {
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                    .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            // A missing token is sent as an empty string rather than the request being skipped.
            Call<ReturnValue> call = ApiContainer.createAuthService().updatePeltenexArea(activity.preferences.getString("token", ""), activity.pid);
            try {
                // enqueue returns at once, so submitArea below runs without waiting for the update
                // reply. The catch only matters if queueing itself throws, and then it closes the
                // dialog.
                call.enqueue(new AreaSubmitCallback(activity, progressDialog));
            } catch (Exception e) {
                progressDialog.dismiss();
            }
            PeltenexAreaInput.submitArea(activity);
        } else if (activity.update.equals("no")) {
            PeltenexAreaInput.submitArea(activity);
        }
    }
}
