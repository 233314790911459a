/*
 * Reports the result of a menu change submitted from MessExRubahMenu, after dismissing the
 * caller's ProgressDialog. A network failure or a null body shows a fixed system-error text.
 * Status false shows the server remarks, and status true opens a non-cancellable info dialog whose
 * Ok button runs RubahMenuDialogOkListener. The flow matches PerilakuAdapter except for the
 * activity and listener types.
 */
package app.mess.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExRubahMenu;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RubahMenuCallback implements Callback<ReturnValue> {

    public final MessExRubahMenu menu;
    public final ProgressDialog dialog;

    public RubahMenuCallback(MessExRubahMenu menu, ProgressDialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissing happens before any branch, so every response path hides the progress dialog.
        dialog.dismiss();
        // A null body (error response) is shown as a system error after the dialog has been dismissed.
        if (response.body() == null) {
            menu.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau " +
                    "hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // Only isStatus decides between the success dialog and the plain info message; both show
        // getRemarks.
        if (response.body().isStatus()) {
            String remarks = response.body().getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(menu, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // Back presses and outside taps cannot close it, so the Ok listener is the only way
            // forward.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new RubahMenuDialogOkListener(menu));
            infoDialog.show();
        } else {
            menu.showDialogIfo(response.body().getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // The same cleanup and message as the null-body case, so transport errors and error
        // responses look alike.
        dialog.dismiss();
        menu.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau " +
                "hubungi IT untuk bantuan lebih lanjut.!");
    }
}
