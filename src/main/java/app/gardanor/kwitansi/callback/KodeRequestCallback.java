/*
 * Handles the reply to a reference-code request from InputPengajuanDeklarasi. On success it shows
 * a banner quoting the form number, and confirming the banner closes the screen. An HTTP error or
 * a network failure shows the failed layout instead. Progress is hidden on every path.
 */
package app.gardanor.kwitansi.callback;

import android.util.Log;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.onepama.brcb.gardanor.activity.InputPengajuanDeklarasi;
import com.calnovik.onepama.brcb.gardanor.model.ClsGetKwitansi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Get Kode Referensi Request
 */
public class KodeRequestCallback implements Callback<ClsGetKwitansi> {
    public final InputPengajuanDeklarasi activity;

    public KodeRequestCallback(InputPengajuanDeklarasi activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsGetKwitansi> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsGetKwitansi> call, Response<ClsGetKwitansi> response) {
        if (response.isSuccessful()) {
            try {
                // The code in the banner is read from noFormField, not from the response. The body
                // is never read here.
                ApiContainer.showProblemBanner(activity, "Informasi kode : " + activity.noFormField.getText().toString(), "Permintaan berhasil terkirim dengan kode permintaan : " + activity.noFormField.getText().toString() + " silahkan dicatat pada kwitansi..!", "Yes", "No", new SweetAlertDialog.OnSweetClickListener() {
                    // Confirming finishes the activity, which takes the banner down with it.
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {activity.finish();
                    }
                });
            } catch (Exception e) {
                Log.d("HCNOI : ",e.toString());
            }
        } else {
            activity.failedLayout.setVisibility(View.VISIBLE);
        }

        // Placed after both branches, so progress is hidden even when showing the banner threw.
        activity.progressLayout.setVisibility(View.GONE);
    }
}
