/*
 * Handles the server's reply to a PICA submission. An HTTP error, a null body or a network failure
 * shows a lost-connection dialog. Its button hides the progress layout and calls submitPica again
 * with the same activity. A valid body brings back the content layout and the submit button. A
 * true status then shows the remarks as a success and finishes the activity when confirmed. A
 * false status shows the remarks as an error and keeps the form open.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.InputPicaActivity;
import com.calnovik.general.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputPicaResponseCallback implements Callback<ReturnValue> {

    public final InputPicaActivity inputPicaActivity;

    public InputPicaResponseCallback(InputPicaActivity inputPicaActivity) {
        this.inputPicaActivity = inputPicaActivity;
    }

    @Override public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue returnValue = response.body();
        if (!response.isSuccessful() || returnValue == null) {
            ApiContainer.showLostDialog(inputPicaActivity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    inputPicaActivity.progressLayout.setVisibility(View.GONE);
                    // submitPica takes only the activity, so the retry sends whatever the activity
                    // holds at the moment the button is tapped.
                    InputPicaActivity.submitPica(inputPicaActivity);
                }
            });
        } else {
            inputPicaActivity.progressLayout.setVisibility(View.GONE);
            inputPicaActivity.contentLayout.setVisibility(View.VISIBLE);
            // The submit button comes back for both outcomes, which lets the user correct and
            // resend after a rejected entry.
            inputPicaActivity.submitButton.setVisibility(View.VISIBLE);
            if (returnValue.isStatus()) {
                ApiContainer.showSuccessWithCallback(inputPicaActivity, returnValue.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        inputPicaActivity.finish();
                    }
                });
            } else {
                ApiContainer.showErrorDialog(inputPicaActivity, returnValue.getRemarks());
            }
        }
    }

    @Override public void onFailure(Call<ReturnValue> call, Throwable t) {
        ApiContainer.showLostDialog(inputPicaActivity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                inputPicaActivity.progressLayout.setVisibility(View.GONE);
                InputPicaActivity.submitPica(inputPicaActivity);
            }
        });
    }
}
