/*
 * Retrofit callback for one photo-upload request in the report submission chain. Each success
 * removes the uploaded batch from selectedPhotoPaths. It then uploads the next batch or, once the
 * list is empty, submits the report through PelaporanCreate.submitLaporan. A failed call or an
 * HTTP error opens a dialog whose button repeats uploadPhotos.
 */
package app.karyawan.callback;

import com.calnovik.onepama.jiep.simple.activity.PelaporanCreate;
import com.calnovik.onepama.model.ReturnValue;

import app.auth.account.AlertHelper;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PelaporanPhotoUploadCallback implements Callback<ReturnValue>
{
    public final PelaporanCreate pelaporanCreate;

    public PelaporanPhotoUploadCallback(PelaporanCreate pelaporanCreate)
    {
        this.pelaporanCreate = pelaporanCreate;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t)
    {
        try {
            // Any exception from dismissing the shared progress dialog is ignored, so the response
            // is still handled.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored){}
        ApiContainer.showLostDialog(pelaporanCreate, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                PelaporanCreate.uploadPhotos(pelaporanCreate);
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
                // Drop the batch of up to five photos that was just uploaded
                if (pelaporanCreate.selectedPhotoPaths.size() < 5)
                {
                    ViewUtils.removeTail(pelaporanCreate.selectedPhotoPaths, 0);
                }
                else {
                    // With five or more paths, exactly the first five are removed through the
                    // subList view; for example, 7 paths leave 2 for the next upload call.
                    pelaporanCreate.selectedPhotoPaths.subList(0, 5).clear();
                }
                // Uploading and submitting run strictly in sequence: the report is submitted only
                // after the batch that empties the list succeeds.
                if(pelaporanCreate.selectedPhotoPaths.size() <= 0) {
                    PelaporanCreate.submitLaporan(pelaporanCreate);
                }
                else
                {
                    PelaporanCreate.uploadPhotos(pelaporanCreate);
                }
            }
            else {
                // A false status stops the chain and leaves the remaining paths in the list.
                new AlertHelper(pelaporanCreate, clsObject.getRemarks(), "merah");
            }
        }
        else {
            ApiContainer.showLostDialog(pelaporanCreate, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    PelaporanCreate.uploadPhotos(pelaporanCreate);
                }
            });
        }
    }
}
