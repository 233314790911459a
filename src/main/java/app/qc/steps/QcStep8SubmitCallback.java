/*
 * Handles the result of the update request sent by QcStep8Fragment.submitData. A true status shows
 * the server's remarks and finishes the activity once the user confirms, and a false status shows
 * the remarks as an alert. A non-2xx response or a transport failure offers a retry that calls
 * submitData again with the fragment's current values. Every path closes the progress dialog that
 * submitData opened.
 */
package app.qc.steps;

import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.AlertHelper;
import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QcStep8SubmitCallback implements Callback<ClsReturnValue> {
    public final QcStep8Fragment fragment;

    public QcStep8SubmitCallback(QcStep8Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        if (response.isSuccessful()) {
            ClsReturnValue body = response.body();

            // A 2xx response with a null body shows nothing; only the progress dialog is closed
            // below.
            if (body != null) {
                if (body.isStatus()) {
                    ApiContainer.showSuccessWithCallback(fragment.requireContext(), body.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog c) {
                            fragment.requireActivity().finish();
                        }
                    });
                } else {
                    new AlertHelper(fragment.requireContext(), body.getRemarks(), "merah");
                }
            }
        } else {
            ApiContainer.showLostDialog(fragment.requireContext(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog c) {
                    QcStep8Fragment.submitData(fragment);
                }
            });
        }

        // Any exception from dismiss is swallowed, including a NullPointerException when the
        // static progressDialog is null, so the callback always finishes.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // Here the dialog is closed before the retry prompt appears, whereas onResponse closes it
        // after showing its dialogs.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }

        ApiContainer.showLostDialog(fragment.requireContext(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog c) {
                QcStep8Fragment.submitData(fragment);
            }
        });
    }
}
