package app.zaldano.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnKlik;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to a delete call. Every branch dismisses the progress dialog that
 * cancelRequest opened, so none may be added without it.
 */
public class CancelResponseCallback implements Callback<List<ReturnKlik>> {
    public final ZaldaNoAdapter adapter;
    public final ProgressDialog progressDialog;

    public CancelResponseCallback(ZaldaNoAdapter adapter, ProgressDialog progressDialog) {
        this.adapter = adapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ReturnKlik>> call, Response<List<ReturnKlik>> response) {
        if (response.isSuccessful()) {
            List<ReturnKlik> result = response.body();

            // A successful HTTP status with an empty body still counts as a failed delete here.
            // Only a non-null body is treated as success.
            if (result != null) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                        adapter.context,
                        com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.e(R.color.approved);
                dialog.b(R.drawable.temp_ic_sentiment_white);
                dialog.d.setVisibility(View.VISIBLE);
                dialog.d.setText("Info");
                dialog.e.setVisibility(View.VISIBLE);
                dialog.e.setText("Delete Success");
                // Pressing "Ok" reloads the list through the activity, so the cancelled row
                // disappears.
                dialog.c("Ok", new RetryListener(adapter));
                dialog.a();

                progressDialog.dismiss();
            } else {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                        adapter.context,
                        com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.e(R.color.rejected);
                dialog.b(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.d.setVisibility(View.VISIBLE);
                dialog.d.setText("Info");
                dialog.e.setVisibility(View.VISIBLE);
                dialog.e.setText("Delete Failed. Try Again Later");
                dialog.c("Ok", null);
                dialog.a();

                progressDialog.dismiss();
            }
        } else {
            // A non-2xx status is reported like a network failure. The shared dialog offers a
            // retry using adapter.transactionId.
            adapter.showConnectionError();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<List<ReturnKlik>> call, Throwable t) {
        // This runs when no response arrived at all. The retry path is the same as for an HTTP
        // error.
        adapter.showConnectionError();
        progressDialog.dismiss();
    }
}
