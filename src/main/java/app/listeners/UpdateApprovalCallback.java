/*
 * Retrofit callback for an approval update from the approval list screen. It dismisses the
 * progress dialog first, then reports the result. A reported success opens a non-cancelable info
 * dialog whose Ok button reloads the list through RefreshClickListener. A refusal, a missing body
 * or a transport failure shows a message through showDialogIfo.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.impage.activity.impageApproveList;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateApprovalCallback implements Callback<ReturnValue> {

    private final impageApproveList approvalList;
    private final ProgressDialog progress;

    public UpdateApprovalCallback(impageApproveList approvalList, ProgressDialog progressDialog) {
        this.approvalList = approvalList;
        this.progress = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The progress dialog is dismissed before the body is read; a missing body is reported
        // like a failed call.
        progress.dismiss();
        ReturnValue data = response.body();
        // A missing body cannot be read for status or remarks, so a generic system problem message
        // is shown.
        if(data == null){
            approvalList.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(data.isStatus()){
            String remarks = data.getRemarks();
            // info dialog whose "Ok" button reloads the approval list
            LovelyStandardDialog dialog = new LovelyStandardDialog(approvalList, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // The dialog cannot be cancelled, so the user must press Ok, and that press reloads
            // the list.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            // Pressing Ok calls Getdata again, so the updated item appears with its new state.
            dialog.setPositiveButton("Ok", new RefreshClickListener(approvalList));
            dialog.show();
        } else {
            // A refusal shows the server remarks and does not reload the list.
            approvalList.showDialogIfo(data.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // The progress dialog is dismissed here too, so it cannot stay on screen after a failure.
        progress.dismiss();
        approvalList.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
