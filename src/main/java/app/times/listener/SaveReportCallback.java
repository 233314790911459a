package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import android.app.Activity;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesP2H;
import com.calnovik.general.mtbu.times.activity.TimesP2HNewDay;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the P2H forms' save: on success a message whose button closes the form, otherwise
 * the server's remark (the report stays in the phone's table).
 */
public class SaveReportCallback implements Callback<ReturnValue> {
    public final Activity day;
    public final ProgressDialog progressDialog;

    public SaveReportCallback(TimesP2HNewDay day, ProgressDialog progressDialog) {
        this.day = day;
        this.progressDialog = progressDialog;
    }

    public SaveReportCallback(TimesP2H form, ProgressDialog progressDialog) {
        this.day = form;
        this.progressDialog = progressDialog;
    }

    private void showDialogIfo(String message) {
        if (day instanceof TimesP2H) {
            ((TimesP2H) day).showDialogIfo(message);
        } else {
            ((TimesP2HNewDay) day).showDialogIfo(message);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        showDialogIfo("Gagal menyimpan ke server, data disimpan ke draft!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue == null || !returnValue.isStatus()) {
            showDialogIfo(returnValue == null ? "Gagal menyimpan ke server, data disimpan ke draft!" : returnValue.getRemarks());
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
