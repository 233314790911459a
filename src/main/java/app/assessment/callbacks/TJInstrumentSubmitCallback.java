/*
 * Handles the reply to a submission from an UjianTJInstrument screen. On a 2xx reply with status
 * true, it shows the server remarks, and a tap then deletes the local tbl_fr_ia_09 rows for the
 * screen's pidUsulan through SugarRecord and finishes the screen. A false status shows the remarks
 * as an error, and an empty or non-2xx reply shows a fixed failure text. A network failure shows a
 * general error. Each path dismisses the static DateFormatter.progressDialog, ignoring exceptions.
 */
package app.assessment.callbacks;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.ocel_lsp.activity.UjianTJInstrument;
import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_09;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TJInstrumentSubmitCallback implements Callback<ReturnValue> {
    public final UjianTJInstrument instrument;

    public TJInstrumentSubmitCallback(UjianTJInstrument instrument) {
        this.instrument = instrument;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        t.printStackTrace();
        try {
            // Closed before the error dialog so the error is the dialog left visible.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showErrorDialog(instrument, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut..");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(instrument, "Submit Data", response.body().getRemarks(),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog alertDialog) {
                                    // Deletion waits for both the server's confirmation and the
                                    // user's tap, so the saved rows survive any failed attempt.
                                    // The match is on pidusulan equal to instrument.pidUsulan.
                                    SugarRecord.deleteAll(tbl_fr_ia_09.class, "pidusulan = ?", instrument.pidUsulan);
                                    instrument.finish();
                                }
                            });
                } else ApiContainer.showErrorDialog(instrument, response.body().getRemarks());
            } else ApiContainer.showErrorDialog(instrument, "Gagal submit data");
        } else ApiContainer.showErrorDialog(instrument, "Gagal submit data");
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
