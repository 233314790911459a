/*
 * Handles the reply to an approval request sent from an SsLevelDua screen and dismisses the
 * progress dialog it was given on every outcome. A true status opens a dialog with the server
 * remarks, whose Ok button finishes the screen through LevelDuaClickListener. A false status shows
 * the remarks in the screen's own info dialog. A network failure, an HTTP error or a null body
 * goes to the screen's ErrorDialog.
 */
package app;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.SsLevelDua;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalCallback implements Callback<ReturnValue> {
    /**
     * The screen that receives the result dialogs; it is finished only from the Ok button of the
     * success dialog.
     */
    public final SsLevelDua levelDua;
    public final ProgressDialog dialog;
    public ApprovalCallback(SsLevelDua levelDua, ProgressDialog dialog) {
        this.levelDua = levelDua;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        levelDua.ErrorDialog();
        dialog.dismiss();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Every branch dismisses the progress dialog; a null body takes the error branch.
        if (response.isSuccessful() && response.body() != null) {
            ReturnValue returnValue = response.body();

            if (returnValue.isStatus()) {
                String remarks = returnValue.getRemarks();
                com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(levelDua, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                infoDialog.setTopColorRes(R.color.approved);
                infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                infoDialog.setTitle("Info");
                infoDialog.setMessage(remarks);
                // Only this button closes the screen; a false status leaves it open with just an
                // info dialog.
                infoDialog.setPositiveButton("Ok", new LevelDuaClickListener(levelDua));
                infoDialog.show();
            } else {
                levelDua.showDialogIfo(returnValue.getRemarks());
            }

            dialog.dismiss();
        } else {
            levelDua.ErrorDialog();
            dialog.dismiss();
        }
    }
}
