/*
 * Reports the result of the GL-to-WO mapping request. It first dismisses the progress dialog, then
 * picks one of three outcomes. A missing body shows a fixed error message. A set status flag shows
 * a success dialog whose button closes the screen. Otherwise the server's remarks are shown, and
 * network failures get the same fixed message.
 */
package app.wos.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosMappingGLToWo;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WosMappingToWoCallback implements Callback<ReturnValue> {
    private final WosMappingGLToWo wo;
    private final ProgressDialog dialog;

    public WosMappingToWoCallback(WosMappingGLToWo activity, ProgressDialog dialog) {
        this.wo = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissing first means the dialog closes on every path, including the early return
        // below.
        dialog.dismiss();
        // body() is null for non-2xx responses, so HTTP errors fall into the fixed-message branch
        // rather than being handled separately.
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            wo.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(wo, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            // The dialog cannot be cancelled, so the user must press the positive button. That
            // button finishes the activity through WosMappingFinishClickListener.
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage("Berhasil memapingkan WO!");
            successDialog.setPositiveButton("", new WosMappingFinishClickListener(wo));
            successDialog.show();
        } else {
            wo.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        wo.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
