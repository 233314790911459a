/*
 * Retrofit callback for a code submission from METInputKodeMeeting, paired with the ProgressDialog
 * shown during the request. A successful reply with status true opens an info dialog whose Ok
 * button goes to the meeting list. A successful reply with status false shows the server remarks
 * through showDialogIfo. A reply of 500 or above, or a failed call, shows a fixed system message.
 * Every branch dismisses the progress dialog.
 */
package app.meeting.callbacks;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.imeet.activity.METInputKodeMeeting;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KodeMeetingSubmitCallback implements Callback<ReturnValue> {
    /**
     * This callback only dismisses the dialog, once in each branch of onResponse and in onFailure.
     */
    public final ProgressDialog progressDialog;
    public final METInputKodeMeeting meeting;

    public KodeMeetingSubmitCallback(METInputKodeMeeting meeting, ProgressDialog progressDialog) {
        this.meeting = meeting;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // An unsuccessful HTTP reply other than a server error is read as the code having been
        // entered already, and the screen is closed; a server error is reported as a system problem.
        if(response.isSuccessful()){
            ReturnValue data = response.body();
            // With status true the remarks become the message of a dialog that leads on. With
            // false they are shown as plain info and the form stays open.
            if(data.isStatus()){
                String remarks = data.getRemarks();
                // info dialog: title "Info", the remarks as message, "Ok" opens the meeting list
                LovelyStandardDialog infoDialog = new LovelyStandardDialog(meeting, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                infoDialog.setTopColorRes(R.color.approved);
                infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                infoDialog.setTitle("Info");
                infoDialog.setMessage(remarks);
                infoDialog.setPositiveButton("Ok", new KodeMeetingOpenListClick(meeting));
                infoDialog.show();
            } else {
                meeting.showDialogIfo(data.getRemarks());
            }
            progressDialog.dismiss();
        } else if (response.code() >= 500) {
            progressDialog.dismiss();
            meeting.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else {
            meeting.showDialogIfo("Anda sudah input");
            progressDialog.dismiss();
            // Only this error branch also closes the screen. The others leave the form open so it
            // can be submitted again.
            meeting.finish();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // A network or conversion failure shows the same message as a server error, and the form
        // stays open.
        progressDialog.dismiss();
        meeting.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
