/*
 * Handles the Retrofit result for the Peci screen: the shared loading dialog is closed first, then
 * the monthly inspection value is shown when status is true, and otherwise a message is shown.
 */
package app.lanrenex.listener.impl;

import app.util.ApiContainer;
import com.calnovik.general.jiep.three_ci.activity.Peci;
import com.calnovik.general.jiep.three_ci.model.ClsReturnSubmit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PeciReturnCallback implements Callback<ClsReturnSubmit> {

    public final Peci activity;

    public PeciReturnCallback(Peci activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(Call<ClsReturnSubmit> call, Response<ClsReturnSubmit> response) {
        // Any exception from dismissing the dialog is swallowed so the reply is still processed.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ex) {}
        ClsReturnSubmit i = response.body();
        // A null body, as Retrofit gives for a non-2xx response, falls back to the HTTP status
        // message.
        if (i == null) {
            ApiContainer.showInfoMessage(activity, response.message());
            return;
        }
        if(i.isStatus()){
            activity.monthlyValueEdit.setText(i.getInspection_value_monthly());
        }else{
            ApiContainer.showInfoMessage(activity, i.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ClsReturnSubmit> call, Throwable t) {
        // On a network failure the dialog is closed and the error message is shown to the user.
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ex) {}
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        ApiContainer.showInfoMessage(activity, String.valueOf(t.getMessage()));
    }
}
