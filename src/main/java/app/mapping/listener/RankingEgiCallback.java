/*
 * Retrofit callback that loads egi choices into egiItems, the list behind KlasemenSiteActivity's
 * egi picker, and closes the shared DateFormatter.progressDialog on any response. Success swaps
 * the egiLoading view for egiPicker. A transport failure, a non-2xx status or a false status swaps
 * egiLoading for egiReload instead, and a false status also shows the server remarks in a
 * snackbar.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.KlasemenSiteActivity;
import com.calnovik.general.jiep.mds_ocr.model.ClsRankingEgi;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankingEgiCallback implements Callback<ClsRankingEgi.ClsRankingEgiR> {
    public final KlasemenSiteActivity activity;

    public RankingEgiCallback(KlasemenSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsRankingEgi.ClsRankingEgiR> call, Throwable t) {
        this.activity.egiLoading.setVisibility(View.GONE);
        this.activity.egiReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsRankingEgi.ClsRankingEgiR> call, Response<ClsRankingEgi.ClsRankingEgiR> response) {
        // The shared progress dialog may be missing or already closed
        try {
            // This runs before the response is checked, so the dialog closes on every onResponse
            // path; onFailure does not touch it.
            DateFormatter.progressDialog.dismiss();
        }catch (Exception e){}
        if(response.isSuccessful()) {
            ClsRankingEgi.ClsRankingEgiR responseEgi = response.body();
            if(responseEgi.isStatus()) {
                // Clearing first means a reload replaces the old choices instead of appending
                // duplicates.
                this.activity.egiItems.clear();
                for (ClsRankingEgi item : responseEgi.getData()) {
                    ClsItemGeneral newItem = new ClsItemGeneral();
                    // Text and value both come from the egi string, so the picker's shown label
                    // and its stored value are the same.
                    newItem.setText(item.getEgi());
                    newItem.setValue(item.getEgi());
                    this.activity.egiItems.add(newItem);
                }
                this.activity.egiLoading.setVisibility(View.GONE);
                this.activity.egiPicker.setVisibility(View.VISIBLE);
            }
            else {
                SnackbarHelper snackbarHelper = new SnackbarHelper(activity, responseEgi.getRemarks(), "merah");
                this.activity.egiLoading.setVisibility(View.GONE);
                this.activity.egiReload.setVisibility(View.VISIBLE);
            }
        }
        else {
            this.activity.egiLoading.setVisibility(View.GONE);
            this.activity.egiReload.setVisibility(View.VISIBLE);
        }
    }
}
