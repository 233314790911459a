/*
 * Handles the reply to a submission from an UjianPortofolioAsesi screen. On a 2xx reply with
 * status true, it shows the server remarks, and a tap then deletes the local tbl_fr_ia_08 rows for
 * the screen's pidUsulan through SugarRecord and finishes the screen. A false status shows the
 * remarks as an error, and an empty or non-2xx reply shows a fixed failure text. A network failure
 * shows a general error. Each path dismisses the static DateFormatter.progressDialog and ignores
 * any exception from it.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.UjianPortofolioAsesi;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_08;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PortofolioSubmitCallback implements Callback<ReturnValue> {
    public final UjianPortofolioAsesi portofolio;

    public PortofolioSubmitCallback(UjianPortofolioAsesi assess) {
        this.portofolio = assess;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        try {
            // Closed first so the error dialog is not covered by the progress dialog.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showErrorDialog(portofolio, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut..");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(portofolio, "Submit Data", response.body().getRemarks(),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog alertDialog) {
                                    // Local rows are removed only after a confirmed submission and
                                    // a tap, so they remain for a retry after any failure. The
                                    // match is on pidusulan equal to portofolio.pidUsulan.
                                    SugarRecord.deleteAll(tbl_fr_ia_08.class, "pidusulan = ?", portofolio.pidUsulan);
                                    portofolio.finish();
                                }
                            });
                } else ApiContainer.showErrorDialog(portofolio, response.body().getRemarks());
            } else ApiContainer.showErrorDialog(portofolio, "Gagal submit data");
        } else ApiContainer.showErrorDialog(portofolio, "Gagal submit data");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
