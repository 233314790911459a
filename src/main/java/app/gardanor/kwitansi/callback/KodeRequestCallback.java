package app.gardanor.kwitansi.callback;

import android.util.Log;
import android.view.View;

import app.slider.dialog.ConfirmDialog;
import app.util.ApiContainer;

import com.calnovik.onepama.brcb.gardanor.activity.InputPengajuanDeklarasi;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetKwitansi;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Get Kode Referensi Request
 */
public class KodeRequestCallback implements d_2<ClsGetKwitansi> {
    public final InputPengajuanDeklarasi activity;

    public KodeRequestCallback(InputPengajuanDeklarasi activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(b<ClsGetKwitansi> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(b<ClsGetKwitansi> call, n_2<ClsGetKwitansi> response) {
        if (response.b()) {
            try {
                // The code shown is read from the form field, not from the response body.
                ApiContainer.showProblemBanner(activity, "Informasi kode : " + activity.noFormField.getText().toString(), "Permintaan berhasil terkirim dengan kode permintaan : " + activity.noFormField.getText().toString() + " silahkan dicatat pada kwitansi..!", "Yes", "No", new ConfirmDialog.DialogClickListener() {
                    @Override
                    public void onClick(ConfirmDialog confirmDialog) {activity.finish();
                    }
                });
            } catch (Exception e) {
                // A failure while building the banner is only logged, so the screen stays open.
                Log.d("HCNOI : ",e.toString());
            }
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
        }

        // Runs on every response, whatever the outcome.
        activity.progressLayout.setVisibility(View.GONE);
    }
}
