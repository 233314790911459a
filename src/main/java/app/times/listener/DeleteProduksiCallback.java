/*
 * Handles the server reply to deleting production data from the day timesheet list. The progress
 * dialog passed in is dismissed on every outcome. A transport failure or a missing body shows the
 * shared system-error message through the activity, and a false status shows the server's remarks.
 * Success opens a confirmation whose button runs DayClickListener on the same activity.
 */
package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNewDay;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteProduksiCallback implements Callback<ReturnValue> {
    public final TimesListMyTimesheetNewDay day;
    public final ProgressDialog progressDialog;

    public DeleteProduksiCallback(TimesListMyTimesheetNewDay dayActivity, ProgressDialog loading) {
        day = dayActivity;
        progressDialog = loading;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        day.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // Retrofit leaves body() null for non-2xx replies, so those get the same message as a
        // network failure.
        if (returnValue == null) {
            day.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(day, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Not cancelable, so the positive button, and with it DayClickListener, is the only
            // way to leave the dialog.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data produksi berhasil dihapus!");
            dialog.setPositiveButton("", new DayClickListener(day));
            dialog.show();
        } else {
            // A false status shows the remarks text exactly as the server sent it.
            day.showDialogIfo(returnValue.getRemarks());
        }
    }
}
