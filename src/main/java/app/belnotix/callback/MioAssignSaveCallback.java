/*
 * Retrofit callback for the assignment save of BelnoTixAssignMIO. The progress dialog is dismissed
 * before anything else. A null body or a network failure shows one fixed error text through
 * showDialogIfo, and a false status shows the remarks the server returned. A true status opens a
 * success dialog whose Ok button goes through MioFinishClickListener, which finishes the activity.
 */
package app.belnotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignMIO;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MioAssignSaveCallback implements Callback<ReturnValue> {
    public final BelnoTixAssignMIO belnoTixMioActivity;
    public final ProgressDialog progressDialog;

    public MioAssignSaveCallback(BelnoTixAssignMIO activity, ProgressDialog progressDialog) {
        this.belnoTixMioActivity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        // A non-2xx response gives a null body, which is reported as a system problem.
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            belnoTixMioActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            final BelnoTixAssignMIO ai = belnoTixMioActivity;
            LovelyStandardDialog md = new LovelyStandardDialog(ai, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            md.setTopColorRes(R.color.approved);
            // The dialog can't be cancelled, so back or an outside tap does nothing. Ok is the
            // only exit, and it closes the screen.
            md.setCancelable(false);

            md.setIcon(R.drawable.temp_ic_sentiment_white);

            md.setTitle("Info");

            md.setMessage("Data berhasil disimpan!");

            md.setPositiveButton("Ok", new MioFinishClickListener(ai));

            md.show();
        } else {
            // Whatever remarks text the server sent is passed through as it is.
            belnoTixMioActivity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        // A network failure gives the same message as a null body, so the user can't tell the two
        // apart.
        belnoTixMioActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
