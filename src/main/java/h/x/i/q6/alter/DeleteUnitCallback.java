/*
 * Retrofit callback for deleting a unit from PreviewAlterLV. It dismisses the progress dialog,
 * then shows a success dialog, the server's remarks or a general error. Ok on the success dialog
 * runs DeleteDoneClick, which refreshes and reloads the list.
 */
package h.x.i.q6.alter;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.alter.activity.PreviewAlterLV;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteUnitCallback implements Callback<ReturnValue> {

    public final PreviewAlterLV preview;
    public final ProgressDialog dialog;

    public DeleteUnitCallback(PreviewAlterLV preview, ProgressDialog dialog) {
        this.preview = preview;
        this.dialog = dialog;
    }

    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed before any result dialog so the two never overlap; this happens on every
        // response.
        dialog.dismiss();
        // A non-2xx response has no body; it is reported like a failed call.
        ReturnValue r = response.body();
        if(r == null){
            preview.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(r.isStatus()){
            // success dialog that reloads the list on Ok
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(preview, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // Cancel is off, so the dialog closes only through Ok, which triggers the list reload.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage("Data unit berhasil dihapus!");
            infoDialog.setPositiveButton("Ok", new DeleteDoneClick(preview));
            infoDialog.show();
        } else {
            // A false status shows the server's remarks as the message.
            preview.showDialogIfo(r.getRemarks());
        }
    }

    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Network or conversion failures get the same general error as an empty body.
        dialog.dismiss();
        preview.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
