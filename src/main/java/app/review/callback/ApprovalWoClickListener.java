package app.review.callback;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.safetyleadership.activity.FormSafetyLeadershipGL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers the observation header that FormSafetyLeadershipGL.submitHeader sends: closes the form
 * once the server has stored it, else tells why.
 */
public class ApprovalWoClickListener implements Callback<ReturnValue> {

    public final FormSafetyLeadershipGL form;
    public final ProgressDialog progressDialog;

    public ApprovalWoClickListener(FormSafetyLeadershipGL form, ProgressDialog progressDialog) {
        this.form = form;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(@NonNull Call<ReturnValue> call, @NonNull Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue value = response.body();
        if (response.isSuccessful() && value != null && value.isStatus()) {
            Toast.makeText(form, value.getMessage(), Toast.LENGTH_SHORT).show();
            form.finish();
        } else if (value != null) {
            form.showDialogIfo(value.getMessage());
        } else {
            form.showDialogIfo("Gagal terhubung ke server");
        }
    }

    @Override
    public void onFailure(@NonNull Call<ReturnValue> call, @NonNull Throwable t) {
        progressDialog.dismiss();
        form.showDialogIfo("Gagal terhubung ke server");
    }
}
