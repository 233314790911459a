/*
 * Handles the reply to a submission from the UjianWawancara screen. After the server accepts it
 * and the user confirms the message, the local tbl_fr_ia_09 rows for the screen's pidUsulan, the
 * table WawancaraAnswerWatcher writes to, are deleted and the screen is finished. Refused replies,
 * empty bodies, HTTP errors and transport failures show error dialogs and keep the local rows. The
 * progress dialog is dismissed in both callback methods.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.UjianWawancara;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UjianWawancaraSubmitCallback implements Callback<ReturnValue> {

    public final UjianWawancara wawancara;

    public UjianWawancaraSubmitCallback(UjianWawancara wawancara) {
        this.wawancara = wawancara;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(wawancara, "Submit Data", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            // Only rows matching this proposal's pidUsulan are deleted. Deleting
                            // before finish means a reopened interview for the same proposal does
                            // not find the submitted notes.
                            com.orm.SugarRecord.deleteAll(tbl_fr_ia_09.class, "pidusulan = ?", wawancara.pidUsulan);
                            wawancara.finish();
                        }
                    });
                } else {
                    // On refusal the screen and the saved notes are kept, so the user can submit
                    // again.
                    ApiContainer.showErrorDialog(wawancara, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(wawancara, "Gagal submit data");
            }
        } else {
            ApiContainer.showErrorDialog(wawancara, "Gagal submit data");
        }

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}

    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        // Dismissed before the error dialog; any exception from dismissing is ignored.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
        ApiContainer.showErrorDialog(wawancara, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut..");
    }
}
