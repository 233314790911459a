/*
 * Reports the result of submitting the drilling header. Any reply with a body shows the server's
 * remarks in an approved-colored dialog whose Ok button runs InputHeaderNewDayCloseListener. A
 * network failure or an empty body shows a fixed error dialog in the rejected color instead. The
 * reply's status flag is not read, so the color and the Ok action are the same whether the server
 * accepted or refused.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDayDrilling;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrillingResultCallback implements Callback<ReturnValue> {
    public final TimesInputDataHeaderNewDayDrilling drillingActivity;

    public DrillingResultCallback(TimesInputDataHeaderNewDayDrilling drillingActivity1) {
        this.drillingActivity = drillingActivity1;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // An error response has no body and is handled like a failure.
        final ReturnValue result = response.body();
        if (result == null) {
            onFailure(call, null);
            return;
        }
        String remarks = result.getRemarks();
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(drillingActivity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        // The dialog is not cancelable, so it closes only through Ok and its close listener.
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(remarks);
        dialog.setPositiveButton("Ok", new InputHeaderNewDayCloseListener(drillingActivity));
        dialog.show();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(drillingActivity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        // With no listener, tapping Ok runs no further action, so the drilling screen stays open
        // for another try.
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
