/*
 * Handles the reply to submitting the observation check. Success shows a dialog whose confirm
 * button deletes the locally stored tbl_fr_ia_01 rows for this pidUsulan and then closes the
 * screen. Any other outcome shows an error dialog. Every path then tries to dismiss the shared
 * DateFormatter progress dialog and swallows any exception from that call.
 */
package app.assessment.callbacks;

import com.orm.SugarRecord;
import com.calnovik.ocel_lsp.activity.UjianCheckObservasi;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_01;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObservasiSubmitCallback implements Callback<ReturnValue> {

    public final UjianCheckObservasi observasi;

    public ObservasiSubmitCallback(UjianCheckObservasi observasi) {
        this.observasi = observasi;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // No response arrived, so a fixed system-problem message is shown instead of server
        // remarks.
        ApiContainer.showErrorDialog(observasi, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Success needs an HTTP success code, a non-null body and a true status. The server's
        // remarks are shown only when the status is false.
        if (response.isSuccessful()){
            if (response.body() != null){
                if (response.body().isStatus()){
                    // The delete runs only inside the confirm handler, so the local rows remain if
                    // the dialog is never confirmed.
                    ApiContainer.showMessageWithCallback(observasi, "Submit Data Sukses", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            // the locally cached observation rows are no longer needed once submitted
                            SugarRecord.deleteAll(tbl_fr_ia_01.class, "pidusulan = ?", observasi.pidUsulan);
                            // The screen closes after the delete, and the delete's filter uses the
                            // screen's pidUsulan.
                            observasi.finish();
                        }
                    });
                } else {
                    ApiContainer.showErrorDialog(observasi, response.body().getRemarks());
                }
            } else {
                // A null body and an HTTP error share the same fixed message.
                ApiContainer.showErrorDialog(observasi, "Gagal submit data");
            }
        } else {
            ApiContainer.showErrorDialog(observasi, "Gagal submit data");
        }
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

}
