/*
 * Handles the reply to a submission from an UjianPihakKe3 screen. On a 2xx reply with status true,
 * it shows the server remarks, and a tap then deletes the local tbl_fr_ia_10 rows for the screen's
 * pidUsulan through SugarRecord and finishes the screen. A false status shows the remarks as an
 * error, while an empty or non-2xx reply, or a network failure, shows a fixed failure text. Every
 * path dismisses the static DateFormatter.progressDialog and ignores exceptions from that call.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.UjianPihakKe3;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_10;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PihakKe3SubmitCallback implements Callback<ReturnValue> {
    public final UjianPihakKe3 pihakKe3;

    public PihakKe3SubmitCallback(UjianPihakKe3 pihakKe3) {
        this.pihakKe3 = pihakKe3;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        try {
            // Closed before the error dialog so only the error stays on screen.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showErrorDialog(pihakKe3, "Gagal submit data.");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(pihakKe3, "Submit Data",
                            response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog alertDialog) {
                                    // Deleting only after a confirmed reply and a tap keeps the
                                    // local rows whenever the submission did not succeed. The
                                    // single argument removes every row whose pidusulan equals
                                    // pihakKe3.pidUsulan.
                                    SugarRecord.deleteAll(tbl_fr_ia_10.class, "pidusulan = ?", pihakKe3.pidUsulan);
                                    pihakKe3.finish();
                                }
                            });
                } else {
                    ApiContainer.showErrorDialog(pihakKe3, response.body().getRemarks());
                }
            } else {
                ApiContainer.showErrorDialog(pihakKe3, "Gagal submit data");
            }
        } else {
            ApiContainer.showErrorDialog(pihakKe3, "Gagal submit data");
        }
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
