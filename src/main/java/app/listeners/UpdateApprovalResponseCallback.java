/*
 * Retrofit callback for an approval update from the single approval screen. It dismisses the
 * progress dialog and shows the remarks with a refresh hint. It then calls
 * impageUpdateApproval.finishActivity whenever a body arrived, whether the status was true or
 * false.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.impage.activity.impageUpdateApproval;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateApprovalResponseCallback implements Callback<ReturnValue> {

    private final impageUpdateApproval updateApproval;
    private final ProgressDialog progress;

    public UpdateApprovalResponseCallback(impageUpdateApproval updateApproval, ProgressDialog progress) {
        this.updateApproval = updateApproval;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progress.dismiss();
        ReturnValue data = response.body();
        // A missing body returns early, so the screen stays open and only the generic message is
        // shown.
        if(data == null){
            updateApproval.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(data.isStatus()){
            // The remarks get a refresh hint appended. Example: remarks "Approved" give "Approved.
            // Swipe layar untuk merefresh data".
            String message = data.getRemarks() + ". Swipe layar untuk merefresh data";
            LovelyStandardDialog dialog = new LovelyStandardDialog(updateApproval, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage(message);
            // The Ok button does nothing beyond the dialog's own handling; the list is refreshed
            // by swiping, as the hint says.
            dialog.setPositiveButton("Ok", new NoOpClickListener(updateApproval));
            dialog.show();
        } else {
            // A refusal shows the remarks with the same refresh hint.
            updateApproval.showDialogIfo(data.getRemarks() + ". Swipe layar untuk merefresh data");
        }
        // Reached after both status branches, so the screen is finished whether the update was
        // accepted or refused.
        impageUpdateApproval.finishActivity(updateApproval);
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progress.dismiss();
        // A transport failure only shows the generic message; the screen is not finished.
        updateApproval.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
