/*
 * Retrofit callback for a METInputMOM submission. It first dismisses the progress dialog, then
 * checks the reply body. With no body it shows a fixed system message; with status true it opens
 * an info dialog carrying the server remarks; with status false it shows those remarks through
 * showDialogIfo. A failed call shows the same system message as an empty body. The screen closes
 * only when the user presses Ok on the success dialog.
 */
package app.meeting.callbacks;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.imeet.activity.METInputMOM;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MomSubmitCallback implements Callback<ReturnValue> {
    public final ProgressDialog progressDialog;
    public final METInputMOM mom;

    public MomSubmitCallback(METInputMOM mom, ProgressDialog progressDialog) {
        this.mom=mom;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissing before any branch means the early return below cannot leave the dialog
        // showing.
        progressDialog.dismiss();
        // An error reply gives a null body, so it is reported like a failed call.
        ReturnValue data = response.body();
        if (data == null) {
            mom.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // isSuccessful is not checked here. A successful reply whose body converts to null also
        // takes the null path above.
        if(data.isStatus()){
            String remarks = data.getRemarks();
            // info dialog: title "Info", the remarks as message, "Ok" closes the screen
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(mom, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            // "Ok" finishes the screen.
            infoDialog.setPositiveButton("Ok", new MomCloseClick(mom));
            infoDialog.show();
        } else {
            // A false status leaves the form open with its entries in place.
            mom.showDialogIfo(data.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        mom.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
