/*
 * Handles the reply to a submission from an UjianObservasiLanjutan screen. On a 2xx reply whose
 * body has status true, it shows the server remarks, and a tap then deletes the locally stored
 * tbl_fr_ia_03 rows for the screen's pidUsulan through SugarRecord and finishes the screen. A
 * rejected, empty or non-2xx reply, or a network failure, shows an error dialog and leaves the
 * local rows in place. Each path dismisses the static DateFormatter.progressDialog, ignoring any
 * exception.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.UjianObservasiLanjutan;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_03;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ObservasiLanjutanSubmitCallback implements Callback<ReturnValue> {
    public final UjianObservasiLanjutan lanjutan;

    public ObservasiLanjutanSubmitCallback(UjianObservasiLanjutan lanjutan) {
        this.lanjutan = lanjutan;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        // The progress dialog is closed first so the error dialog is the one left visible.
        ApiContainer.showErrorDialog(lanjutan, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut..");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(lanjutan, "Submit Data",
                            response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog alertDialog) {
                                    // Rows are deleted only after the server confirmed and the
                                    // user tapped, so a failed or rejected submission keeps the
                                    // saved answers for a retry. The single bound argument removes
                                    // every row whose pidusulan equals lanjutan.pidUsulan.
                                    SugarRecord.deleteAll(tbl_fr_ia_03.class, "pidusulan = ?", lanjutan.pidUsulan);
                                    lanjutan.finish();
                                }
                            });
                } else {
                    // With status false the server remarks are shown as the error text, and the
                    // screen stays open.
                    ApiContainer.showErrorDialog(lanjutan, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(lanjutan, "Gagal submit data");
            }
        } else {
            ApiContainer.showErrorDialog(lanjutan, "Gagal submit data");
        }
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
