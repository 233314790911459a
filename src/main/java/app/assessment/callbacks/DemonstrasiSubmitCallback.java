/*
 * Handles the server reply to a submission sent from a UjianDemonstrasi screen. Retrofit calls
 * onResponse for any HTTP reply and onFailure when no reply arrives. Each path shows a dialog
 * through ApiContainer and then dismisses the progress dialog held in the static
 * DateFormatter.progressDialog field, which the other submit callbacks share. The screen closes
 * only on a 2xx reply whose body reports status true, and only after the user taps the success
 * dialog.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.UjianDemonstrasi;
import com.calnovik.onepama.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DemonstrasiSubmitCallback implements Callback<ReturnValue> {
    /**
     * Screen that hosts the dialogs and is finished after a confirmed submission.
     */
    public final UjianDemonstrasi demonstrasi;

    public DemonstrasiSubmitCallback(UjianDemonstrasi demonstrasi) {
        this.demonstrasi = demonstrasi;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        ApiContainer.showErrorDialog(demonstrasi, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
        try {
            // Any exception from dismissing is swallowed, for example when the shared field is
            // null, so the callback still completes.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(demonstrasi, "Submit Data Sukses",
                            response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog alertDialog) {
                                    // Runs only on tap, so the server remarks stay on screen until
                                    // the user acknowledges them.
                                    demonstrasi.finish();
                                }
                            });
                } else {
                    ApiContainer.showErrorDialog(demonstrasi, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(demonstrasi, "Gagal submit data");
            }
        } else {
            ApiContainer.showErrorDialog(demonstrasi, "Gagal submit data");
        }
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
