/*
 * Shows the outcome of a request made from TimesInputDataHeaderNewDay. A body from the server
 * yields a dialog with its remarks, and that dialog's Ok closes the activity. A missing body or a
 * network failure yields a fixed error dialog that leaves the activity open.
 */
package app.times.listener;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputDayCallback implements Callback<ReturnValue> {
    public final TimesInputDataHeaderNewDay activity;

    public InputDayCallback(TimesInputDataHeaderNewDay activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The body is read without checking isSuccessful; a null body is handled like a failure.
        ReturnValue rv = response.body();
        if (rv == null) {
            // Passing a null Throwable is harmless because onFailure never reads it.
            onFailure(call, null);
            return;
        }
        String remarks = rv.getRemarks();

        LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.approved);
        // Not cancelable, so the dialog can only be left through Ok, which always finishes the
        // activity.
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog.setTitle("Info");
        dialog.setMessage(remarks);
        dialog.setPositiveButton("Ok", new FinishClickListener(activity));
        dialog.show();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        // With a null listener, Ok only closes the dialog.
        dialog.setPositiveButton("Ok", null);
        dialog.show();
    }
}
