/*
 * Handles the submit tap on PeltenexUnitInput by building a ClsAigis model and sending it with the
 * stored token while a progress dialog shows. A non-null displayMode means an existing record. In
 * that case the model gets the record id, the description and the image list joined with
 * semicolons, and is sent to the update call handled by UnitInputUpdateCallback. Otherwise a new
 * OPEN record is built with random ids for pid and work-order number, the pit and area selections
 * and the description. That record goes to the submit call handled by UnitInputSaveCallback.
 */
package app.peltenex.listener;

import retrofit2.Call;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.peltenex.activity.PeltenexUnitInput;

import app.util.ApiContainer;

import java.util.UUID;

public class SubmitUnitClickListener implements View.OnClickListener {

    public final PeltenexUnitInput activity;

    public SubmitUnitClickListener(PeltenexUnitInput activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ClsAigis();
        if (activity.displayMode != null){
            // existing entry: update it
            ClsAigis model = new ClsAigis();
            model.setPid(activity.recordId);
            model.setClosedesc(activity.descriptionEdit.getText().toString());
            // For example, images a.jpg and b.jpg become "a.jpg;b.jpg", and an empty list gives an
            // empty string.
            model.setLink(TextUtils.join(";", activity.imageList));
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                    .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            // recordId is sent twice: once inside the model as pid and once as a separate
            // argument. A missing token is sent as an empty string.
            Call<ReturnValue> call = ApiContainer.createAuthService().updateDataForAigisAzure(activity.preferences.getString("token", ""), model, activity.recordId);
            try {
                // enqueue returns at once; the progress dialog is left for the callback to close.
                call.enqueue(new UnitInputUpdateCallback(activity, progressDialog));
            } catch (Exception e) {
                // ignored
            }
        }else {
            // new entry: save it as open
            ClsAigis model = new ClsAigis();
            model.setStatus("OPEN");
            // The pid and the work-order number come from two separate random UUIDs, so they
            // differ from each other and from one submission to the next.
            model.setPid(UUID.randomUUID().toString());
            model.setWo_number(UUID.randomUUID().toString());
            // Nothing is submitted if a spinner has no selection.
            if (activity.pitSpinner.getSelectedItem() == null || activity.areaSpinner.getSelectedItem() == null) {
                return;
            }
            model.setActivity(activity.pitSpinner.getSelectedItem().toString());
            model.setCatagory(activity.areaSpinner.getSelectedItem().toString());
            model.setClosedesc(activity.descriptionEdit.getText().toString());
            // The dialog is created only after the spinner check, so the early return above never
            // leaves a dialog on screen.
            ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
            ((ProgressBar) progressDialog.findViewById(android.R.id.progress)).getIndeterminateDrawable()
                    .setColorFilter(Color.parseColor("#0065B3"), PorterDuff.Mode.SRC_IN);
            // Unlike the update path, this model carries no link value built from the image list.
            Call<ReturnValue> call = ApiContainer.createAuthService().doSubmitDataForAigisAzure(activity.preferences.getString("token", ""), model);
            try {
                call.enqueue(new UnitInputSaveCallback(activity, progressDialog));
            } catch (Exception e) {
                // ignored
            }
        }
    }

}
