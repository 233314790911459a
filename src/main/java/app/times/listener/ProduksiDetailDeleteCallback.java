/*
 * Reports the result of deleting produksi data to a TimesFragment. Success shows a dialog whose Ok
 * refreshes the fragment; otherwise the server's remarks or a fixed error text go through the
 * fragment's showDialogIfo.
 */
package app.times.listener;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProduksiDetailDeleteCallback implements Callback<ReturnValue> {
    public final TimesFragment fragment;
    public final ProgressDialog progressDialog;

    public ProduksiDetailDeleteCallback(TimesFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call,
                           Response<ReturnValue> response) {

        // The progress dialog is dismissed first, so it closes on every response, whatever the
        // body holds.
        progressDialog.dismiss();

        ReturnValue returnValue = response.body();
        // A missing body gets the same fixed text as a network failure.
        if (returnValue == null) {
            fragment.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(returnValue.isStatus()){

            // Not cancelable, so the only way out is Ok, which calls refreshData on the fragment
            // through RetryClickListener.
            LovelyStandardDialog dialog = new LovelyStandardDialog(fragment.getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);

            dialog.setTitle("Info");

            dialog.setMessage("Data produksi berhasil dihapus!");

            dialog.setPositiveButton("Ok", new RetryClickListener(fragment));

            dialog.show();

        }else{

            // When status is false, the server's remarks are shown as they are.
            fragment.showDialogIfo(returnValue.getRemarks());

        }

    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {

        progressDialog.dismiss();
        fragment.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");

    }
}
