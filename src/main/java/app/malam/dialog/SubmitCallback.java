/*
 * Handles the server reply to a MenuMalam order submission, and every path first dismisses the
 * progress dialog passed in by the caller. A body with a true status shows the server's remarks in
 * a non-cancelable info dialog. It then clears the NRP, name and jenis inputs, replaces
 * selectedJenis with a fresh array sized to jenisList, and reloads the orders. A missing body, a
 * false status or a network failure shows an error through the activity's showDialogIfo.
 */
package app.malam.dialog;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.jiep.menu_malam.activity.MenuMalam;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitCallback implements Callback<ReturnValue>
{

    public final MenuMalam activity;
    public final ProgressDialog dialog;

    public SubmitCallback(MenuMalam activity, ProgressDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t)
    {

        dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
    {
        dialog.dismiss();
        // Retrofit's body() is null for non-2xx responses, and the null check below routes that
        // case to the generic message.
        ReturnValue body = response.body();

        if (body != null && body.isStatus()){
            String remarks = body.getRemarks();
            com.yarolegovich.lovelydialog.LovelyStandardDialog infoDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setCancelable(false);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("", null);
            infoDialog.show();

            activity.nrpInput.setText("");
            activity.namaInput.setText("");
            activity.jenisInput.setText("");
            // A new all-false array makes the next selection start with nothing checked. Its
            // length follows jenisList as it is at this moment.
            activity.selectedJenis = new boolean[activity.jenisList.size()];
            // the kept order is read back into today's list
            activity.loadOrders();
        }else{
            // A false status shows the server's own remarks. A missing body falls back to the same
            // generic message used on failure.
            activity.showDialogIfo(body == null ? "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!" : body.getRemarks());
        }
    }

}
