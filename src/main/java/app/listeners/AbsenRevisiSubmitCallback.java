package app.listeners;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.impage.activity.PageRevisiJamAbsen;
import com.calnovik.onepama.general.R;

// PageRevisiJamAbsen non-anonymous callback after submitting the revision to the API
public class AbsenRevisiSubmitCallback implements v.Callback<ReturnValue> {
    public final PageRevisiJamAbsen activity;
    public final ProgressDialog progressDialog;

    public AbsenRevisiSubmitCallback(final PageRevisiJamAbsen activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(v.Call<ReturnValue> call, Throwable t) {
        // failed submission list
        progressDialog.dismiss();
        // Any transport failure shows the same fixed message.
        this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(v.Call<ReturnValue> call, v.Response<ReturnValue> response) {
        // The dialog is dismissed first, whatever the response holds.
        progressDialog.dismiss();

        ReturnValue body = response.body();

        // The status flag decides success; on false the server's remarks are shown as they are.
        if (body.isStatus()) {
            // success submitting data, show dialog that closes the page
            com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.e(R.color.approved);
            // Made non-cancellable so the page only closes through Ok.
            dialog.a_19.setCancelable(false);
            dialog.b(R.drawable.temp_ic_sentiment_white);
            dialog.d.setVisibility(View.VISIBLE);
            dialog.d.setText("Info");
            dialog.e.setVisibility(View.VISIBLE);
            dialog.e.setText("Perubahan absen telah di ajukan!");
            dialog.c("Ok", new AbsenRevisiFinishClickListener(this.activity));
            dialog.a();
        } else {
            // failed submitting data, show error
            this.activity.showDialogIfo(body.getRemarks());
        }
    }
}
