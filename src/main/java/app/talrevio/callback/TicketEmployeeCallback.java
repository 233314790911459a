/*
 * Fills the PengajuanTiket form with employee data from the server. It stores the nrp, department
 * and district in the activity's stringValueL, stringValueM and stringValueN fields, puts the
 * district and name into the inputs, and swaps the loading layout for the form. HTTP errors and
 * network failures both show the failed layout.
 */
package app.talrevio.callback;

import android.view.View;

import com.calnovik.onepama.aria.hrga.activity.PengajuanTiket;
import com.calnovik.onepama.aria.hrga.model.ClsDataKaryawan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TicketEmployeeCallback implements Callback<ClsDataKaryawan> {

    public final PengajuanTiket tiketActivity;

    public TicketEmployeeCallback(PengajuanTiket activity) {
        this.tiketActivity = activity;
    }

    @Override
    public void onResponse(Call<ClsDataKaryawan> call, Response<ClsDataKaryawan> response) {

        if (response.isSuccessful()) {

            // Employee fields come from the nested data object, while the district is read from
            // the outer body.
            ClsDataKaryawan kyw = response.body().getData();

            tiketActivity.stringValueL = kyw.getNrp();
            tiketActivity.stringValueM = kyw.getDepartemen();
            tiketActivity.stringValueN = response.body().getDistrik();

            // The district input takes its text from the field just set, so the field and the
            // input hold the same value.
            tiketActivity.inputDistrik.setText(tiketActivity.stringValueN);
            tiketActivity.inputNama.setText(kyw.getNama());

            tiketActivity.loadingLayout.setVisibility(View.GONE);
            tiketActivity.masterLayout.setVisibility(View.VISIBLE);

        } else {
            tiketActivity.loadingLayout.setVisibility(View.GONE);
            tiketActivity.failedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsDataKaryawan> call, Throwable t) {

        tiketActivity.loadingLayout.setVisibility(View.GONE);
        tiketActivity.failedLayout.setVisibility(View.VISIBLE);

    }
}
