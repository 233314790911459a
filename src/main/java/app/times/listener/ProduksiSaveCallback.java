package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesProduksi;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProduksiSaveCallback implements Callback<ReturnValue> {
    public final TimesProduksi produksi;
    public final ProgressDialog progressDialog;

    public ProduksiSaveCallback(TimesProduksi produksiActivity, ProgressDialog loading) {
        produksi = produksiActivity;
        progressDialog = loading;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        LovelyStandardDialog dialog = new LovelyStandardDialog(produksi, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.e(R.color.rejected);
        dialog.a_19.setCancelable(false);
        dialog.b(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.d.setVisibility(View.VISIBLE);
        dialog.d.setText("Info");
        dialog.e.setVisibility(View.VISIBLE);
        dialog.e.setText("Gagal menyimpan ke server, data disimpan ke draft!");
        dialog.c("", new ProduksiFinishClickListener(produksi));
        dialog.a();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(produksi, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.e(R.color.approved);
            dialog.a_19.setCancelable(false);
            dialog.b(R.drawable.temp_ic_sentiment_white);
            dialog.d.setVisibility(View.VISIBLE);
            dialog.d.setText("Info");
            dialog.e.setVisibility(View.VISIBLE);
            dialog.e.setText("Data tersimpan ke server!");
            dialog.c("", new ProduksiExitClickListener(produksi));
            dialog.a();
        } else {
            String remarks = returnValue.getRemarks();
            LovelyStandardDialog dialog = new LovelyStandardDialog(produksi, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.e(R.color.rejected);
            dialog.a_19.setCancelable(false);
            dialog.b(R.drawable.temp_ic_sentiment_dissatisfied);
            dialog.d.setVisibility(View.VISIBLE);
            dialog.d.setText("Info");
            dialog.e.setVisibility(View.VISIBLE);
            dialog.e.setText(remarks);
            dialog.c("", null);
            dialog.a();
        }
    }
}
