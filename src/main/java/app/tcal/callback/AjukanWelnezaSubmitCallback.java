/*
 * Retrofit callback for a Welneza submission sent from TcalAjukanWelneza, holding the
 * ProgressDialog shown while the call runs. Every outcome dismisses that dialog first. A network
 * failure or an empty body shows the generic system-error message. A body whose status is false
 * shows the server's remarks. Status true shows a success dialog whose Ok button hands control to
 * AjukanWelnezaDetailClickListener, which reloads the screen.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalAjukanWelneza;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AjukanWelnezaSubmitCallback implements Callback<ReturnValue> {
    public final TcalAjukanWelneza ajukanWelneza;
    public final ProgressDialog progressDialog;

    public AjukanWelnezaSubmitCallback(TcalAjukanWelneza ajukanWelneza, ProgressDialog progressDialog) {
        this.ajukanWelneza = ajukanWelneza;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        ajukanWelneza.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue ret  = response.body();
        // Retrofit gives a null body for non-2xx responses even though onResponse is called, so
        // null is reported like a failure instead of being dereferenced.
        if (ret == null) {
            ajukanWelneza.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (ret.isStatus()){
            AjukanWelnezaDetailClickListener ocl = new AjukanWelnezaDetailClickListener(ajukanWelneza);
            LovelyStandardDialog dialog = new LovelyStandardDialog(ajukanWelneza, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Because the dialog cannot be cancelled, Ok is its only exit, so the reload always
            // follows a successful submit.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Pengajuan Welneza berhasil dibuat!");
            dialog.setPositiveButton("Ok", ocl);
            dialog.show();
        }else {
            ajukanWelneza.showDialogIfo(ret.getRemarks());
        }
    }
}
