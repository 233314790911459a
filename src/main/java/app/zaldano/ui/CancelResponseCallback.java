/*
 * Handles the server's reply to a delete started by ZaldaNoAdapter.cancelRequest. A successful
 * response with a body shows a success dialog whose Ok button reloads the list through
 * RetryListener. A successful response with no body shows a failure dialog. An HTTP error status
 * or a network failure shows the adapter's connection-error dialog, which can retry the same
 * transaction. Each branch dismisses the progress dialog passed in.
 */
package app.zaldano.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnKlik;
import com.calnovik.onepama.general.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelResponseCallback implements Callback<List<ReturnKlik>> {
    public final ZaldaNoAdapter adapter;
    /**
     * Spinner opened by cancelRequest; this callback is what closes it.
     */
    public final ProgressDialog progressDialog;

    public CancelResponseCallback(ZaldaNoAdapter adapter, ProgressDialog progressDialog) {
        this.adapter = adapter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<List<ReturnKlik>> call, Response<List<ReturnKlik>> response) {
        // isSuccessful covers HTTP status 200–299; any other status goes to the connection-error
        // dialog, not the failure dialog.
        if (response.isSuccessful()) {
            List<ReturnKlik> result = response.body();

            // Only a null body counts as failure; an empty list is still reported as a successful
            // delete.
            if (result != null) {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                        adapter.context,
                        com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.approved);
                dialog.setIcon(R.drawable.temp_ic_sentiment_white);
                dialog.setTitle("Info");
                dialog.setMessage("Delete Success");
                // Ok calls the activity's GetData, so the list is fetched again and the cancelled
                // row drops out.
                dialog.setPositiveButton("Ok", new RetryListener(adapter));
                dialog.show();

                progressDialog.dismiss();
            } else {
                com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(
                        adapter.context,
                        com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.rejected);
                dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage("Delete Failed. Try Again Later");
                dialog.setPositiveButton("Ok", null);
                dialog.show();

                progressDialog.dismiss();
            }
        } else {
            // A retry from this dialog reuses adapter.transactionId, which cancelRequest set
            // before sending.
            adapter.showConnectionError();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<List<ReturnKlik>> call, Throwable t) {
        adapter.showConnectionError();
        progressDialog.dismiss();
    }
}
