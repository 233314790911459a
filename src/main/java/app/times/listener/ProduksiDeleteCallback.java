/*
 * Retrofit callback for deleting production data from TimesListMyTimesheetNew. It dismisses the
 * progress dialog on every outcome. Failures and empty bodies show a fixed system error message,
 * and a false status shows the server's remarks. A true status opens a non-cancelable success
 * dialog whose Ok button is a RefreshClickListener on the activity.
 */
package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesListMyTimesheetNew;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProduksiDeleteCallback implements Callback<ReturnValue>
{
    /**
     * Used as the dialog context and as the host for error messages and for the refresh after Ok.
     */
    public final TimesListMyTimesheetNew activity;

    public final ProgressDialog progressDialog;

    public ProduksiDeleteCallback(TimesListMyTimesheetNew timesListMyTimesheetNew, ProgressDialog progressDialog) {
        this.activity = timesListMyTimesheetNew;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
    {
        progressDialog.dismiss();
        // A response with no body (an HTTP error) is reported like a failed request.
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus())
        {
            LovelyStandardDialog messageDialog = new LovelyStandardDialog(this.activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.setTopColorRes(R.color.approved);
            // With cancel disabled, the user leaves the dialog only through Ok and its
            // RefreshClickListener.
            messageDialog.setCancelable(false);
            messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            messageDialog.setTitle("Info");
            messageDialog.setMessage("Data produksi berhasil dihapus!");
            messageDialog.setPositiveButton("Ok", new RefreshClickListener(this.activity));
            messageDialog.show();
        }
        else {
            // The remarks come from the server when the status is false.
            this.activity.showDialogIfo(returnValue.getRemarks());
        }
    }
}
