/*
 * On click, shows a blue-tinted spinner dialog and posts the return validation for the activity's
 * pidSubmission and technicianNrp with its token. SparepartReturnCallback then closes the dialog
 * and reports the outcome.
 */
package app.zaldara.listeners;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.jiep.zaldara.activity.ValidasiPengembalianSparepartActivity;

import app.util.ApiContainer;

public class SparepartReturnSubmitClickListener implements View.OnClickListener {
    public final ValidasiPengembalianSparepartActivity activity;

    public SparepartReturnSubmitClickListener(ValidasiPengembalianSparepartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("Loading....");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.show();
        // Fetched after show() so the view exists; SRC_IN keeps the spinner's shape and replaces
        // its colour with the tint.
        ProgressBar progressBar = dialog.findViewById(android.R.id.progress);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#0065B3"),
                PorterDuff.Mode.SRC_IN);

        ApiContainer.getZaldaraApi().postSparepartValidationByGl(activity.token,
                activity.pidSubmission, activity.technicianNrp).enqueue(new SparepartReturnCallback(activity, dialog));
    }
}
