/*
 * Retrofit callback for the report submission that PelaporanPhotoUploadCallback starts once the
 * photo list is empty. A true status shows the server's remarks in a "hijau" alert and passes the
 * screen and 1000 ms to ApiContainer.scheduleDelayed. A false status shows the remarks in a
 * "merah" alert, and a failed call or an HTTP error offers a dialog that calls submitLaporan
 * again.
 */
package app.karyawan.callback;

import com.calnovik.onepama.jiep.simple.activity.PelaporanCreate;
import com.calnovik.onepama.model.ReturnValue;

import app.auth.account.AlertHelper;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PelaporanSubmitCallback implements Callback<ReturnValue>
{
    public final PelaporanCreate pelaporanCreate;

    public PelaporanSubmitCallback(PelaporanCreate pelaporanCreate)
    {
        this.pelaporanCreate = pelaporanCreate;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t)
    {
        try {
            // A failed dismiss is ignored, as in the photo upload callback, so the failure dialog
            // is still shown.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored){}
        ApiContainer.showLostDialog(pelaporanCreate, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                PelaporanCreate.submitLaporan(pelaporanCreate);
            }
        });
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
    {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored){}
        if(response.isSuccessful())
        {
            final ReturnValue clsObject = response.body();
            if(clsObject.isStatus()) {
                new AlertHelper(pelaporanCreate, clsObject.getRemarks(), "hijau");
                ApiContainer.scheduleDelayed(pelaporanCreate, 1000);
            }
            else {
                new AlertHelper(pelaporanCreate, clsObject.getRemarks(), "merah");
            }
        }
        else {
            // Retrying resubmits only the report; uploaded photos are not sent again because their
            // paths were already removed from the list.
            ApiContainer.showLostDialog(pelaporanCreate, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    PelaporanCreate.submitLaporan(pelaporanCreate);
                }
            });
        }
    }
}
