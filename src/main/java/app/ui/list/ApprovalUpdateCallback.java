package app.ui.list;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to one approve or reject sent from ImageApprovalAdapter: closes the progress dialog and
 * shows the server's remarks.
 */
public class ApprovalUpdateCallback implements Callback<ReturnValue> {
    public final ImageApprovalAdapter adapter;
    public final ProgressDialog progress;

    public ApprovalUpdateCallback(ImageApprovalAdapter adapter, ProgressDialog progress) {
        this.adapter = adapter;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progress.dismiss();
        ReturnValue result = response.body();
        if (result == null) {
            adapter.showDialogIfo("Server error: " + response.code());
            return;
        }
        if (result.isStatus()) {
            new LovelyStandardDialog(adapter.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.approved)
                    .setIcon(R.drawable.temp_ic_sentiment_white)
                    .setTitle("Info")
                    .setMessage(result.getRemarks() + ". Swipe layar untuk merefresh data")
                    .setPositiveButton("Ok", new ApprovalUpdateOkListener(adapter))
                    .show();
        } else {
            adapter.showDialogIfo(result.getRemarks() + ". Swipe layar untuk merefresh data");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progress.dismiss();
        adapter.showDialogIfo("Check internet connection!");
    }
}
