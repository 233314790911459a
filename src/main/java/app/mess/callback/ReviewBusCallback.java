/*
 * Loads an employee's details into ReviewBusActivity and reveals its content. Every path makes
 * masterLayout visible and dismisses the progress dialog, whether the call fails, the response is
 * non-2xx, the load succeeds or an exception occurs.
 */
package app.mess.callback;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;

import com.calnovik.general.mtbu.mess.activity.ReviewBusActivity;
import com.calnovik.general.mtbu.mess.model.ClsMess;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewBusCallback implements Callback<ClsMess> {

    private final ReviewBusActivity activity;
    private final ProgressDialog dialog;

    public ReviewBusCallback(ReviewBusActivity activity, ProgressDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onFailure(Call<ClsMess> call, Throwable t) {
        ReviewBusCallback.this.activity.masterLayout.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }

    @Override
    public void onResponse(Call<ClsMess> call, Response<ClsMess> response) {

        try {


            if (response.isSuccessful()) {

                ClsMess body = response.body();
                // The response values go into the activity's public fields first and then into
                // views. sesi receives the same getNama value as nama, and posisi comes from
                // getLokasi.
                activity.nrp = body.getNrp();
                activity.nama = body.getNama();
                activity.posisi = body.getLokasi();
                activity.sesi = body.getNama();

                activity.nrpEdit.setText(activity.nrp);
                activity.namaEdit.setText(activity.nama);
                // nrp is written to both nrpEdit and enerpeEdit. namaEwaEdit takes the stored
                // "name" preference, not a response field.
                activity.enerpeEdit.setText(activity.nrp);
                activity.namaEwaEdit.setText(activity.securePreferences.getString("name"));
                activity.deptEdit.setText(body.getDept());
                activity.companyEdit.setText(body.getDiv());
                activity.shiftEdit.setText(body.getKode_shift());
                activity.nonomText.setText(body.getJabatan());

                try {

                    // Color.parseColor rejects a malformed string. Each color has its own try, so
                    // a bad value leaves only that layout's background unchanged and skips neither
                    // the other color nor the reveal below.
                    activity.warnaLayout.setBackgroundColor(Color.parseColor(body.getWarna()));


                } catch (Exception e) {
                }

                try {

                    activity.kartuLayout.setBackgroundColor(Color.parseColor(body.getWarna_posisi()));


                } catch (Exception e) {
                }


                ReviewBusCallback.this.activity.masterLayout.setVisibility(View.VISIBLE);
                dialog.dismiss();
            } else {

                ReviewBusCallback.this.activity.masterLayout.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }


        } catch (Exception e) {
            // A null body on a successful response throws at getNrp and lands here, which still
            // reveals the layout and closes the dialog.
            ReviewBusCallback.this.activity.masterLayout.setVisibility(View.VISIBLE);
            dialog.dismiss();
        }


    }


}
