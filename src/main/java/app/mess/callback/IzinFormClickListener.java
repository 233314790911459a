package app.mess.callback;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.mess.activity.MessExGeoFormIjinActivity;
import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.onepama.R;

import app.text.ViewUtils;
import app.util.ApiContainer;
import retrofit2.Call;

import java.util.UUID;

/**
 * Handles the submit button for two modes: closing an existing record when a display mode is set,
 * otherwise creating a new permit request.
 */
public class IzinFormClickListener implements View.OnClickListener {
    public final MessExGeoFormIjinActivity activity;

    public IzinFormClickListener(MessExGeoFormIjinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ClsAigis cls = new ClsAigis();
        // A non-null display mode means a record is being closed, which sends the close text and
        // attachment link for the current pid.
        if (activity.displayMode != null) {
            ClsAigis aigis = new ClsAigis();
            aigis.setPid(activity.pid);
            aigis.setClosedesc(activity.closeDescInput.getText().toString());
            aigis.setLink(ApiContainer.getLink(activity.attachment));
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage("Loading...");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.show();
            ((ProgressBar) dialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                    .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            Call<ReturnValue> call = ApiContainer.getApi().closeAigis(activity.sharedPreferences.getString("token", ""), aigis, activity.pid);
            try {
                call.enqueue(new AigisSubmitCallback(activity, dialog));
            } catch (Exception e) {
                // enqueue failures are ignored
            }
        } else {
            // getText().toString() never returns null, so only the empty-text check that follows
            // actually blocks an empty field.
            if (activity.startTimeField.getText().toString() == null) {
                ApiContainer.showAlertPlain(activity, "Info", "Pastikan jam Keluar dan Masuk diisi!", R.drawable.ic_info);
            } else if (ViewUtils.textEquals(activity.startTimeField, "") || ViewUtils.textEquals(activity.stopTimeField, "")
                    || activity.stopTimeField.getText().toString() == null) {
                ApiContainer.showAlertPlain(activity, "Info", "Pastikan jam Keluar dan Masuk diisi!", R.drawable.ic_info);
            } else if (ViewUtils.textEquals(activity.descInput, "")) {
                ApiContainer.showAlertPlain(activity, "Info", "Pastikan Keterangan diisi!", R.drawable.ic_info);
            } else {
                ClsIzin izin = new ClsIzin();
                // Each new request gets a fresh random pid, so resubmitting sends a separate
                // record each time.
                izin.setPid(UUID.randomUUID().toString());
                izin.setTanggal(activity.tanggal);
                izin.setTanggal_in(activity.tanggalIn);
                izin.setTujuan(activity.tujuanSpinner.getSelectedItem().toString());
                izin.setKeperluan(activity.keperluanSpinner.getSelectedItem().toString());
                // Check-in takes the stop field and check-out takes the start field.
                izin.setCek_in(activity.stopTimeField.getText().toString());
                izin.setCek_out(activity.startTimeField.getText().toString());
                izin.setKeterangan(activity.descInput.getText().toString());
                ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage("Loading...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.show();
                ((ProgressBar) dialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                Call<ReturnValue> call = ApiContainer.getApi().submitIzin(activity.sharedPreferences.getString("token", ""), izin, "create");
                Log.i(call.toString(), "loging " + izin.toString());
                try {
                    call.enqueue(new IzinSubmitCallback(activity, dialog));
                } catch (Exception e) {
                    // enqueue failures are ignored
                }
            }
        }
    }
}
