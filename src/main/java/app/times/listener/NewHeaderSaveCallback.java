/*
 * Reports the outcome of a header save request in dialogs on the TimesInputDataHeaderNew activity.
 * A failed request, and any response without a body, show a non-cancelable dialog in the rejected
 * color with a generic system-error message and an Ok button that has no action. A response with a
 * body shows a dialog in the approved color with the server's remarks, and its Ok button runs
 * NewHeaderCloseListener. The branch depends only on whether a body is present.
 */
package app.times.listener;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNew;
import com.calnovik.onepama.general.R;

public class NewHeaderSaveCallback implements Callback<ReturnValue> {
    public final TimesInputDataHeaderNew header;

    public NewHeaderSaveCallback(TimesInputDataHeaderNew header){
        this.header = header;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // header is the activity itself and serves as the dialog's context.
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog1 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(header, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog1.setTopColorRes(R.color.rejected);
        dialog1.setCancelable(false);
        dialog1.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog1.setTitle("Info");
        dialog1.setMessage("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        dialog1.setPositiveButton("Ok", null);
        dialog1.show();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Any HTTP response lands here; a null body is handled like a failure.
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            // The throwable is null on this path, but onFailure never reads it, so the same error
            // dialog appears.
            onFailure(call, null);
            return;
        }
        // The remarks are shown unchanged, whatever status the reply carries.
        String remarks = returnValue.getRemarks();
        com.yarolegovich.lovelydialog.LovelyStandardDialog dialog1 = new com.yarolegovich.lovelydialog.LovelyStandardDialog(header, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog1.setTopColorRes(R.color.approved);
        dialog1.setCancelable(false);
        dialog1.setIcon(R.drawable.temp_ic_sentiment_white);
        dialog1.setTitle("Info");
        dialog1.setMessage(remarks);
        // Pressing Ok closes the form.
        dialog1.setPositiveButton("Ok", new NewHeaderCloseListener(header));
        dialog1.show();
    }
}
