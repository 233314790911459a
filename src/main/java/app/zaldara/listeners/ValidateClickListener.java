/*
 * Posts the requested spareparts for validation. A spinner progress dialog is shown, each item is
 * stamped with the activity's technician NRP, and the list is sent with the activity token.
 * ValidateCallback receives the result and closes the dialog.
 */
package app.zaldara.listeners;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.jiep.zaldara.activity.ValidasiPengambilanSparepartActivity;
import com.calnovik.general.jiep.zaldara.model.ClsZaldaraGetRequestedSparepart;

import app.util.ApiContainer;
import lombok.RequiredArgsConstructor;

import java.util.List;

@RequiredArgsConstructor
public class ValidateClickListener implements View.OnClickListener {
    public final ValidasiPengambilanSparepartActivity activity;

    @Override
    public void onClick(View v) {
        List<ClsZaldaraGetRequestedSparepart> items = activity.items;

        ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Loading....");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.show();
        // tint the spinner in the app's blue
        ((ProgressBar) pd.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);

        // Items are changed in place on the activity's own list, so the stamped NRP stays on them
        // after the post; an empty list is still posted.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setTechnician_nrp(activity.technicianNrp);
        }
        // enqueue runs the call asynchronously, so onClick returns while the progress dialog is
        // still showing.
        ApiContainer.getZaldaraApi().postValidateRequestedSparepart(activity.token, items).enqueue(new ValidateCallback(activity, pd));
    }
}
