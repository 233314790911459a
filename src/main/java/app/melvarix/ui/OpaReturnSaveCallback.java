/*
 * Reports the result of saving changes made on the OpaMtbuFormListPengembalianOpa screen. The
 * progress dialog is dismissed first on every path. A network failure shows a connection message.
 * A true status shows a non-cancelable success dialog whose Ok reloads the list. Anything else,
 * including a null body, shows a fixed save-failed message.
 */
package app.melvarix.ui;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.OpaMtbuFormListPengembalianOpa;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

public class OpaReturnSaveCallback implements Callback<ReturnValueMelvarix> {

    public final OpaMtbuFormListPengembalianOpa opa;
    public final ProgressDialog progressDialog;

    public OpaReturnSaveCallback(OpaMtbuFormListPengembalianOpa opa, ProgressDialog progressDialog) {
        this.opa = opa;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        GeneralFunctionMelvarix.showDialog(opa, "Info","Cek koneksi internet anda!",R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        progressDialog.dismiss();
        
        // The body is read without a success check, so an empty or error body gives null here and
        // is treated as a failure.
        ReturnValueMelvarix returnValue = response.body();
        
        if (returnValue != null && returnValue.isStatus()){
            // success dialog: colored header, icon, title and message; OK reloads the list
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(opa, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            // The header color and icon come from the fully qualified R class, while ic_info in
            // the other branches comes from the imported R.
            dialog.setTopColorRes(com.calnovik.onepama.melvarix.R.color.approved);
            // Not cancelable, so a back press or an outside tap cannot close it, and the user must
            // go through Ok, which triggers the reload.
            dialog.setCancelable(false);
            dialog.setIcon(com.calnovik.onepama.melvarix.R.drawable.temp_ic_sentiment_white_melvarix);
            dialog.setTitle("Info");
            dialog.setMessage("Perubahan data berhasil disimpan!");
            dialog.setPositiveButton("Ok", new OpaActionClickListener(opa));
            dialog.show();
        } else {
            GeneralFunctionMelvarix.showDialog(opa, "Info","Terjadi kesalahan! Data gagal disimpan!", R.drawable.ic_info);
        }
    }
}
