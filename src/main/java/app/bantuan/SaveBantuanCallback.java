/*
 * Handles the response to saving the main assistance record on the input screen. When the server
 * reports success, the form moves to the receipt step: the receipt sections appear, the receipt
 * and total cost fields are locked, the add and save buttons are hidden, and declarationStep is
 * set to 1. An HTTP error shows a failure dialog, and a network failure shows the
 * failed-connection layout.
 */
package app.bantuan;

import android.view.View;

import com.calnovik.hcnoi.activity.HcnoiInputBantuanActivity;
import com.calnovik.hcnoi.model.ClsBantuan;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveBantuanCallback implements Callback<ClsBantuan> {

    private final HcnoiInputBantuanActivity activity;

    public SaveBantuanCallback(HcnoiInputBantuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsBantuan> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsBantuan> call, Response<ClsBantuan> response) {
        if(response.isSuccessful()){
            activity.progressLayout.setVisibility(View.GONE);
            // A successful response with a false status only hides the progress layout and leaves
            // the form as it was.
            if(response.body().isStatus()){
                ApiContainer.showTitledMessage(activity,"Info","Lanjutkan input kwitansi . . !");
                activity.addKwitansiLayout.setVisibility(View.VISIBLE);
                activity.kwitansiLayout.setVisibility(View.VISIBLE);
                // Locking these fields keeps the saved header values from being edited while
                // receipts are added.
                activity.kwitansiEditText.setEnabled(false);
                activity.totalBiayaEditText.setEnabled(false);
                activity.addButton.setVisibility(View.GONE);
                activity.saveButton.setVisibility(View.GONE);
                // SubmitBantuanDetailCallback writes the same value 1 when it resets the form
                // after a submit.
                activity.declarationStep = 1;
            }
        }else {
            activity.progressLayout.setVisibility(View.GONE);
            ApiContainer.showTitledDialog(activity,"Info","Data gagal tersimpan.");
        }
    }
}
