/*
 * Retrofit callback for the save request of the BelnoTixAssignGL screen. The progress dialog is
 * closed first on every path. A null body or a network failure shows the same fixed error text
 * through showDialogIfo, and a false status shows the server's remarks. A true status opens a
 * success dialog whose Ok button finishes the activity through AssignGlFinishListener.
 */
package app.belnotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignSaveCallback implements Callback<ReturnValue> {
    public final BelnoTixAssignGL belnoTixActivity;
    public final ProgressDialog progressDialog;

    public AssignSaveCallback(BelnoTixAssignGL activity, ProgressDialog progressDialog) {
        this.belnoTixActivity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        // The body is null on HTTP error responses, so that case shows the generic error
        // dialog.
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            belnoTixActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            final BelnoTixAssignGL ai = belnoTixActivity;
            LovelyStandardDialog md = new LovelyStandardDialog(ai, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            md.setTopColorRes(R.color.approved);
            // Because the dialog can't be cancelled, back or an outside tap won't close it. Ok is
            // the only way out, and it ends the screen.
            md.setCancelable(false);

            md.setIcon(R.drawable.temp_ic_sentiment_white);

            md.setTitle("Info");

            md.setMessage("Data berhasil disimpan!");

            md.setPositiveButton("Ok", new AssignGlFinishListener(ai));

            md.show();
        } else {
            // The remarks text comes from the server and is shown as it is.
            belnoTixActivity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        belnoTixActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
