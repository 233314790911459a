package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the P2H form's save: on success a message whose button closes the form, otherwise
 * the server's remark (the report stays in the phone's table).
 */
public class SaveReportCallback implements Callback<ReturnValue> {
    public final TimesP2HNewDay day;
    public final ProgressDialog progressDialog;

    public SaveReportCallback(TimesP2HNewDay day, ProgressDialog progressDialog) {
        this.day = day;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        day.showDialogIfo("Gagal menyimpan ke server, data disimpan ke draft!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue == null || !returnValue.isStatus()) {
            day.showDialogIfo(returnValue == null ? "Gagal menyimpan ke server, data disimpan ke draft!" : returnValue.getRemarks());
            return;
        }
        LovelyStandardDialog dialog = new LovelyStandardDialog(day, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage("Data P2H tersimpan ke server!");
        dialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                day.finish();
            }
        });
        dialog.show();
    }
}
