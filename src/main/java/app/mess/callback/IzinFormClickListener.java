/*
 * Handles the submit button of the permit form activity and picks one of two requests by whether
 * the activity's tampil field is set. When it is set, the listener sends a closing update for the
 * record identified by the activity's pid, carrying the closing description and a link built from
 * pathBefore, and AigisSubmitCallback handles the reply. Otherwise it checks the exit time, entry
 * time and description fields, builds a new ClsIzin from the form, and posts it with the "create"
 * action; IzinSubmitCallback handles that reply. Both paths show a spinner progress dialog before
 * enqueuing and pass it to the callback, which dismisses it.
 */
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

public class IzinFormClickListener implements View.OnClickListener {
    public final MessExGeoFormIjinActivity activity;

    public IzinFormClickListener(MessExGeoFormIjinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ClsAigis cls = new ClsAigis();
        if (activity.tampil != null) {
            ClsAigis aigis = new ClsAigis();
            aigis.setPid(activity.pid);
            aigis.setClosedesc(activity.closedField.getText().toString());
            aigis.setLink(ApiContainer.getLink(activity.pathBefore));
            ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage("Loading...");
            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialog.show();
            ((ProgressBar) dialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                    .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            // The auth token comes from the activity's prefs, with an empty string when none is
            // stored; pid is sent both inside the body and as a separate argument.
            Call<ReturnValue> call = ApiContainer.createAuthService().doUpdateDataForAigis(activity.prefs.getString("token", ""), aigis, activity.pid);
            try {
                call.enqueue(new AigisSubmitCallback(activity, dialog));
            } catch (Exception e) {
                // enqueue failures are ignored
            }
        } else {
            if (activity.edtStart.getText().toString() == null) {
                ApiContainer.showAlertPlain(activity, "Info", "Pastikan jam Keluar dan Masuk diisi!", R.drawable.ic_info);
            } else if (ViewUtils.textEquals(activity.edtStart, "") || ViewUtils.textEquals(activity.edtStop, "")
                    || activity.edtStop.getText().toString() == null) {
                ApiContainer.showAlertPlain(activity, "Info", "Pastikan jam Keluar dan Masuk diisi!", R.drawable.ic_info);
            } else if (ViewUtils.textEquals(activity.descInput, "")) {
                ApiContainer.showAlertPlain(activity, "Info", "Pastikan Keterangan diisi!", R.drawable.ic_info);
            } else {
                ClsIzin izin = new ClsIzin();
                // Each submission gets a fresh random UUID as its pid, so repeated taps send
                // distinct ids.
                izin.setPid(UUID.randomUUID().toString());
                izin.setTanggal(activity.startDate);
                izin.setTanggal_in(activity.stopDate);
                izin.setTujuan(activity.spinnerLoc.getSelectedItem().toString());
                izin.setKeperluan(activity.category.getSelectedItem().toString());
                // cek_in takes edtStop's text and cek_out takes edtStart's text; swapping them
                // changes which time the server receives in each field.
                izin.setCek_in(activity.edtStop.getText().toString());
                izin.setCek_out(activity.edtStart.getText().toString());
                izin.setKeterangan(activity.descInput.getText().toString());
                ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage("Loading...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.show();
                ((ProgressBar) dialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                        .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
                Call<ReturnValue> call = ApiContainer.createAuthService().InsertTransIzin(activity.prefs.getString("token", ""), izin, "create");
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
