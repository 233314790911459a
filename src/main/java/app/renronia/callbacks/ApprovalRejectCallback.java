/*
 * Handles the server's answer to a reject submission. A body with status true shows an info
 * message and finishes the activity once confirmed, while status false shows the server remarks. A
 * missing body or a network failure offers a retry that calls submitReject again with the same
 * reason. The shared progress dialog is dismissed on every path.
 */
package app.renronia.callbacks;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.plan_high_risk.activity.ApprovalFinalActivity;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalRejectCallback implements Callback<ReturnValue> {
    private final ApprovalFinalActivity activity;
    /**
     * Kept so that a retry resubmits exactly the text first sent.
     */
    private final String rejectReason;

    public ApprovalRejectCallback(ApprovalFinalActivity activity, String s) {
        this.activity = activity;
        rejectReason = s;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Retrofit leaves body null for non-2xx responses, so the else branch also covers HTTP
        // errors.
        if (response.body() != null) {
            ReturnValue json = response.body();

            if (json.isStatus()) {
                String msg = json.getRemarks();

                // extra_field2 picks the message: "SH" and "DH" get fixed texts, and any other
                // value keeps the server remarks. A null extra_field2 makes this throw.
                if (activity.taskData.getExtra_field2().equals("SH")) {
                    msg = "Persetujuan Reject akan diteruskan ke DH";
                } else if (activity.taskData.getExtra_field2().equals("DH")) {
                    msg = "Penolakan berhasil disubmit";
                }

                ApiContainer.showMessageWithCallback(activity, "Info",
                        msg, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                activity.finish();
                            }
                        });
            } else {
                ApiContainer.showErrorDialog(activity, json.getRemarks());
            }
        } else {
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    ApprovalFinalActivity.submitReject(activity, rejectReason);
                }
            });
        }

        // Any exception from the dismiss is swallowed, so the outcome dialogs shown above stay up.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                ApprovalFinalActivity.submitReject(activity, rejectReason);
            }
        });
    }
}
