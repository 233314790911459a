/*
 * Retrofit callback for a plan meeting submission from METInputPlanMeeting. It first dismisses the
 * progress dialog. An HTTP error, an empty body or a failed call shows a fixed system message. A
 * status of true opens an info dialog with the server remarks, and its Ok button closes the
 * screen. A status of false shows the remarks through showDialogIfo and keeps the form open.
 */
package app.meeting.callbacks;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.imeet.activity.METInputPlanMeeting;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanMeetingSubmitCallback implements Callback<ReturnValue> {
    public final ProgressDialog progressDialog;
    public final METInputPlanMeeting meeting;

    public PlanMeetingSubmitCallback(METInputPlanMeeting meeting, ProgressDialog progressDialog) {
        this.meeting = meeting;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed before any branch, so the early return below cannot leave it showing.
        progressDialog.dismiss();
        // An error reply has a null body, so it is reported the same way as a failed call.
        ReturnValue data = response.body();
        // An HTTP error such as 404 or 500 and an empty successful body both take this path.
        // Unlike KodeMeetingSubmitCallback, status codes are not told apart.
        if(!response.isSuccessful() || data == null){
            meeting.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(data.isStatus()){
            String remarks = data.getRemarks();
            // info dialog: title "Info", the remarks as message, "Ok" closes the screen
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(meeting, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new PlanMeetingCloseClick(meeting));
            infoDialog.show();
        } else {
            // The form stays open with its entries, so it can be sent again.
            meeting.showDialogIfo(data.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        meeting.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
