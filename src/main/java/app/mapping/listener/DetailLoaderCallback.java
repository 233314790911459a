/*
 * Receives the reply to the mapping request sent from DetailMappingGlLoader and closes the
 * ProgressDialog passed in. A body with status true brings up an Info dialog with the server's
 * remarks, and its Ok button finishes the activity. Status false hands the remarks to
 * showDialogIfo. A call failure shows a connection error dialog with Try Again and Cancel buttons.
 */
package app.mapping.listener;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.mds_ocr.activity.DetailMappingGlLoader;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailLoaderCallback implements Callback<ReturnValue> {
    public final DetailMappingGlLoader loader;
    public final ProgressDialog dialog;

    public DetailLoaderCallback(DetailMappingGlLoader loader, ProgressDialog dialog){
        this.loader = loader;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        LovelyStandardDialog failedDialog = new LovelyStandardDialog(loader, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        failedDialog.setTopColorRes(R.color.rejected);
        failedDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        failedDialog.setTitle("Failled connecting server");
        failedDialog.setMessage("Please check your internet connection!");
        // Try Again sends the mapping again through DetailMappingGlLoader.reload.
        failedDialog.setPositiveButton("Try Again", new RetryClickListener(loader));
        failedDialog.setNegativeButton("Cancel", null);
        failedDialog.show();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Retrofit leaves the body null for non-2xx replies, so such responses go to onFailure
        // with the status code in the message. For example, a 500 reply becomes "HTTP 500", and
        // the user sees the same retry dialog as for a network error.
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            // The return matters: onFailure has already dismissed the progress dialog, and the
            // lines below would read the null body.
            return;
        }
        dialog.dismiss();

        // A body is present here; responses without one go to onFailure above.
        if (response.body().isStatus()){
            String remarks = response.body().getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(loader, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("Ok", new FinishClickListener(loader));
            infoDialog.show();
        } else {
            loader.showDialogIfo(response.body().getRemarks());
        }
    }
}
