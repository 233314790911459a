/*
 * Handles the reply to a file upload for the HrgaPermohonanIzin activity. A true status passes the
 * stored file name to HrgaPermohonanIzin.uploadFrom, and a false status shows the server's
 * remarks. HTTP and network failures show a generic error. Each path closes the static progress
 * dialog held by DateFormatter and ignores any exception from dismissing it.
 */
package app.talrevio.callback;

import com.calnovik.onepama.aria.hrga.activity.HrgaPermohonanIzin;
import com.calnovik.onepama.model.ClsUploadUCaseI;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PermissionUploadCallback implements Callback<ClsUploadUCaseI> {

    public final HrgaPermohonanIzin izinActivity;
    public final String fileName;

    public PermissionUploadCallback(HrgaPermohonanIzin activity, String name) {
        this.izinActivity = activity;
        this.fileName = name;
    }

    @Override
    public void onResponse(Call<ClsUploadUCaseI> call, Response<ClsUploadUCaseI> response) {

        // The body is null on an HTTP error, but it is only read inside the successful branch.
        ClsUploadUCaseI responseModel = response.body();

        if (response.isSuccessful()) {

            if (responseModel.isStatus()) {

                // uploadFrom is called before the dismiss below, while the progress dialog is
                // still showing.
                HrgaPermohonanIzin.uploadFrom(izinActivity, fileName);

            } else {

                ApiContainer.showErrorDialog(izinActivity, responseModel.getRemarks());

            }

            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception ignored) {

            }

        } else {

            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception ignored) {

            }
            ApiContainer.showErrorDialog(izinActivity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

        }
    }

    @Override
    public void onFailure(Call<ClsUploadUCaseI> call, Throwable t) {

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }

        ApiContainer.showErrorDialog(izinActivity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

    }
}
