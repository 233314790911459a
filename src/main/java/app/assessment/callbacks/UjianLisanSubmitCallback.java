/*
 * Handles the reply to a submission from the UjianTanyaLisan screen. After the server accepts it
 * and the user confirms the message, local tbl_fr_ia_09 rows for the screen's pidUsulan are
 * deleted through Sugar ORM and the screen is finished. Refused replies, empty bodies, HTTP errors
 * and transport failures show error dialogs and leave both the screen and the local rows in place.
 * The progress dialog is dismissed in both callback methods.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.UjianTanyaLisan;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UjianLisanSubmitCallback implements Callback<ReturnValue> {

    public final UjianTanyaLisan ujianTanyaLisan;

    public UjianLisanSubmitCallback(UjianTanyaLisan ujianTanyaLisan) {
        this.ujianTanyaLisan = ujianTanyaLisan;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(ujianTanyaLisan, "Submit Data", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            // The where clause with pidUsulan as its argument removes only this
                            // proposal's rows. Rows for other proposals stay. Deletion runs only
                            // after acceptance and confirmation, so a failed submission keeps the
                            // local data.
                            com.orm.SugarRecord.deleteAll(tbl_fr_ia_09.class, "pidusulan = ?", ujianTanyaLisan.pidUsulan);
                            ujianTanyaLisan.finish();
                        }
                    });
                } else {
                    // The server's remarks are shown as given.
                    ApiContainer.showErrorDialog(ujianTanyaLisan, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(ujianTanyaLisan, "Gagal submit data");
            }
        } else {
            ApiContainer.showErrorDialog(ujianTanyaLisan, "Gagal submit data");
        }

        // Wrapped so that an absent or already closed progress dialog cannot throw out of the
        // callback.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {}
        ApiContainer.showErrorDialog(ujianTanyaLisan, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut..");
    }
}
