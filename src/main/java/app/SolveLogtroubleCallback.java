/*
 * Reports the outcome of a solve submission on the termoSolveLogtrouble screen and dismisses that
 * screen's progress dialog before showing anything. A successful HTTP status shows an info dialog
 * whose Ok button finishes the screen through SolveLogtroubleClickListener. A network failure or
 * any other status shows an error dialog whose Try Again button uses LogtroubleCheckClickListener
 * and which also has a Cancel button.
 */
package app;

import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.termoSolveLogtrouble;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SolveLogtroubleCallback implements Callback<ReturnValue> {

    public final termoSolveLogtrouble logtrouble;

    public SolveLogtroubleCallback(termoSolveLogtrouble logtrouble) {
        this.logtrouble = logtrouble;
    }

    /**
     * Dismisses the progress dialog and offers a retry.
     */
    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        logtrouble.progressDialog.dismiss();
        com.yarolegovich.lovelydialog.LovelyStandardDialog failedDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(logtrouble, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        failedDialog.setTopColorRes(R.color.rejected);
        failedDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        failedDialog.setTitle("Failled connecting server");
        failedDialog.setMessage("Please check your internet connection!");
        failedDialog.setPositiveButton("Try Again", new LogtroubleCheckClickListener(logtrouble));
        failedDialog.setNegativeButton("Cancel", null);
        failedDialog.show();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // A non-successful status dismisses the progress dialog and offers a retry.
        if (response.isSuccessful()) {
            // Success is judged by HTTP status alone. The ReturnValue body, including its status
            // flag and remarks, is not read, so a 2xx reply always shows this info dialog.
            logtrouble.progressDialog.dismiss();
            com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(logtrouble, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage("Submit solve, Harap menunggu proses sync ke log trouble. Swipe ke bawah untuk refresh");
            // Ok finishes the screen; it is the only path in this callback that closes it.
            infoDialog.setPositiveButton("Ok", new SolveLogtroubleClickListener(logtrouble));
            infoDialog.show();

        } else {
            logtrouble.progressDialog.dismiss();
            com.yarolegovich.lovelydialog.LovelyStandardDialog errorDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(logtrouble, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            errorDialog.setTopColorRes(R.color.rejected);
            errorDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            errorDialog.setTitle("Submit failed");
            // The HTTP code is included in the message; for example, a 500 reply reads "Server
            // error (500)".
            errorDialog.setMessage("Server error (" + response.code() + "). Please try again.");
            errorDialog.setPositiveButton("Try Again", new LogtroubleCheckClickListener(logtrouble));
            errorDialog.setNegativeButton("Cancel", null);
            errorDialog.show();
        }
    }
}
