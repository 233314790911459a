/*
 * Handles the server reply to a part update sent by PartUpdateListener. Every outcome first
 * dismisses the spinner that listener showed, then reports the result in one of the bottom sheet's
 * info dialogs. Any reply, accepted or rejected, then opens Galrania2BcklogProbPart, while a
 * network failure only shows the message and opens nothing.
 */
package app.galrania.form;

import android.app.ProgressDialog;
import android.content.Intent;

import com.calnovik.general.kpcs.galrania.activity.Galrania2BcklogProbPart;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartInsertCallback implements Callback<ReturnValue> {
    public final UnitActionDialog owner;
    public final ProgressDialog progressDialog;

    public PartInsertCallback(UnitActionDialog unitActionDialog, ProgressDialog progressDialog2) {
        this.owner = unitActionDialog;
        this.progressDialog = progressDialog2;
    }

    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        this.progressDialog.dismiss();
        // A non-2xx or empty response gives null here and shows the system failure message.
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            this.owner.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (returnValue.isStatus()) {
            this.owner.showApprovedInfo(returnValue.getRemarks());
        } else {
            this.owner.showDialogIfo(returnValue.getRemarks());
        }
        // The owner's pidTrans goes out under the key "pid", alongside pidTransProb, a fixed
        // button label and the trouble text as the header for the opened screen.
        Intent intent = new Intent(this.owner.getContext(), Galrania2BcklogProbPart.class);
        intent.putExtra("pid", this.owner.pidTrans);
        intent.putExtra("pid_trans_prob", this.owner.pidTransProb);
        intent.putExtra("button", "Input Part");
        intent.putExtra("header", this.owner.trouble);
        this.owner.startActivity(intent);
    }

    public void onFailure(Call<ReturnValue> call, Throwable t) {
        this.progressDialog.dismiss();
        this.owner.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
