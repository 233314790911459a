package app.times.listener;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheet;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a header's delete in the My Timesheet list (TimesListMyTimesheet.deleteProduksiHeader): closes the
 * spinner; a delete done tells so and its button reads the list again (MyTimesheetRefreshListener), a refusal shows
 * the server's remarks, a failure the system notice.
 */
public class DeleteHeaderCallback implements Callback<ReturnValue> {
    public final TimesListMyTimesheet timesheet;
    public final ProgressDialog progressDialog;

    public DeleteHeaderCallback(TimesListMyTimesheet timesheet, ProgressDialog loading) {
        this.timesheet = timesheet;
        progressDialog = loading;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        timesheet.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            timesheet.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (returnValue.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(timesheet, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data produksi berhasil dihapus!");
            dialog.setPositiveButton("Ok", new MyTimesheetRefreshListener(timesheet));
            dialog.show();
        } else {
            timesheet.showDialogIfo(returnValue.getRemarks());
        }
    }
}
