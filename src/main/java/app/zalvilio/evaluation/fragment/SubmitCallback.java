/*
 * Handles the reply to the EEP approval submit started by ApprovalFragment.submitApproval, holding
 * that fragment so the dialogs and follow-up calls act on it. Both callbacks first close the
 * shared progress dialog. They then either show the server's remarks, with a reload on confirm, or
 * show a connection-lost dialog whose confirm submits again.
 */
package app.zalvilio.evaluation.fragment;

import androidx.annotation.NonNull;

import com.calnovik.onepama.jiep.otms_evaluation.model.BaseReturn;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitCallback implements Callback<BaseReturn> {
    public final ApprovalFragment fragment;

    public SubmitCallback(ApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(@NonNull Call<BaseReturn> call, @NonNull final Response<BaseReturn> response) {
        try {
            // Any exception from closing the static progress dialog is swallowed, so the result
            // dialog below is still shown.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        // Success needs both a 2xx reply and the server's status flag; body() is only read after
        // isSuccessful passes.
        if (response.isSuccessful() && response.body().isStatus()) {
            ApiContainer.showMessageWithCallback(fragment.getActivity(), "Info", response.body().remarks, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    // The reload after the message is confirmed makes the list and the count
                    // reflect the server's current state.
                    ApprovalFragment.reloadData(fragment);
                }
            });
        } else {
            ApiContainer.showLostDialog(fragment.getActivity(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    // The retry rebuilds the pid list from the fragment's current eepItems before
                    // posting again.
                    ApprovalFragment.submitApproval(fragment);
                }
            });
        }
    }

    @Override
    public void onFailure(@NonNull Call<BaseReturn> call, @NonNull final Throwable throwable) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        ApiContainer.showLostDialog(fragment.getActivity(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                ApprovalFragment.submitApproval(fragment);
            }
        });
    }
}
