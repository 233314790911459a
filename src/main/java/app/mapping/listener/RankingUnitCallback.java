/*
 * Retrofit callback that loads unit choices into unitItems, the list behind KlasemenSiteActivity's
 * unit picker, in the same way the egi callback does. Unlike that callback, it leaves the shared
 * progress dialog alone. Success swaps unitLoading for unitPicker. A transport failure, a non-2xx
 * status or a false status swaps unitLoading for unitReload, and a false status adds a snackbar
 * with the server remarks.
 */
package app.mapping.listener;

import android.view.View;

import com.calnovik.general.jiep.mds_ocr.activity.KlasemenSiteActivity;
import com.calnovik.general.jiep.mds_ocr.model.ClsRankingUnit;
import com.calnovik.onepama.model.ClsItemGeneral;

import app.auth.account.SnackbarHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RankingUnitCallback implements Callback<ClsRankingUnit.ClsRankingUnitR> {
    public final KlasemenSiteActivity activity;

    public RankingUnitCallback(KlasemenSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsRankingUnit.ClsRankingUnitR> call, Throwable t) {
        this.activity.unitLoading.setVisibility(View.GONE);
        this.activity.unitReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsRankingUnit.ClsRankingUnitR> call, Response<ClsRankingUnit.ClsRankingUnitR> response) {
        if(response.isSuccessful()) {
            ClsRankingUnit.ClsRankingUnitR responseUnit = response.body();
            if(responseUnit.isStatus()) {
                // The list is emptied before refilling so repeated loads do not pile up duplicate
                // units.
                this.activity.unitItems.clear();
                for (ClsRankingUnit item : responseUnit.getData()) {
                    ClsItemGeneral newItem = new ClsItemGeneral();
                    // Each unit string serves as both display text and value of its picker item.
                    newItem.setText(item.getUnit());
                    newItem.setValue(item.getUnit());
                    this.activity.unitItems.add(newItem);
                }
                this.activity.unitLoading.setVisibility(View.GONE);
                this.activity.unitPicker.setVisibility(View.VISIBLE);
            }
            else {
                SnackbarHelper snackbarHelper = new SnackbarHelper(activity, responseUnit.getRemarks(), "merah");
                this.activity.unitLoading.setVisibility(View.GONE);
                this.activity.unitReload.setVisibility(View.VISIBLE);
            }
        }
        else {
            this.activity.unitLoading.setVisibility(View.GONE);
            this.activity.unitReload.setVisibility(View.VISIBLE);
        }
    }
}
