/*
 * Handles submitting the assistance details from the input screen. On HTTP success it shows a
 * banner quoting the current form number from noFormEditText. Confirming the banner starts a new
 * form: a fresh 10-digit random form number, cleared receipt and cost fields, a reload of the
 * detail list, hidden receipt sections, re-enabled fields and buttons, and declarationStep set to
 * 1. HTTP errors and network failures show the failed-connection layout instead.
 */
package app.bantuan;

import android.util.Log;
import android.view.View;

import com.calnovik.hcnoi.activity.HcnoiInputBantuanActivity;
import com.calnovik.hcnoi.model.ClsBantuanDetail;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitBantuanDetailCallback implements Callback<ClsBantuanDetail> {

    private final HcnoiInputBantuanActivity activity;

    public SubmitBantuanDetailCallback(HcnoiInputBantuanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsBantuanDetail> call, Throwable t) {
        activity.progressLayout.setVisibility(View.GONE);
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<ClsBantuanDetail> call, Response<ClsBantuanDetail> response) {
        if(response.isSuccessful()){
            try {
                // The form number is read while the banner is built, before the confirm handler
                // replaces it, so the message shows the submitted code; any exception raised while
                // building the banner is only logged.
                ApiContainer.showProblemBanner(activity,"Informasi kode : "+activity.noFormEditText.getText().toString(),"Permintaan berhasil terkirim dengan kode permintaan : "+activity.noFormEditText.getText().toString()+" silahkan dicatat pada kwitansi..!","Yes", "", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        // This reset runs only when the user confirms the banner, not when the
                        // response arrives.
                        activity.noFormEditText.setText(new StringBuilder("").append(DateFormatter.randomDigits(10)).toString());
                        activity.kwitansiEditText.setText("");
                        activity.totalBiayaEditText.setText("");
                        activity.loadBantuanDetail();
                        activity.addKwitansiLayout.setVisibility(View.GONE);
                        activity.kwitansiLayout.setVisibility(View.GONE);
                        activity.kwitansiEditText.setEnabled(true);
                        activity.totalBiayaEditText.setEnabled(true);
                        activity.addButton.setVisibility(View.VISIBLE);
                        activity.saveButton.setVisibility(View.VISIBLE);
                        activity.declarationStep = 1;
                    }
                });
            } catch (Exception e){
                Log.d("",e.toString());
            }

        }else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
        }
        // The progress layout is hidden for both HTTP outcomes, after the banner or error layout
        // has been set up.
        activity.progressLayout.setVisibility(View.GONE);
    }
}
